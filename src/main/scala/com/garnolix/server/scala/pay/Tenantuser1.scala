/*
 * Maps tenant_user rows, each tying a user id and status to one Tenant through the tenant_id
 * foreign key, loaded eagerly.
 */
package com.garnolix.server.scala.pay

import javax.persistence._
import scala.beans.BeanProperty

@Entity
@Table(name="tenant_user")
class Tenantuser1{

  @Id
  @Column
  @BeanProperty
  var id:Long = _

  @Column(name="user_id")
  @BeanProperty
  var userid:Long = _

  @Column
  @BeanProperty
  var status:Int = _

  //关联租户表，级联所有操作
  @JoinColumn(name="tenant_id")
  @OneToOne(fetch=FetchType.EAGER,cascade = Array(CascadeType.ALL))
  @BeanProperty
  var tenant:Tenant = _
}
