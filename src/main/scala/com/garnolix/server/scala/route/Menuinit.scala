/*
 * A JPA entity for the menu_init table, with one row per menu entry. Each row holds a parent_id
 * link, a sort order, a route path, an icon, a component and status and deleted flags.
 */
package com.garnolix.server.scala.route

import javax.persistence.{Column, Entity, Id, Table}

import scala.beans.BeanProperty

@Entity
@Table(name = "menu_init")
class Menuinit {
  @Id
  @Column
  @BeanProperty
  var id: Int = _
  @Column
  @BeanProperty
  var name: String = _
  /**
   * The property is named types because type is a reserved word in Scala, while the column keeps
   * the name type.
   */
  @Column(name = "type")
  @BeanProperty
  var types: Int = _
  @Column
  @BeanProperty
  var sort: Int = _
  @Column(name = "parent_id")
  @BeanProperty
  var parentid: Int = _
  @Column
  @BeanProperty
  var path: String = _
  @Column
  @BeanProperty
  var icon: String = _
  @Column
  @BeanProperty
  var component: String = _
  @Column
  @BeanProperty
  var status: Int = _
  @Column
  @BeanProperty
  var deleted: Int = _
}
