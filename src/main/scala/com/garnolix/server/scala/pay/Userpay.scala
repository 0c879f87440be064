/*
 * Entity over sys_user that holds the delete flag and, fetched eagerly with it, every Alipay and
 * Wxpay row whose user_id points back here. Cascade ALL extends persistence operations on the user
 * to those rows.
 */
package com.garnolix.server.scala.pay

import javax.persistence.{CascadeType, Column, Entity, FetchType, Id, OneToMany, Table}

import scala.beans.BeanProperty

@Entity
@Table(name = "sys_user")
class Userpay extends Serializable{
  @Id
  @Column(name = "user_id")
  @BeanProperty
  var id: Int = _
  @Column(name = "delete_flg")
  @BeanProperty
  var dfe: Int = _
  @OneToMany(mappedBy = "userpay", cascade = Array(CascadeType.ALL), fetch = FetchType.EAGER)
  @BeanProperty
  var alipay: java.util.Set[Alipay] = _
  @OneToMany(mappedBy = "userpay", cascade = Array(CascadeType.ALL), fetch = FetchType.EAGER)
  @BeanProperty
  var wxpay: java.util.Set[Wxpay] = _
}
