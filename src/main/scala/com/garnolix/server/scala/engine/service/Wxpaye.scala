/*
 * JPA entity for the "wxpay" table that holds one user's WeChat Pay merchant settings: app id,
 * merchant id and key, status flags, weight, amount and pay type. Goodspaye loads these rows
 * eagerly as a set matched by user_id, and each row links back to a Goodspaye through the same
 * column.
 */
package com.garnolix.server.scala.engine.service

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.FetchType
import javax.persistence.Id
import javax.persistence.JoinColumn
import javax.persistence.ManyToOne
import javax.persistence.Table
import lombok.AllArgsConstructor
import lombok.Data
import lombok.NoArgsConstructor

import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Data
@Table(name = "wxpay")
class Wxpaye()
{
  /**
   * The id has no generator, so it must be assigned before persisting.
   */
  @Column
  @BeanProperty
  @Id
  var id: Long = _
  @Column
  @BeanProperty var name: String = _
  @Column(name = "user_id")
  @BeanProperty var userid: Long = _
  @Column(name = "app_id")
  @BeanProperty var appid: String = _
  @Column(name = "mch_id")
  @BeanProperty var mchid: String = _
  @Column(name = "mch_key")
  @BeanProperty var mchkey: String = _
  @Column(name = "paystatus")
  @BeanProperty var paystatus: Int = _
  @Column
  @BeanProperty var weight: Int = _
  @Column
  @BeanProperty var amount: Long = _
  @Column
  @BeanProperty var status: Int = _
  @Column(name = "pay_type")
  @BeanProperty var paytype: Int = _
  /**
   * Because userid already maps user_id, this lazy back-reference is read-only and never writes
   * the column.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "user_id", referencedColumnName = "user_id", insertable = false, updatable = false)
  var goodspaye: Goodspaye = _

}
