/*
 * Immutable case class pairing a B with a string a.
 */
package com.garnolix.server.scala.pay

case class A(b: B,  a: String)
