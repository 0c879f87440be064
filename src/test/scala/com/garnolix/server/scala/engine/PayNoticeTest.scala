/*
 * Posts payment notices for orders made through getLink and checks when an order becomes paid.
 * wxNotice builds a WeChat Pay XML notice signed with MD5 over the sorted fields plus the key.
 * aliNotice builds an RSA2-signed Alipay form. Each test first creates a real order. It then sends
 * mismatched, unsigned, failing or wrongly signed notices, which must leave the order's status
 * null, before one correct notice sets it to 1.
 */
package com.garnolix.server.scala.engine

import java.security.MessageDigest

import com.alipay.api.internal.util.AlipaySignature
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import org.springframework.http.{HttpHeaders, MediaType}
import org.springframework.util.LinkedMultiValueMap

import scala.jdk.CollectionConverters._

/** Notices for links made by getLink, posted as WeChat Pay and Alipay post them. */
class PayNoticeTest extends ShopTest {
  import ShopTest._

  /** The last order of the shop: its channel id, merchant order id and the attach of its pay_out_trade_no row. */
  def lastOrder(s: Shop): (String, String, String) = {
    val o = ordersFor(s.uid).last
    val merchantOrderId = o.get("merchantOrderId").toString
    (o.get("channelId").toString, merchantOrderId,
      jdbc.queryForObject("select attach from pay_out_trade_no where merchant_order_id=?", classOf[String], merchantOrderId))
  }

  /**
   * The result is a boxed Integer, so an order whose status column is still empty reads as null
   * for assertNull.
   */
  def status(merchantOrderId: String): Integer =
    jdbc.queryForObject("select status from pay_order where merchantOrderId=?", classOf[Integer], merchantOrderId)

  /** A WeChat notice, signed with key (unsigned for null), with the given result code. */
  def wxNotice(path: String, outTradeNo: String, attach: String, key: String = mchKey, result: String = "SUCCESS"): String = {
    // transaction_id is derived from outTradeNo, and nonce_str reuses it, so each order's notice
    // carries its own values.
    val fields = Map("appid" -> "wx", "mch_id" -> "1900000001", "nonce_str" -> outTradeNo, "return_code" -> "SUCCESS",
      "result_code" -> result, "openid" -> "oBuyer", "trade_type" -> "MWEB", "total_fee" -> "800", "cash_fee" -> "800",
      "transaction_id" -> s"42$outTradeNo", "time_end" -> "20261215101010", "out_trade_no" -> outTradeNo, "attach" -> attach)
    // Sorting the pairs orders the fields by key; a pair like appid=wx comes before attach=... .
    // Then &key= and the key are appended. With a null key the text ends in key=null, but no sign
    // field is sent.
    val text = fields.toSeq.sorted.map { case (k, v) => s"$k=$v" }.mkString("&") + "&key=" + key
    // Each digest byte becomes two upper-case hex digits, so 0x0a is written as 0A.
    val sign = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")).map("%02X".format(_)).mkString
    // Each value is wrapped in CDATA. The element order follows the Map, which doesn't matter
    // because the signature was built over the sorted text.
    val xml = (if (key == null) fields else fields + ("sign" -> sign)).map { case (k, v) => s"<$k><![CDATA[$v]]></$k>" }.mkString("<xml>", "", "</xml>")
    val headers = new HttpHeaders()
    headers.setContentType(MediaType.TEXT_XML)
    send(path, xml, headers)
  }

