/*
 * Spring Data JPA repository for Tenantuser1; its query is derived from the names userid and
 * status, which must match the entity fields.
 */
package com.garnolix.server.scala.pay

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.stereotype.Repository
import java.util.List
@Repository
trait TenantuserRepository extends JpaSpecificationExecutor[Tenantuser1] with JpaRepository[Tenantuser1, Object] {
  def findByUseridAndStatus(userid: Long, status: Int): List[Tenantuser1]
}
