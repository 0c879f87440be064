/*
 * Spring Data repository for Wxpay1. findByUseridAndStatus derives a query on both columns and is
 * called with status 0 to list live rows.
 */
package com.garnolix.server.scala.pay

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.stereotype.Repository

@Repository
trait Wxpay1Repository extends JpaRepository[Wxpay1, Long] with JpaSpecificationExecutor[Long] {
  def findByUseridAndStatus(userid: String, status: Int): java.util.List[Wxpay1]
}
