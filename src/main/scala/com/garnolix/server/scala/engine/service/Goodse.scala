/*
 * JPA entity for the "goods" table, describing a sellable item: owner ids, subject, names,
 * picture, body, prices, selling model, status and parent. Goodspaye references it eagerly through
 * its goods_id join column. Hibernate fills the creation and update timestamps, and the class is
 * Serializable.
 */
package com.garnolix.server.scala.engine.service

import java.util.Date

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id
import javax.persistence.Table
import lombok.AllArgsConstructor
import lombok.Data
import lombok.NoArgsConstructor
import org.hibernate.annotations.CreationTimestamp
import org.hibernate.annotations.UpdateTimestamp

import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Data
@Table(name = "goods")
class Goodse
extends java.io.Serializable {

  /**
   * goods_id is the primary key, and no generator is declared, so it must be set before saving.
   */
  @Column(name = "goods_id")
  @Id
  @BeanProperty var goodsid: Long = _
  @Column(name = "tenant_id")
  @BeanProperty var tenantid: Long = _
  @Column(name = "user_id")
  @BeanProperty var userid: Long = _
  @Column
  @BeanProperty var subject: String = _
  @Column
  @BeanProperty var free: String = _
  @Column(name = "short_name")
  @BeanProperty var shortname: String = _
  @Column(name = "pic_url")
  @BeanProperty var picurl: String = _
  @Column
  @BeanProperty var body: String = _
  @Column
  @BeanProperty var price: Long = _
  @Column(name = "marking_price")
  @BeanProperty var markingprice: Long = _
  @Column(name = "selling_model")
  @BeanProperty var sellingmodel: String = _
  @Column
  @BeanProperty var status: Int = _
  @Column
  @BeanProperty var parent: Int = _
  @Column
  @CreationTimestamp
  @BeanProperty var CREATETIME: Date = _
  /**
   * Hibernate refreshes this timestamp on every update flush.
   */
  @Column
  @UpdateTimestamp
  @BeanProperty var UPDATETIME: Date = _

}
