/*
 * Spring Data repository for Goodspay keyed by id, with finders derived from their method names.
 */
package com.garnolix.server.scala.goods

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.data.repository.{CrudRepository, PagingAndSortingRepository}
import org.springframework.stereotype.Repository

@Repository
trait GoodspayRepository extends CrudRepository[Goodspay, Long] with JpaSpecificationExecutor[Goodspay] with JpaRepository[Goodspay, Long] with PagingAndSortingRepository[Goodspay, Long] {
  /**
   * Single-result finder that returns null when no row matches.
   */
  def findByIdAndStatus(id: Long, status: Int): Goodspay

  /**
   * Loads a link only if it belongs to userid and has the given status. GoodsController passes 0
   * and turns null into BAD_REQUEST.
   */
  def findByIdAndUseridAndStatus(id: Long, userid: Long, status: Int): Goodspay

  def findBySubjectLikeAndStatusAndUseridOrderByGoodsid(subject: String, status: Int, userid: Long): java.util.List[Goodspay]

}
