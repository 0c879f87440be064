/*
 * Spring Data JPA repository for pay_notify_log rows, offering only the inherited CRUD, paging and
 * Specification queries.
 */
package com.garnolix.server.scala.paynotify

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.stereotype.Repository

@Repository
trait PayNotifyLogRepository extends JpaSpecificationExecutor[PayNotifyLogEntity] with JpaRepository[PayNotifyLogEntity, Object] {
}
