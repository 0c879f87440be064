/*
 * Second mapping of the wxpay table, with user_id as a plain string. Wxpay1Repository uses it for
 * the per-user list, and PayController uses it for its writes. toEntity assigns all the given
 * fields on this instance and returns it. UpEntity calls toEntity and then sets id.
 */
package com.garnolix.server.scala.pay

import javax.persistence._
import lombok.{AllArgsConstructor, Data, NoArgsConstructor}

import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "wxpay")
@Data
class Wxpay1 {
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
  @Column(name = "mch_id")
  @BeanProperty
  var mchid: String = _
  @Column(name = "mch_key")
  @BeanProperty
  var mchkey: String = _
  /**
   * Same paystatus column that Wxpay reads; disable_wx flips it between 0 and 1.
   */
  @Column(name = "paystatus")
  @BeanProperty
  var paystate: Int = _
  @Column
  @BeanProperty
  var weight: Int = _
  @Column
  @BeanProperty
  var amount: Long = _
  @Column
  @BeanProperty
  var status: Int = _
  /**
   * String form of the owner key, matched against the request uid before updates, toggles and
   * deletes.
   */
  @Column(name = "user_id")
  @BeanProperty
  var userid:String = _
  @Column(name = "pay_type")
  @BeanProperty
  var paytype: Int = _

  def toEntity(name: String, appid: String, mchid: String, mchkey: String
               , paystate: Int, weight: Int, amount: Long, userid: String, paytype: Int, status: Int): Wxpay1 = {
    this.name = name
    this.appid = appid
    this.mchid = mchid
    this.mchkey = mchkey
    this.paystate = paystate
    this.weight = weight
    this.amount = amount
    this.amount = amount
    this.userid = userid
    this.paytype = paytype
    this.status = status
    this
  }

  /**
   * Fills the fields through toEntity, then sets id, so that a later save targets that existing
   * row.
   */
  def UpEntity(id:Long,name: String, appid: String, mchid: String, mchkey: String
               , paystate: Int, weight: Int, amount: Long, userid: String, paytype: Int, status: Int):Wxpay1={
    val wx = toEntity(name, appid, mchid, mchkey
      , paystate, weight, amount, userid, paytype , status)
    wx.id=id
    wx
  }
}
