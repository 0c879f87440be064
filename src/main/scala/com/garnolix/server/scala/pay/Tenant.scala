/*
 * Maps rows of the system_tenant table to a mutable JPA entity with bean getters and setters, and
 * loads its tenant user rows eagerly, cascading every operation to them.
 */
package com.garnolix.server.scala.pay

import java.util.Set
import javax.persistence._
import scala.beans.BeanProperty

@Entity
@Table(name = "system_tenant")
class Tenant {

  /**
   * The key lives in the tenant_id column and has no generation strategy, so it is assigned by the
   * caller.
   */
  @Id
  @Column(name = "tenant_id")
  @BeanProperty
  var id: Long = _

  @Column
  @BeanProperty
  var name: String = _

  @Column(name = "contact_user_id")
  @BeanProperty
  var contactuserid: String = _

  @Column(name = "contact_mobile")
  @BeanProperty
  var contactmobile: String = _

  @Column(name="account_count")
  @BeanProperty
  var accountcount:Int = _

  @Column(name="creator")
  @BeanProperty
  var creator:String = _

  @Column
  @BeanProperty
  var status: Int = _

  @Column
  @BeanProperty
  var deleted: Int = _

  /**
    * 表关联关系
    */
  @OneToMany(mappedBy = "tenant", cascade = Array(CascadeType.ALL), fetch = FetchType.EAGER)
  @BeanProperty
  var tenantuser: Set[Tenantuser] = _

}
