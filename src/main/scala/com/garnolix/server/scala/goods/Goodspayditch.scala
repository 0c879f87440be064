/*
 * JPA entity for goods_pay_ditch, one payment channel of a Goodspay link, tied to the link by
 * goodspayid and to the goods by goodsid. GoodsController never edits these rows' values in place:
 * an update sets the old row to status 1 and inserts a new one built with toEntity.
 */
package com.garnolix.server.scala.goods

import java.util.Date
import javax.persistence._

import lombok.{AllArgsConstructor, Data, NoArgsConstructor}

import org.hibernate.annotations.{CreationTimestamp, UpdateTimestamp}
import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "goods_pay_ditch")
@Data
class Goodspayditch extends Serializable {
  /**
   * No generator is declared, so createGoodspayditch supplies a new id for each row.
   */
  @Id
  @Column(name = "ditch_id")
  @BeanProperty
  var id: Long = _


  @Column(name = "goods_id")
  @BeanProperty
  var goodsid: Long = _
  @Column(name = "goods_pay_id")
  @BeanProperty
  var goodspayid: Long = _
  @Column(name = "pay_name")
  @BeanProperty
  var payname: String = _
  @Column(name = "opt_pay")
  @BeanProperty
  var optpay: Long = _
  /**
   * Stored as text. Update requests send it as a number that is converted with toString.
   */
  @Column(name = "random")
  @BeanProperty
  var random: String = _
  @Column(name = "appoint_pay")
  @BeanProperty
  var appointpay: Long = _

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
   * Fills every mapped field except the timestamps and returns this for a chained save.
   */
  def toEntity(id: Long, goodsid: Long, goodspayid: Long, payname: String, optpay: Long, random: String, appointpay: Long, status: Int): Goodspayditch = {
    this.id = id
    this.goodsid = goodsid
    this.goodspayid = goodspayid
    this.payname = payname
    this.optpay = optpay
    this.random = random
    this.appointpay = appointpay
    this.status = status
    this
  }

}
