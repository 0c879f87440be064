/*
 * Hibernate entity for the pay_realm_name table, holding a user id, tenant, URL, remarks, app id,
 * secret and status as mutable bean properties; Hibernate fills the two timestamp columns on
 * insert and update.
 */
package com.garnolix.server.scala.pay

import lombok.{AllArgsConstructor, Data, NoArgsConstructor}
import javax.persistence.{Column, Entity, Id}
import org.hibernate.annotations.{CreationTimestamp, UpdateTimestamp}

import scala.beans.BeanProperty
import javax.persistence.Table
import java.util.Date

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "pay_realm_name")
@Data
class PayRealmName() {
  /**
   * No generated-value strategy is declared, so the caller must assign id before persisting.
   */
  @Column
  @BeanProperty
  @Id
  var id = 0L
  @Column(name = "user_id")
  @BeanProperty
  var userid = 0L
  @Column(name = "tenant_id")
  @BeanProperty
  var tenantid: String = _
  @Column(name = "url")
  @BeanProperty
  var url: String = _
  @Column
  @BeanProperty
  var remarks: String = _
  @Column
  @BeanProperty
  var appid: String = _
  @Column
  @BeanProperty
  var secret: String = _
  @Column
  @BeanProperty
  var status = 0
  @Column
  @CreationTimestamp
  @BeanProperty
  var CREATETIME: Date = _
  @Column
  @UpdateTimestamp
  @BeanProperty
  var UPDATETIME: Date = _

  /**
   * Overwrites every field except the timestamps on this instance and returns it, so calls can
   * chain.
   */
  def toEntity(id: Long, userid: Long, tenantid: String, url: String, remarks: String, status: Int, appid: String, secret: String): PayRealmName = {
    this.id=id
    this.userid = userid
    this.tenantid = tenantid
    this.url = url
    this.remarks = remarks
    this.status = status
    this.appid=appid
    this.secret=secret
    PayRealmName.this
  }
}
