/*
 * Immutable pair of string uid and id with bean-style getters.
 */
package com.garnolix.server.scala.pay

import scala.beans.BeanProperty

case class Tt(@BeanProperty uid: String, @BeanProperty id: String)
