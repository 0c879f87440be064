/*
 * Maps one row of goods_pay_ditch, linking a goods id to a pay record through a many-to-one join,
 * with Hibernate-managed timestamps.
 */
package com.garnolix.server.scala.goods

import java.util.Date
import com.fasterxml.jackson.annotation.JsonIgnore
import javax.persistence._
import lombok.{AllArgsConstructor, Data, NoArgsConstructor}
import org.hibernate.annotations.{CreationTimestamp, UpdateTimestamp}

/**
 * 商品支付表
 */
@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "goods_pay_ditch")
@Data
class Goodspayditch2() extends Serializable {

  /**
   * No generated value, so the id must be assigned before saving.
   */
  @javax.persistence.Id
  @Column(name = "ditch_id")
  @scala.beans.BeanProperty
  var id: Long = _

  @Column(name = "goods_id")
  @scala.beans.BeanProperty
  var goodsid: Long = _

  @Column(name = "pay_name")
  @scala.beans.BeanProperty
  var payname: String = _

  @Column(name = "opt_pay")
  @scala.beans.BeanProperty
  var optpay: Long = _

  @Column(name = "random")
  @scala.beans.BeanProperty
  var random: String = _


  @Column(name = "appoint_pay")
  @scala.beans.BeanProperty
  var appointpay: Long = _

  @Column
  @scala.beans.BeanProperty
  var status: Int = _

  //createtime
  @CreationTimestamp
  @Column
  @scala.beans.BeanProperty
  var CREATETIME: Date = _

  //updatetime
  @UpdateTimestamp
  @Column
  @scala.beans.BeanProperty
  var UPDATETIME: Date = _

  /**
   * Owning side of the join on goods_pay_id; JsonIgnore keeps the parent record out of JSON
   * output.
   */
  @ManyToOne
  @JoinColumn(name = "goods_pay_id")
  @JsonIgnore
  var goodspay2: Goodspay2 = _
}
