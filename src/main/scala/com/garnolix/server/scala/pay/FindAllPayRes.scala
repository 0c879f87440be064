/*
 * Group in select's reply: label, status and entry count as strings, plus the entries.
 */
package com.garnolix.server.scala.pay

import scala.beans.BeanProperty

case class FindAllPayRes(@BeanProperty payname: String,@BeanProperty paystatus: String, @BeanProperty paycount: String, @BeanProperty payres: Array[SelectPayRes])
