/*
 * A Spring Data JPA repository for PayOrderDO whose queries are derived from method names. It
 * offers a paged listing and an id lookup scoped to one merchant, plus single-row lookups by
 * channel id or merchant order id.
 */
package com.garnolix.server.scala.payorder

import java.util

import com.garnolix.server.payutils.dto.PayOrderDO
import org.springframework.data.domain.Pageable
import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.stereotype.Repository

@Repository
trait PayOrderRepository extends JpaSpecificationExecutor[PayOrderDO] with JpaRepository[PayOrderDO,AnyRef] {
  def findByChannelid(channelid:Long):PayOrderDO
  def findAllByOrderById(request:Pageable):util.List[PayOrderDO]
  def findAllByMerchantidOrderByIdDesc(uid:Long,request:Pageable):util.List[PayOrderDO]
  def findByIdAndMerchantid(id:Long,uid:Long):PayOrderDO
  def findByMerchantorderid(merchantorderid:String):PayOrderDO
}
