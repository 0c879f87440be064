/*
 * Maps one row of the goods_pay_ditch table to a JPA entity whose mutable bean properties let
 * Hibernate and Java callers read and set each column. Each row links to one Goodspaye through the
 * goods_pay_id foreign key.
 */
package com.garnolix.server.scala.engine.service

import java.util

import javax.persistence._
import lombok.{AllArgsConstructor, Data, NoArgsConstructor}
import org.hibernate.annotations.{CreationTimestamp, UpdateTimestamp}

import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "goods_pay_ditch")
@Data
class Goodspayditche extends Serializable {
  /**
   * No generated-value strategy, so the id must be assigned before persisting.
   */
  @Column(name = "ditch_id")
  @Id
  @BeanProperty var id: Long = _

  /**
   * A plain numeric column, separate from the goods_pay_id join below.
   */
  @Column(name = "goods_id")
  @BeanProperty var goodsid: Long = _

  @Column(name = "pay_name")
  @BeanProperty var payname: String = _

  @Column(name = "opt_pay")
  @BeanProperty var optpay: Long = _

  @Column(name = "random")
  @BeanProperty var random: String = _

  @Column(name = "appoint_pay")
  @BeanProperty var appointpay: Long = _

  @Column
  @BeanProperty var status: Int = _

  /**
   * Hibernate sets this on insert; UPDATETIME is refreshed on every update.
   */
  @CreationTimestamp
  @Column
  @BeanProperty var CREATETIME: util.Date = _

  @UpdateTimestamp
  @Column
  @BeanProperty var UPDATETIME: util.Date = _



  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "goods_pay_id")
  var goodspaye: Goodspaye= _
}
