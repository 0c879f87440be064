/*
 * JPA entity for goods_pay, one payment link for a goods item. createGoodspay builds it through
 * toEntity with status 0. updategoodspay edits a loaded instance field by field, and delectgoodpay
 * retires it by setting status to 1. Its channels in goods_pay_ditch refer back to it through
 * goodspayid.
 */
package com.garnolix.server.scala.goods

import java.util.Date
import javax.persistence._

import lombok.{ AllArgsConstructor, Data, NoArgsConstructor }

import org.hibernate.annotations.{ CreationTimestamp, UpdateTimestamp }
import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "goods_pay")
@Data
class Goodspay extends Serializable {
  /**
   * No generator is declared. createGoodspay supplies the id, and every channel of the link stores
   * it as goodspayid.
   */
  @Id
  @Column(name = "id")
  @BeanProperty
  var id: Long = _
  @Column(name = "user_id")
  @BeanProperty
  var userid: Long = _
  @Column
  @BeanProperty
  var subject: String = _
  @Column(name = "short_name")
  @BeanProperty
  var shortname: String = _

  /**
   * Ties the link to a Goods row. updategoodspay may change it.
   */
  @Column(name = "goods_id")
  @BeanProperty
  var goodsid: Long = _
  //支付模式
  @Column(name = "payment_model")
  @BeanProperty
  var paymentmodel: Int = _
  //支付总额
  @Column(name = "payment")
  @BeanProperty
  var payment: Long = _
  //全款
  @Column(name = "full_phone")
  @BeanProperty
  var fullphone: String = _
  //链接过期类型
  @Column(name = "expire_model")
  @BeanProperty
  var expiremodel: String = _
  //过期结束时间
  @Column(name = "expire_endtime")
  @BeanProperty
  var expireendtime: Date = _
  //过期开始时间
  @Column
  @BeanProperty
  var starttime: Date = _
  //持续过期时间
  @Column(name = "expire_millisecond")
  @BeanProperty
  var expiremillisecond: Long = _

  @Column
  @BeanProperty
  var remark: String = _

  @Column
  @BeanProperty
  var status: Int = _

  @CreationTimestamp
  @Column
  @BeanProperty
  var CREATETIME: Date = _

  @UpdateTimestamp
  @Column
  @BeanProperty
  var UPDATETIME: Date = _

  /**
   * Overwrites every mapped field except the timestamps and returns this. The parameter order
   * differs from the field order, so match arguments by name.
   */
  def toEntity(id: Long, goodsid: Long, paymentmodel: Int, payment: Long, fullphone: String, expiremodel: String, expireendtime: Date, expiremillisecond: Long, remark: String, status: Int, subject: String, userid: Long, starttime: Date, shortname: String): Goodspay = {
    this.id = id
    this.goodsid = goodsid
    this.paymentmodel = paymentmodel
    this.payment = payment
    this.fullphone = fullphone
    this.expiremodel = expiremodel
    this.expireendtime = expireendtime
    this.expiremillisecond = expiremillisecond
    this.remark = remark
    this.status = status
    this.subject = subject
    this.userid = userid
    this.starttime = starttime
    this.shortname = shortname
    this
  }
}
