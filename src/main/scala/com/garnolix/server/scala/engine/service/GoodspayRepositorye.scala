/*
 * Spring Data repository for Goodspaye keyed by Long, combining CRUD, paging and sorting, JPA
 * batch operations, Specification queries and the GoodsPayDao contract in one bean.
 */
package com.garnolix.server.scala.engine.service

import com.garnolix.server.payutils.goods.GoodsPayDao
import org.springframework.data.jpa.repository.{ JpaRepository, JpaSpecificationExecutor }
import org.springframework.data.repository.{ CrudRepository, PagingAndSortingRepository }
import org.springframework.stereotype.Repository

@Repository
trait GoodspayRepositorye extends CrudRepository[Goodspaye, Long] with JpaSpecificationExecutor[Goodspaye] with JpaRepository[Goodspaye, Long] with PagingAndSortingRepository[Goodspaye, Long] with GoodsPayDao {
  /**
   * Spring derives this query from its name, matching both id and status, and returns null when no
   * row matches.
   */
  def findByIdAndStatus(id: Long, status: Int): Goodspaye
}
