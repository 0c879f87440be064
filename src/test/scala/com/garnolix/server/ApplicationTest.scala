/*
 * Checks that the server starts and that /pub/getid answers with state 1 and an id written as a
 * JSON string, a different one on every call.
 */
package com.garnolix.server

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ApplicationTest extends ApiTest {

  @Test def startsAndHandsOutNewIds(): Unit = {
    val first = form("/pub/getid")
    val second = form("/pub/getid")
    assertEquals(1, first.get("state").asInt)
    assertTrue(first.get("data").isTextual, "ids are written as strings")
    assertNotEquals(first.get("data").asText, second.get("data").asText)
  }
}
