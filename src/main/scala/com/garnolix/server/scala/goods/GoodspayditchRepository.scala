/*
 * Spring Data repository for Goodspayditch keyed by ditch_id.
 */
package com.garnolix.server.scala.goods

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.data.repository.{CrudRepository, PagingAndSortingRepository}
import org.springframework.stereotype.Repository

@Repository
trait GoodspayditchRepository extends CrudRepository[Goodspayditch, Long] with JpaSpecificationExecutor[Goodspayditch] with JpaRepository[Goodspayditch, Long] with PagingAndSortingRepository[Goodspayditch, Long] {
  /**
   * Finds a channel by id only while it has the given status. upGoodspayditch passes 0 and treats
   * null as a stale page.
   */
  def findByIdAndStatus(id: Long, status: Int): Goodspayditch
}
