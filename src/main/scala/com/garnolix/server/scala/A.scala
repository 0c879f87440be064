/*
 * Holds a string and a nested B, exposing getA and getB bean getters.
 */
package com.garnolix.server.scala

import scala.beans.BeanProperty

case class A(@BeanProperty a: String, @BeanProperty b: B) {}
