/*
 * Immutable case class wrapping one string, compared by value.
 */
package com.garnolix.server.scala.pay

case class B(b: String)
