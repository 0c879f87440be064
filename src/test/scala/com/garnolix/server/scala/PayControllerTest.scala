/*
 * Checks the Alipay and WeChat Pay channel endpoints and the pay domain endpoints for one random
 * merchant. createChannels adds two channels of each kind. The listing endpoints are then expected
 * to mask keys and ids, list the newest channel first and, in some variants, put a default entry
 * first. Updates, toggles and deletes sent with uid + 1 must leave uid's channels untouched. The
 * domain endpoints must refuse ids the merchant doesn't own.
 */
package com.garnolix.server.scala

import com.garnolix.server.ApiTest
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.util.Random

class PayControllerTest extends ApiTest {
  val uid: Long = 100000 + Random.nextInt(1000000000)

  /**
   * Inserts a sys_user row for uid and creates ali1, wx1, ali2 and wx2 in that order. It returns
   * the lowest Alipay and WeChat ids, which the later checks treat as ali1's and wx1's.
   */
  def createChannels(): (String, String) = {
    jdbc.update("insert into sys_user(user_id, username) values (?, ?)", Long.box(uid), "m")
    for (n <- 1 to 2) {
      json("/pay/createali", s"""{"uid":"$uid","name":"ali$n","appid":"20210000000$n","privatekey":"PRIVATEKEY0123456789",
        "alipaypublickey":"PUBLICKEY0123456789","paytype":2,"server_url":""}""")
      json("/pay/createwx", s"""{"uid":"$uid","name":"wx$n","appid":"wx000000000$n","mchid":"19000000012345$n",
        "mchkey":"MCHKEY0123456789abc","paytype":1,"server_url":""}""")
    }
    (jdbc.queryForObject("select min(id) from alipay where user_id=?", classOf[String], Long.box(uid)),
      jdbc.queryForObject("select min(id) from wxpay where user_id=?", classOf[String], Long.box(uid)))
  }

  @Test def createsAndListsChannelsWithMaskedKeys(): Unit = {
    assertFalse(form("/pay/findAli1", "uid" -> uid).has("data"), "none yet")
    assertFalse(form("/pay/findWX1", "uid" -> uid).has("data"), "none yet")
    createChannels()
    assertEquals(2, count("select count(*) from alipay where user_id=?", uid))
    assertEquals(2, count("select count(*) from wxpay where user_id=?", uid))
    val ali1 = form("/pay/findAli1", "uid" -> uid).get("data")
    // findAli1 lists the merchant's own channels, newest first.
    assertEquals(List("ali2", "ali1"), (0 to 1).map(ali1.get(_).get("name").asText).toList)
    // Secrets come back replaced by eight asterisks, never in plain text.
    assertEquals("********", ali1.get(0).get("privatekey").asText)
    assertEquals("********", form("/pay/findWX1", "uid" -> uid).get("data").get(0).get("mchkey").asText)
    val ali = form("/pay/findAli", "uid" -> uid).get("data")
    // findAli and findWX put an entry named 默认 before the merchant's own channels.
    assertEquals(List("默认", "ali2", "ali1"), (0 to 2).map(ali.get(_).get("name").asText).toList)
    assertEquals("默认", form("/pay/findWX", "uid" -> uid).get("data").get(0).get("name").asText)
    val all = form("/pay/findaliall", "uid" -> uid).get("data")
    // Entry 1 of findaliall carries uid's two Alipay channels, with the appid partly masked and
    // the public key fully masked.
    assertEquals("2", all.get(1).get("paycount").asText)
    assertTrue(all.get(1).get("payres").get(0).get("appid").asText.matches("202\\*{5}00\\d"))
    assertEquals("********", all.get(1).get("payres").get(0).get("alipaypublickey").asText)
    val alipay = form("/pay/findalipay", "uid" -> uid).get("data")
    // findalipay returns the public key in full, while findwxpay masks mchid and most of the
    // appid.
    assertEquals("PUBLICKEY0123456789", alipay.get(0).get("alipaypublickey").asText)
    val wxpay = form("/pay/findwxpay", "uid" -> uid).get("data")
    assertEquals("********", wxpay.get(0).get("mchid").asText)
    assertTrue(wxpay.get(0).get("appid").asText.startsWith("wx0*****"))
  }

