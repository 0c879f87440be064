/*
 * JPA entity for the "pay_realm_name" table, holding a user's URL, app id, secret, remarks and
 * status. Goodspaye loads it one-to-one through user_id. It declares no Lombok constructors; the
 * Scala default no-argument constructor is what JPA uses to instantiate it.
 */
package com.garnolix.server.scala.engine.service

import java.util.Date
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id
import javax.persistence.Table
import lombok.Data
import org.hibernate.annotations.CreationTimestamp
import org.hibernate.annotations.UpdateTimestamp

import scala.beans.BeanProperty

@Entity
@Data
@Table(name = "pay_realm_name")
class PayRealmName1 extends java.io.Serializable {
  @Column
  @BeanProperty
  @Id
  var id: Long = _
  /**
   * Goodspaye's one-to-one association joins on this column instead of on id.
   */
  @Column(name = "user_id")
  @BeanProperty var userid: Long = _
  @Column(name = "tenant_id")
  @BeanProperty var tenantid: String = _
  @Column(name = "url")
  @BeanProperty var url: String = _
  @Column
  @BeanProperty var remarks: String = _
  @Column
  @BeanProperty var appid: String = _
  @Column
  @BeanProperty var secret: String = _
  @Column
  @BeanProperty var status: Int = _
  /**
   * Hibernate sets this timestamp on insert, and UPDATETIME refreshes on each update.
   */
  @Column
  @CreationTimestamp
  @BeanProperty var CREATETIME: Date = _
  @Column
  @UpdateTimestamp
  @BeanProperty var UPDATETIME: Date = _
}
