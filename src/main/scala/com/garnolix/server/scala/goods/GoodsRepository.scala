/*
 * Spring Data repository for Goods keyed by goods_id. Spring Data JPA builds its extra queries
 * from the method names.
 */
package com.garnolix.server.scala.goods

import org.springframework.data.domain.Pageable
import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.data.repository.{CrudRepository, PagingAndSortingRepository}
import org.springframework.stereotype.Repository

@Repository
trait GoodsRepository extends CrudRepository[Goods, Long] with JpaSpecificationExecutor[Goods] with JpaRepository[Goods, Long] with PagingAndSortingRepository[Goods, Long] {

  def findByUseridAndStatus(userid: Long, status: Int): java.util.List[Goods]

  /**
   * Single-result finder that returns null when no row matches.
   */
  def findByGoodsidAndStatus(goodsid: Long, status: Int): Goods

  def countBySubject(subject: String): Long

  /**
   * The Like pattern is used as given, so callers add % themselves, as findbylikename does. This
   * count is the total used for paging.
   */
  def countBySubjectLikeAndStatusAndParentAndUseridOrderByGoodsid(subject: String, status: Int, parent: Int, userid: Long): Long

  /**
   * Same filters as the count above, but returns only the Pageable slice, sorted by goodsid
   * descending.
   */
  def findBySubjectLikeAndStatusAndParentAndUseridOrderByGoodsidDesc(subject: String, status: Int, parent: Int, userid: Long, pageable: Pageable): java.util.List[Goods]

  def findBySubjectLike(subject: String): java.util.List[Goods]
}
