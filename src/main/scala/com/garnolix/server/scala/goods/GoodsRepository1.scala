/*
 * Spring Data repository over Goods2 keyed by Long, used by GoodsController.select for one user's
 * paged listing.
 */
package com.garnolix.server.scala.goods

import org.springframework.data.domain.Pageable
import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.data.repository.{CrudRepository, PagingAndSortingRepository}
import org.springframework.stereotype.Repository

@Repository
trait GoodsRepository1 extends CrudRepository[Goods2, Long] with JpaSpecificationExecutor[Goods2] with JpaRepository[Goods2, Long] with PagingAndSortingRepository[Goods2, Long] {

  /**
   * Each count pairs with the find that has the same filters. The count gives the total across
   * pages, and the find returns one slice sorted by goodsid descending.
   */
  def countByUseridAndStatus(userid: Long, status: Int): Long

  def findByUseridAndStatusOrderByGoodsidDesc(userid: Long, status: Int, pageable: Pageable): java.util.List[Goods2]

  def countByUserid(userid: Long): Long

  def findByUseridOrderByGoodsidDesc(userid: Long, pageable: Pageable): java.util.List[Goods2]

  /**
   * Single-result finder that returns null when no row matches.
   */
  def findByGoodsidAndStatus(goodsid: Long, status: Int): Goods2

}
