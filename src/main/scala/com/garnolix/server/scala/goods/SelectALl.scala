/*
 * Response payload of GoodsController.select: the total count and one page of Goods2 rows.
 */
package com.garnolix.server.scala.goods

import scala.beans.BeanProperty

case class SelectALl(
  @BeanProperty val count: Long,
  @BeanProperty val goods: java.util.List[Goods2])
