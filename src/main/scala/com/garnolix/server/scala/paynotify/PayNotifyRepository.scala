/*
 * Spring Data JPA repository for PayNotifyEntity with two queries derived from their method names.
 */
package com.garnolix.server.scala.paynotify

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.stereotype.Repository
import java.util.List

@Repository
trait PayNotifyRepository extends JpaSpecificationExecutor[PayNotifyEntity] with JpaRepository[PayNotifyEntity, Object] {
  /**
   * Here outtradeno matches the attach column, following the entity mapping.
   */
  def findByMerchantorderidAndOuttradenoAndStatus(merchantorderid:String,outtradeno:String,status:Int):List[PayNotifyEntity]
  /**
   * Matches on order id and status alone, so one order can return several rows.
   */
  def findByMerchantorderidAndStatus(merchantorderid:String,status:Int):List[PayNotifyEntity]
}
