/*
 * Response payload of findbylikename: the total number of matches plus one page of Goods.
 */
package com.garnolix.server.scala.goods

import java.util
import scala.beans.BeanProperty

case class Findbylikename(@BeanProperty val count: Long, @BeanProperty val goods: util.List[Goods])
