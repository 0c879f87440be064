/*
 * Writes messages to a given SLF4J logger at info level, each prefixed with a stored timestamp and
 * followed by an empty line.
 */
package com.garnolix.server.utils.log

import org.joda.time.DateTime
import scala.beans.BeanProperty

case class Logs(reqLog: org.slf4j.Logger) {
  /**
   * The time is set once at construction, so every message carries it until the bean setter
   * replaces it.
   */
  @BeanProperty
  var requestTime = DateTime.now

  def toLog(msg: String) {
    reqLog.info(s"""${requestTime.toString("yyyy-MM-dd HH:mm:ss")}|${msg}""")
    reqLog.info("")
  }
}
