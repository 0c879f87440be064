/*
 * Holds two strings, exposing getC and getD bean getters for Java-style callers.
 */
package com.garnolix.server.scala

import scala.beans.BeanProperty

case class B(@BeanProperty c: String, @BeanProperty d: String) {}
