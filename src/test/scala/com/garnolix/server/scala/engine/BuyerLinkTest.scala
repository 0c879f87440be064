/*
 * Checks the buyer side of a pay link set up by shop(). That covers the pay page data, the signed
 * Alipay and WeChat Pay links from getLink, the orders they record, and which channels are chosen.
 * A channel is dropped when it is forced out, over its amount for the day, or stopped for today.
 * The Redis keys are written directly, and /unitePay/loding is called before the next link is
 * requested.
 */
package com.garnolix.server.scala.engine

import com.alipay.api.internal.util.AlipaySignature
import com.garnolix.server.web.time.TimeUtilss
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.jdk.CollectionConverters._

class BuyerLinkTest extends ShopTest {
  import ShopTest._

  @Test def servesThePayPageFromTheCacheOrTheDatabase(): Unit = {
    val s = shop()
    // links(1) is a live link. Its page shows price 900, marking price 150, and the shop's own mp
    // appId and domain.
    val page = json("/unitePay/getPayList", s"""{"goodsid":"${s.links(1)}"}""").get("data")
    assertEquals(List("Cake", "cake", "900", "150", s"mp${s.uid}", s.domain),
      List("subject", "short_name", "price", "marking_price", "appId", "url").map(page.get(_).asText))
    // getPayList doesn't look at expiry, so s.expired still gets a page, here with price 600.
    assertEquals("600", json("/unitePay/getPayList", s"""{"goodsid":"${s.expired}"}""").get("data").get("price").asText)
    // /t/t answers with an empty body rather than an error.
    assertNull(form("/t/t", "id" -> s.links.head), "printed, no error")
  }

  @Test def makesSignedAlipayAndWechatLinks(): Unit = {
    val s = shop()
    // Pay type 2 gives an Alipay link. Its query must verify against publicKey with RSA2, carry
    // 8.00 as total_amount, and point notify_url at the shop's domain.
    val ali = getLink(s, 2, s.links.head).get("data").get("data").asText
    val params = query(ali)
    assertTrue(s.ali.contains(params("app_id")))
    assertTrue(AlipaySignature.rsaCheckV2(new java.util.HashMap(params.asJava), publicKey, "UTF-8", "RSA2"), "signed with the channel's key")
    assertTrue(params("biz_content").contains("\"total_amount\":\"8.00\""))
    assertTrue(params("notify_url").startsWith(s.domain + "/pay/"))
    // Type 1 gives a WeChat H5 link, and type 3 with an openid gives JSAPI parameters for the
    // shop's mp appId.
    val h5 = getLink(s, 1, s.links(1)).get("data").get("data").asText
    assertTrue(h5.startsWith("http://localhost:8091/mweb?prepay_id=wx"), h5)
    val js = getLink(s, 3, s.links(1), openid = "oBuyer").get("data").get("data")
    assertEquals(s"mp${s.uid}", js.get("appId").asText)
    assertTrue(js.get("packageValue").asText.startsWith("prepay_id=wx") && js.has("paySign"))

    // Each link call records one order, with amounts 800, 900 and 900 in call order. The third
    // order carries the buyer's ip, the phone as creator and the openid. Each order has exactly
    // one pay_out_trade_no row.
    val orders = ordersFor(s.uid)
    assertEquals(3, orders.map(_.get("id")).distinct.size)
    assertEquals(List(800L, 900L, 900L), orders.map(_.get("amount").asInstanceOf[Number].longValue))
    assertEquals(List("127.0.0.1", "13800000000", "oBuyer"), List("userIp", "creator", "openid").map(orders(2).get(_)))
    for (o <- orders) assertEquals(1, count("select count(*) from pay_out_trade_no where merchant_order_id=?", o.get("merchantOrderId")))
  }

  @Test def dropsForcedOutAndSpentChannels(): Unit = {
    val s = shop()
    val today = TimeUtilss.gettoday_tostring()
    // wx(1) is forced out, and ali(1) has reached the amount stored for today. So every Alipay
    // link uses ali.head, and the four WeChat orders after the first four use the first WeChat
    // channel.
    redis.opsForValue().set(s"forceout:wx:${s.wx(1)}", "1")
    redis.opsForValue().set(s"amount:ali:$today:${s.uid}:${s.ali(1)}", "500000")
    form("/unitePay/loding")
    for (_ <- 1 to 4) assertEquals(s.ali.head, query(getLink(s, 2, s.links.head).get("data").get("data").asText)("app_id"))
    for (_ <- 1 to 4) getLink(s, 1, s.links.head)
    val wxId = jdbc.queryForObject("select id from wxpay where app_id=?", classOf[java.lang.Long], s.wx.head)
    assertTrue(ordersFor(s.uid).drop(4).forall(_.get("appId") == wxId))
  }

  @Test def dropsAChannelStoppedForToday(): Unit = {
    val s = shop()
    // A paystatus key for today stops wx(1), so all four WeChat orders go to wx.head.
    redis.opsForValue().set(s"paystatus:wx:${TimeUtilss.gettoday_tostring()}:${s.wx(1)}", "1")
    form("/unitePay/loding")
    val wxId = jdbc.queryForObject("select id from wxpay where app_id=?", classOf[java.lang.Long], s.wx.head)
    for (_ <- 1 to 4) getLink(s, 1, s.links(1))
    assertTrue(ordersFor(s.uid).forall(_.get("appId") == wxId))
  }

  @Test def givesNothingForAnotherDomainOrADeadLink(): Unit = {
    val s = shop()
    // A Referer outside the shop's domain gets an empty answer, even when the domain only appears
    // in its query. An expired link and an unknown id get the same. None of them creates an order.
    assertNull(getLink(s, 2, s.links.head, referer = "http://elsewhere.test/pay"))
    assertNull(getLink(s, 2, s.links.head, referer = s"http://elsewhere.test/?from=${s.domain}"))
    assertNull(getLink(s, 2, s.expired))
    assertNull(getLink(s, 2, "123"))
    assertEquals(0, ordersFor(s.uid).size)
  }
}
