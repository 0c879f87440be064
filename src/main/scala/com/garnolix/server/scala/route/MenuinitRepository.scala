/*
 * A Spring Data repository for Menuinit that selects menu rows by status, either alone or together
 * with the types field or the parent id.
 */
package com.garnolix.server.scala.route

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.stereotype.Repository
import java.util

@Repository
trait MenuinitRepository extends JpaSpecificationExecutor[Menuinit] with JpaRepository[Menuinit, AnyRef] {
  def findByStatus(status: Int): util.List[Menuinit]

  /**
   * Types in this method name refers to the entity's types property, which maps to the type
   * column.
   */
  def findByTypesAndStatus(types: Int, status: Int): util.List[Menuinit]

  def findByParentidAndStatus(parentid: Int, status: Int): util.List[Menuinit]

}
