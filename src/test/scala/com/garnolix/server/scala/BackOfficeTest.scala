/*
 * Drives the back-office endpoints over HTTP against rows inserted with jdbc, then checks both the
 * answers and the stored rows. Each instance draws a random uid, and the order, tenant, user and
 * menu ids are derived from it, so rows left by earlier runs rarely clash. smallMainsPrint
 * redirects standard output to check what three console programs print.
 */
package com.garnolix.server.scala

import java.io.{ByteArrayOutputStream, PrintStream}

import com.garnolix.server.ApiTest
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import org.springframework.http.{HttpHeaders, MediaType}

import scala.util.Random

/** Orders, tenants, menus, users, the demo endpoints and the small mains. */
class BackOfficeTest extends ApiTest {
  /**
   * The range runs from 100000 to 1000099999, under Int.MaxValue, so uid.toInt + 2 used for menu
   * ids can't overflow.
   */
  val uid: Long = 100000 + Random.nextInt(1000000000)

  @Test def listsAndFindsOrders(): Unit = {
    // Orders uid*10+1 and uid*10+2 belong to uid, and uid*10+3 belongs to uid + 1. Their amounts
    // are 100, 200 and 300.
    for (n <- 1 to 3) jdbc.update("insert into pay_order(id, merchantId, status, amount) values (?, ?, 0, ?)",
      Long.box(uid * 10 + n), Long.box(if (n == 3) uid + 1 else uid), Int.box(n * 100))
    val page = form("/orders/findall", "uid" -> uid, "page" -> 1, "size" -> 10).get("data")
    // Only uid's two orders come back, the higher id first.
    assertEquals(List(s"${uid * 10 + 2}", s"${uid * 10 + 1}"), (0 until page.size).map(page.get(_).get("id").asText).toList)
    assertEquals("100", form("/orders/findorderid", "uid" -> uid, "orderid" -> (uid * 10 + 1)).get("data").get("amount").asText)
    // Order uid*10+3 belongs to the merchant uid + 1, so asking for it as uid gives an answer
    // without data.
    assertFalse(form("/orders/findorderid", "uid" -> uid, "orderid" -> (uid * 10 + 3)).has("data"), "another merchant's order")
  }

  @Test def findsTenantsAndMenus(): Unit = {
    jdbc.update("insert into system_tenant(tenant_id, name) values (?, 'tenant')", Long.box(uid))
    jdbc.update("insert into tenant_user(id, user_id, tenant_id) values (?, ?, ?)", Long.box(uid), Long.box(uid), Long.box(uid))
    assertEquals("tenant", form("/tenant/selecttenant", "tid" -> uid).get("data").get(0).get("name").asText)
    assertEquals(s"$uid", form("/tenant/selectuserid", "uid" -> uid).get("data").get(0).get("tenant").get("id").asText)
    assertEquals(1, form("/tenant/create").get("state").asInt)
    // The three rows are one of type 1 and status 0, one of type 2, and one with status 1; only
    // the first may appear in the list.
    jdbc.update("insert into menu_init(id, name, type, status) values (?, 'shown', 1, 0), (?, 'other type', 2, 0), (?, 'off', 1, 1)",
      Int.box(uid.toInt), Int.box(uid.toInt + 1), Int.box(uid.toInt + 2))
    val menus = form("/init/list-menus").get("data").toString
    assertTrue(menus.contains(s""""id":$uid,"name":"shown""""))
    assertFalse(menus.contains("other type") || menus.contains("\"off\""))
  }

  @Test def registersUsersAndSetsPasswords(): Unit = {
    val name = s"user$uid"
    assertTrue(form("/user/register", "username" -> name, "pwd" -> "secret").get("data").asBoolean)
    val id = jdbc.queryForObject("select user_id from sys_user where username=?", classOf[java.lang.Long], name)
    def password = jdbc.queryForObject("select password from sys_user where user_id=?", classOf[String], id)
    // The stored password isn't the plain pwd. It must equal this exact value.
    assertEquals("9e49de6499a889eba3175ef471a4e339", password)
    assertTrue(form("/user/setpwd", "id" -> id, "pwd" -> "123456").get("data").asBoolean)
    // The value stored after setpwd with 123456 is kept, so the test can show that initpwd later
    // writes exactly that value back.
    val reset = password
    form("/user/setpwd", "id" -> id, "pwd" -> "other")
    assertNotEquals(reset, password)
    assertTrue(form("/user/initpwd", "username" -> name).get("data").asBoolean)
    assertEquals(reset, password)
  }

  @Test def answersTheDemoEndpoints(): Unit = {
    assertEquals("1", rest.getForObject("/aaa/id", classOf[String]))
    val headers = new HttpHeaders()
    headers.setContentType(MediaType.APPLICATION_JSON)
    assertEquals("ok", send("/aaa/tt", """{"a":"x","b":{"c":"y","d":"z"}}""", headers))
    // Deleting key a first means the later get can only see what set wrote.
    redis.delete("a")
    assertEquals("ok", send("/aaa/set", null, headers))
    assertEquals("a", send("/aaa/get", null, headers))
  }

  @Test def smallMainsPrint(): Unit = {
    val out = new ByteArrayOutputStream()
    val saved = System.out
    // Both System.out and Console.out are redirected, because Scala's println writes to
    // Console.out, which System.setOut doesn't change.
    System.setOut(new PrintStream(out, true))
    try Console.withOut(out) {
      com.garnolix.server.payutils.goods.testt.main(Array())
      com.garnolix.server.scala.engine.web.test.main(Array())
      com.garnolix.server.scala.pay.test.main(Array())
    } finally System.setOut(saved)
    val lines = out.toString.split("\n").toList
    // The last three lines come from the engine.web test (false, true) and from pay.test (null).
    // The first line, from testt, must look like a midnight timestamp.
    assertEquals(List("false", "true", "null"), lines.takeRight(3))
    assertTrue(lines.head.matches("\\d{4}-\\d\\d-\\d\\dT00:00:00.000.*"))
  }
}
