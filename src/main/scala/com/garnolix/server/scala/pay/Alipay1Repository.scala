/*
 * Spring Data repository for Alipay1. findByUseridAndStatus derives a query on both columns, and
 * PayController passes status 0 to skip soft-deleted rows.
 */
package com.garnolix.server.scala.pay

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.stereotype.Repository

@Repository
trait Alipay1Repository extends JpaRepository[Alipay1, Long] with JpaSpecificationExecutor[Alipay1] {
  def findByUseridAndStatus(userid: String, status: Int): java.util.List[Alipay1]

  override def findById(id: Long): java.util.Optional[Alipay1]
}
