/*
 * Immutable pairing of a string with a nested BB, compared by value.
 */
package com.garnolix.server.scala.engine.web

case class AA(a: String, b: BB) {}
