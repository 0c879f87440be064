/*
 * JPA entity mapping each tenant_user row to a user id and integer status, tied to its owning
 * Tenant; the tenant link is kept out of JSON output.
 */
package com.garnolix.server.scala.pay

import javax.persistence.{Column, Entity, Id, JoinColumn, ManyToOne, Table}
import lombok.Data
import com.fasterxml.jackson.annotation.JsonIgnore

import scala.beans.BeanProperty

@Entity
@Table(name = "tenant_user")
@Data
class Tenantuser() {
   /**
    * No generated-value strategy is declared, so the id must be assigned before persisting.
    */
   @Column
   @Id
   @BeanProperty
   var id = 0L

   @Column(name = "user_id")
   @BeanProperty
   var userid = 0L

   @BeanProperty
   @Column
   var status = 0

   /**
    * Many tenant_user rows may reference one Tenant through the tenant_id column.
    */
   @ManyToOne
   @JsonIgnore
   @JoinColumn(name = "tenant_id")
   var tenant: Tenant = _
}
