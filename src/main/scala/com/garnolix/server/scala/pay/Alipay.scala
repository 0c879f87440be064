/*
 * JPA entity over the alipay table whose rows join to their owning Userpay through user_id.
 * Userpay loads these rows eagerly as its alipay set, and PayController reads that set for its
 * masked listings.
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
class Alipay {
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
  @Column(name = "paystatus")
  @BeanProperty
  var paystatus:Int = _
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
   * Owning side of Userpay.alipay, and user_id holds the Userpay key.
   */
  @ManyToOne
  @JoinColumn(name = "user_id")
  var userpay: Userpay = _

}
