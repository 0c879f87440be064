/*
 * Spring Data repository for Goodspay2 keyed by Long, where the two finders are derived from their
 * method names.
 */
package com.garnolix.server.scala.goods

import org.springframework.data.domain.Pageable
import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.data.repository.{CrudRepository, PagingAndSortingRepository}
import org.springframework.stereotype.Repository

@Repository
trait GoodspayRepository1 extends CrudRepository[Goodspay2,Long] with JpaSpecificationExecutor[Goodspay2] with JpaRepository[Goodspay2, Long] with PagingAndSortingRepository[Goodspay2, Long] {

  /**
   * Like matches the subject exactly as given, so callers supply any % wildcards, and results come
   * newest id first.
   */
  def findBySubjectLikeAndStatusAndUseridOrderByIdDesc(subject:String,status:Int,userid:String):java.util.List[Goodspay2]

  def findByStatusAndUseridOrderByIdDesc(status:Int,userid:String,pageable:Pageable):java.util.List[Goodspay2]

}
