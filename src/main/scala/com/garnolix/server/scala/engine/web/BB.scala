/*
 * Immutable pair of two strings, with equality and hashing derived from both.
 */
package com.garnolix.server.scala.engine.web

case class BB(a: String, b: String) {}
