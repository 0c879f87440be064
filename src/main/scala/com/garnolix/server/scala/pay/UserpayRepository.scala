/*
 * findByIdAndDfe derives a query on user_id and delete_flg and returns null when no user matches;
 * callers pass dfe 0.
 */
package com.garnolix.server.scala.pay

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.stereotype.Repository

@Repository
trait UserpayRepository extends JpaRepository[Userpay, Integer] with JpaSpecificationExecutor[Userpay] {

  def findByIdAndDfe(id: Int, dfe: Int): Userpay

}
