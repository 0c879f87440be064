/*
 * Spring Data JPA repository for PayRealmName rows keyed by Integer ids, with CRUD, paging and
 * specification queries plus two lookups that filter by status.
 */
package com.garnolix.server.scala.pay

import java.util

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.data.repository.{CrudRepository, PagingAndSortingRepository}
import org.springframework.stereotype.Repository


@Repository
trait PayRealmNameRepository extends CrudRepository[PayRealmName, Integer] with JpaSpecificationExecutor[PayRealmName] with JpaRepository[PayRealmName, Integer] with PagingAndSortingRepository[PayRealmName, Integer] {

  /**
   * Spring Data derives the query from the method name, matching userid and status together;
   * returns an empty list when nothing matches.
   */
  def findByUseridAndStatus(userid:Long, status:Int):util.List[PayRealmName]
  /**
   * Same derivation, filtering on exact url and status.
   */
  def findByUrlAndStatus(url:String,  status:Int):util.List[PayRealmName]
}
