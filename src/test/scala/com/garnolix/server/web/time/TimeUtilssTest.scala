/*
 * Checks both TimeUtilss copies, web.time and utils.time: an unparseable or empty end date throws
 * ServicerunException, today's date is accepted as the end, and an earlier fixed end date throws.
 */
package com.garnolix.server.web.time

import java.util.Date

import com.garnolix.server.web.err.ServicerunException
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class TimeUtilssTest {

  @Test def refusesUnparseableDatesAndTakesTodayAsEnd(): Unit = {
    val today = TimeUtilss.DatetoString(new Date())
    val copies: List[((String, String) => Unit, (String, String) => Unit)] = List(
      (TimeUtilss.contrast_time, TimeUtilss.contrast_time2),
      (com.garnolix.server.utils.time.TimeUtilss.contrast_time, com.garnolix.server.utils.time.TimeUtilss.contrast_time2))
    for ((contrast, contrast2) <- copies) {
      assertThrows(classOf[ServicerunException], () => contrast("2020-01-01", "not a date"))
      assertThrows(classOf[ServicerunException], () => contrast2("2020-01-01", ""))
      // Passing today must not throw. This is the accepting case the two other end dates are
      // contrasted with.
      contrast("2020-01-01", today)
      assertThrows(classOf[ServicerunException], () => contrast("2020-01-01", "2020-01-02"))
    }
  }
}