  /**
   * signedBy defaults to privateKey, which the channel's public key verifies. Any other key yields
   * a notice the server must reject.
   */
  def aliNotice(channelId: String, outTradeNo: String, signedBy: String = privateKey): String = {
    val fields = Map("app_id" -> "ali", "out_trade_no" -> outTradeNo, "trade_no" -> s"2026$outTradeNo",
      "trade_status" -> "TRADE_SUCCESS", "total_amount" -> "8.00", "buyer_id" -> "2088", "gmt_payment" -> "2026-12-15 10:10:10",
      "notify_type" -> "trade_status_sync", "sign_type" -> "RSA2")
    val sign = AlipaySignature.rsaSign(AlipaySignature.getSignCheckContentV1(new java.util.HashMap(fields.asJava)), signedBy, "UTF-8", "RSA2")
    val form = new LinkedMultiValueMap[String, String]()
    (fields + ("sign" -> sign)).foreach { case (k, v) => form.add(k, v) }
    val headers = new HttpHeaders()
    headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED)
    // The channel id is part of the path, so a correctly signed notice can still name a channel
    // that doesn't exist.
    send(s"/pay/order/alinotify/$channelId", form, headers)
  }

  @Test def wechatNoticeMarksTheLinkPaid(): Unit = {
    val s = shop()
    getLink(s, 1, s.links.head)
    val (channelId, merchantOrderId, attach) = lastOrder(s)
    val path = s"/pay/order2/notify/order/$channelId"
    // A notice with the wrong attach is still answered SUCCESS, yet the order stays unpaid.
    assertTrue(wxNotice(path, merchantOrderId, "another attach").contains("SUCCESS"))
    assertNull(status(merchantOrderId))
    // An unsigned notice gets a JSON error with state 0, not the XML reply.
    assertEquals(0, parse(wxNotice(path, merchantOrderId, attach, key = null)).get("state").asInt)
    assertTrue(wxNotice(path, merchantOrderId, attach, result = "FAIL").contains("SUCCESS"))
    assertNull(status(merchantOrderId))
    // Only the matching, signed, successful notice sets status 1, sets notify_status 1 and writes
    // one pay_notify_log row keyed by the merchant order id.
    assertTrue(wxNotice(path, merchantOrderId, attach).contains("<return_code><![CDATA[SUCCESS]]></return_code>"))
    assertEquals(1, status(merchantOrderId))
    assertEquals(1, count("select notify_status from pay_out_trade_no where merchant_order_id=?", merchantOrderId))
    assertEquals(1, count("select count(*) from pay_notify_log where task_id=?", merchantOrderId))
  }

  @Test def verifiedWechatNoticeMarksTheOrderPaid(): Unit = {
    val s = shop()
    getLink(s, 1, s.links(1))
    val (channelId, merchantOrderId, attach) = lastOrder(s)
    val path = s"/pay/order/wxnotify/$channelId"
    // On this path a wrong key or a FAIL result gets a JSON error, and a good notice is
    // acknowledged with the plain word success.
    assertEquals(0, parse(wxNotice(path, merchantOrderId, attach, key = "not the merchant key")).get("state").asInt)
    assertEquals(0, parse(wxNotice(path, merchantOrderId, attach, result = "FAIL")).get("state").asInt)
    assertNull(status(merchantOrderId))
    assertEquals("success", wxNotice(path, merchantOrderId, attach))
    assertEquals(1, status(merchantOrderId))
  }

  @Test def verifiedAlipayNoticeMarksTheOrderPaid(): Unit = {
    val s = shop()
    getLink(s, 2, s.links.head)
    val (channelId, merchantOrderId, _) = lastOrder(s)
    // The recorded notify_url ends with this channel's Alipay path, so the notice is posted where
    // the order said it would be.
    assertTrue(jdbc.queryForObject("select notify_url from pay_out_trade_no where merchant_order_id=?", classOf[String],
      merchantOrderId).endsWith(s"/pay/order/alinotify/$channelId"))
    // A new 2048-bit RSA private key, Base64 PKCS#8 as rsaSign reads it, signs a notice that the
    // channel's public key can't verify.
    val otherKey = java.security.KeyPairGenerator.getInstance("RSA")
    otherKey.initialize(2048)
    val forged = java.util.Base64.getEncoder.encodeToString(otherKey.generateKeyPair().getPrivate.getEncoded)
    assertEquals(0, parse(aliNotice(channelId, merchantOrderId, forged)).get("state").asInt)
    assertNull(status(merchantOrderId))
    // Channel id 1 matches no channel, so the answer is state 0 with a fixed message.
    val unknown = parse(aliNotice("1", merchantOrderId))
    assertEquals(List("0", "支付渠道的客户端不存在"), List(unknown.get("state").asText, unknown.get("message").asText))
    assertEquals("success", aliNotice(channelId, merchantOrderId))
    assertEquals(1, status(merchantOrderId))
  }
}
