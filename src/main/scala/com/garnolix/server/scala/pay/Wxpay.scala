/*
 * JPA entity over the wxpay table, joined to its owning Userpay through user_id. Userpay loads
 * these rows eagerly as its wxpay set, which select and findwxpay turn into masked entries.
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
class Wxpay {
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
  @Column(name = "paystatus")
  @BeanProperty
  var paystatus:Int = _
  @Column
  @BeanProperty
  var weight: Int = _
  @Column
  @BeanProperty
  var amount: Long = _
  @Column
  @BeanProperty
  var status: Int = _
  @Column(name = "pay_type")
  @BeanProperty
  var paytype: Int = _
  /**
   * Owning side of Userpay.wxpay; Wxpay1 maps the same column as a plain string.
   */
  @ManyToOne
  @JoinColumn(name = "user_id")
  var userpay: Userpay = _

}
