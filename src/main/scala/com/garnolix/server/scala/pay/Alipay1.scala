/*
 * Maps the same alipay table as Alipay, but stores user_id as a plain string instead of a
 * relation, so the repository can filter on it directly. toEntity assigns the given fields on this
 * instance and returns it. UpEntity calls toEntity and then sets id, which gives callers a single
 * call that builds a row ready for save.
 */
package com.garnolix.server.scala.pay

import javax.persistence._
import lombok.{AllArgsConstructor, Data, NoArgsConstructor}

import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "alipay")
@Data
class Alipay1 {
  @Column
  @BeanProperty
  @Id
  var id: Long = _
  @Column
  @BeanProperty
  var name: String = _
  @Column(name = "app_id")
  @BeanProperty
  var appid: String = _
  @Column(name = "private_key")
  @BeanProperty
  var privatekey: String = _
  @Column(name = "alipay_publickey")
  @BeanProperty
  var alipaypublickey: String = _
  /**
   * Same paystatus column that Alipay calls paystatus; disable_ali flips it between 0 and 1.
   */
  @Column(name = "paystatus")
  @BeanProperty
  var paystate: Int = _
  @Column
  @BeanProperty
  var status: Int = _
  @Column
  @BeanProperty
  var weight: Int = _
  @Column
  @BeanProperty
  var amount: Long = _
  @Column(name = "pay_type")
  @BeanProperty
  var paytype: Int = _
  /**
   * Compared as a string with the request uid before updates, toggles and soft deletes.
   */
  @Column(name = "user_id")
  @BeanProperty
  var userid: String = _

  def toEntity(name: String, appid: String, privatekey: String, alipaypublickey: String
               , paystate: Int, weight: Int, amount: Long, userid: String, paytype: Int, status: Int): Alipay1 = {
    this.name = name
    this.appid = appid
    this.privatekey = privatekey
    this.alipaypublickey = alipaypublickey
    this.paystate = paystate
    this.weight = weight
    this.amount = amount
    this.userid = userid
    this.paytype = paytype
    this.status = status
    this
  }

  def UpEntity(id:Long,name: String, appid: String, privatekey: String, alipaypublickey: String
               , paystate: Int, weight: Int, amount: Long, userid: String, paytype: Int, status: Int): Alipay1={
      val ali=toEntity(name, appid, privatekey, alipaypublickey, paystate, weight, amount, userid, paytype, status)
    ali.id= id
    ali
  }

}
