/*
 * Spring Data JPA repository for Tenant, whose one query is derived from its name and matches both
 * id and status.
 */
package com.garnolix.server.scala.pay

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.stereotype.Repository
import java.util.List
@Repository
trait TenantRepository extends JpaSpecificationExecutor[Tenant] with JpaRepository[Tenant, Object] {
    def findByIdAndStatus(id:Long,status:Int):List[Tenant]
}