  @Test def updatesTogglesAndDeletesChannels(): Unit = {
    val (ali, wx) = createChannels()
    // Every call in this block uses uid + 1, which doesn't own these channels. The check after it
    // must find no row renamed to taken, disabled or deleted.
    json("/pay/updateali", s"""{"uid":"${uid + 1}","id":"$ali","name":"taken","paystate":1,"amount":"1","weight":1,"status":0}""")
    json("/pay/updatewx", s"""{"uid":"${uid + 1}","id":"$wx","name":"taken","paystate":1,"amount":"1","weight":1,"status":0}""")
    for (path <- List("DisableAli", "delali")) json(s"/pay/$path", s"""{"uid":"${uid + 1}","payid":"$ali"}""")
    for (path <- List("DisableWx", "delwx")) json(s"/pay/$path", s"""{"uid":"${uid + 1}","payid":"$wx"}""")
    for (table <- List("alipay", "wxpay"))
      assertEquals(0, count(s"select count(*) from $table where user_id=? and (name='taken' or paystatus<>0 or status<>0)", uid))
    // The updates with null appid and keys must keep the stored ones; the checks after them look
    // for ali1's app_id and a non-null mch_key.
    json("/pay/updateali", s"""{"uid":"$uid","id":"$ali","name":"renamed","appid":null,"privatekey":null,"alipaypublickey":null,
      "paytype":2,"paystate":0,"amount":"1000","server_url":null,"weight":5,"status":0}""")
    json("/pay/updatewx", s"""{"uid":"$uid","id":"$wx","name":"renamedwx","appid":null,"mchid":null,"mchkey":null,
      "paytype":1,"paystate":0,"amount":"2000","server_url":null,"weight":7,"status":0}""")
    // Null paystate, amount and weight in a second update keep the weights 5 and 7 and the amounts
    // 1000 and 2000 set just before.
    json("/pay/updateali", s"""{"uid":"$uid","id":"$ali","name":"renamed","paystate":null,"amount":null,"weight":null}""")
    json("/pay/updatewx", s"""{"uid":"$uid","id":"$wx","name":"renamedwx","paystate":null,"amount":null,"weight":null}""")
    assertEquals(1, count("select count(*) from alipay where id=? and name='renamed' and weight=5 and amount=1000 and app_id='202100000001'", ali))
    assertEquals(1, count("select count(*) from wxpay where id=? and name='renamedwx' and weight=7 and amount=2000 and mch_key is not null", wx))
    // DisableAli and DisableWx toggle paystatus: the first call sets 1, and a second call on
    // Alipay sets it back to 0.
    json("/pay/DisableAli", s"""{"uid":"$uid","payid":"$ali"}""")
    json("/pay/DisableWx", s"""{"uid":"$uid","payid":"$wx"}""")
    assertEquals(1, count("select paystatus from alipay where id=?", ali))
    assertEquals(1, count("select paystatus from wxpay where id=?", wx))
    json("/pay/DisableAli", s"""{"uid":"$uid","payid":"$ali"}""")
    assertEquals(0, count("select paystatus from alipay where id=?", ali))
    // Deleting sets status 1, so findAli1 then lists only ali2.
    json("/pay/delali", s"""{"uid":"$uid","payid":"$ali"}""")
    json("/pay/delwx", s"""{"uid":"$uid","payid":"$wx"}""")
    assertEquals(1, count("select status from alipay where id=?", ali))
    assertEquals(1, count("select status from wxpay where id=?", wx))
    assertEquals(1, form("/pay/findAli1", "uid" -> uid).get("data").size)
  }

  @Test def refusesChannelUpdatesWithoutId(): Unit = {
    for (path <- List("/pay/updateali", "/pay/updatewx")) {
      // Without an id, both update endpoints answer state 0 with the same fixed message.
      val answer = json(path, s"""{"uid":"$uid","name":"noid","paystate":0,"weight":9,"status":0}""")
      assertEquals(0, answer.get("state").asInt)
      assertEquals("请求参数不正确", answer.get("message").asText)
    }
  }

  @Test def managesPayDomains(): Unit = {
    // Before any domain exists, an update for id 1 is refused and writes no row.
    val missing = json("/pay/updaterealmname", s"""{"id":"1","uid":"$uid","url":"http://x.test","remarks":"r","appid":"a","secret":"s"}""")
    assertEquals(0, missing.get("state").asInt)
    assertEquals(0, count("select count(*) from pay_realm_name where user_id=?", uid))
    json("/pay/createrealmname", s"""{"uid":"$uid","url":"http://pay.one.test","remarks":"r","appid":"wxmp1","secret":"s"}""")
    val domain = form("/pay/selectrealmname", "uid" -> uid).get("data").get(0)
    assertEquals("http://pay.one.test", domain.get("url").asText)
    val id = domain.get("id").asText
    json("/pay/updaterealmname", s"""{"id":"$id","uid":"$uid","url":"http://pay.two.test","remarks":"r","appid":"wxmp2","secret":"s"}""")
    json("/pay/createrealmname", s"""{"uid":"${uid + 1}","url":"http://pay.other.test","remarks":"r","appid":"wxmp3","secret":"s"}""")
    // uid + 1 owns a domain of its own but not this id, so the update is refused. The row keeps
    // the url and appid from the earlier update.
    val taken = json("/pay/updaterealmname", s"""{"id":"$id","uid":"${uid + 1}","url":"http://taken.test","remarks":"r","appid":"a","secret":"s"}""")
    assertEquals(0, taken.get("state").asInt)
    assertEquals(1, count("select count(*) from pay_realm_name where id=? and url='http://pay.two.test' and appid='wxmp2'", id))
  }
}
