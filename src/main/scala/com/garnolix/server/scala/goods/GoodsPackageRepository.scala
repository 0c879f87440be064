/*
 * Spring Data repository for GoodsPackage keyed by its Long id. Besides the inherited CRUD, paging
 * and specification methods, it adds one query derived from its method name.
 */
package com.garnolix.server.scala.goods

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.data.repository.{CrudRepository, PagingAndSortingRepository}
import org.springframework.stereotype.Repository

@Repository
trait GoodsPackageRepository extends CrudRepository[GoodsPackage, Long] with JpaSpecificationExecutor[GoodsPackage] with JpaRepository[GoodsPackage, Long] with PagingAndSortingRepository[GoodsPackage, Long] {

  /**
   * Returns every package row of a goods item that has the given status, or an empty list when
   * none match.
   */
  def findByGoodsidAndStatus(goodsid: Long, status: Int): java.util.List[GoodsPackage]

}
