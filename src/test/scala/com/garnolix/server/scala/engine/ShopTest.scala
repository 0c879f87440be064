/*
 * Builds a fresh merchant fixture for API tests by calling the shop, pay-channel and goods-pay
 * endpoints through the json helper, then reading the generated ids back with jdbc. shop() creates
 * one goods item, a domain, two Alipay and two WeChat channels, and three pay links, two ending in
 * 2099 and one in 2021. The channel weights are set with SQL after creation. getLink, query and
 * ordersFor then drive and inspect payments against the returned Shop.
 */
package com.garnolix.server.scala.engine

import java.net.URI

import com.fasterxml.jackson.databind.JsonNode
import com.garnolix.server.ApiTest
import org.springframework.web.util.UriComponentsBuilder

import scala.jdk.CollectionConverters._
import scala.util.Random

object ShopTest {
  /**
   * One RSA-2048 pair is generated per JVM and shared by every shop. Both keys are Base64 of the
   * standard Java encodings, so they can go straight into the JSON bodies.
   */
  val (privateKey, publicKey) = {
    val generator = java.security.KeyPairGenerator.getInstance("RSA")
    generator.initialize(2048)
    val pair = generator.generateKeyPair()
    val encode = java.util.Base64.getEncoder
    (encode.encodeToString(pair.getPrivate.getEncoded), encode.encodeToString(pair.getPublic.getEncoded))
  }
  val mchKey = "stubMerchantKey0123456789abcdefgh"
}

/** A merchant's shop: goods, live links, a domain and two channels of each kind, weights 1 and 9. */
abstract class ShopTest extends ApiTest {
  import ShopTest._

  /**
   * links holds the two goods_pay ids that end in 2099 and expired the one that ended in 2021. ali
   * and wx list app ids in weight order, so the weight-1 channel comes first.
   */
  case class Shop(uid: Long, domain: String, links: List[String], expired: String, ali: List[String], wx: List[String])

  def link(uid: Long, goods: String, subject: String, payment: Int, end: String): String = {
    json("/goods/creategoodspay", s"""{"goodsid":"$goods","paymentmodel":1,"payment":$payment,"fullphone":"1",
      "expiremodel":"1","expireendtime":"$end","expiremillisecond":0,"starttime":"2020-01-01T00:00:00.000+00:00",
      "subject":"$subject","uid":$uid,"shortname":"sn","remark":"r","goodspayditch":[
      {"goodsid":0,"goodspayid":0,"payname":"wx","optpay":2,"random":"1","appointpay":0,"status":0},
      {"goodsid":0,"goodspayid":0,"payname":"ali","optpay":1,"random":"1","appointpay":0,"status":0}]}""")
    // The id is found by uid and subject, so each subject must be unique per uid, or
    // queryForObject throws.
    jdbc.queryForObject("select id from goods_pay where user_id=? and subject=?", classOf[String], Long.box(uid), subject)
  }

  def shop(): Shop = {
    // A random uid from 100000 to 1000099999 keeps each shop's rows apart from other runs.
    val uid = 100000L + Random.nextInt(1000000000)
    val domain = s"http://shop$uid.test"
    json("/goods/creategoods", s"""{"tenantid":1,"uid":$uid,"subject":"Cake","shortname":"cake","picurl":"c.png","body":"tasty",
      "price":100,"markingprice":150,"parent":1,"free":"f","sub":[]}""")
    // Each uid has exactly one goods row here, as queryForObject requires.
    val goods = jdbc.queryForObject("select goods_id from goods where user_id=?", classOf[String], Long.box(uid))
    json("/pay/createrealmname", s"""{"uid":"$uid","url":"$domain","remarks":"r","appid":"mp$uid","secret":"s"}""")
    // The loop makes channels with app id suffixes -1 and -9, such as ali123-9.
    for (n <- List(1, 9)) {
      json("/pay/createali", s"""{"uid":"$uid","name":"ali","appid":"ali$uid-$n","privatekey":"$privateKey",
        "alipaypublickey":"$publicKey","paytype":2,"server_url":""}""")
      json("/pay/createwx", s"""{"uid":"$uid","name":"wx","appid":"wx$uid-$n","mchid":"1900000001","mchkey":"$mchKey",
        "paytype":1,"server_url":""}""")
    }
    // Weight comes from the app id suffix: ali123-9 gives substring_index "9", so weight 9.
    jdbc.update("update alipay set weight=cast(substring_index(app_id, '-', -1) as int) where user_id=?", Long.box(uid))
    jdbc.update("update wxpay set weight=cast(substring_index(app_id, '-', -1) as int) where user_id=?", Long.box(uid))
    val links = List(link(uid, goods, "Cake one", 800, "2099-01-01T00:00:00.000+00:00"), link(uid, goods, "Cake two", 900, "2099-01-01T00:00:00.000+00:00"))
    val expired = link(uid, goods, "Cake old", 600, "2021-01-01T00:00:00.000+00:00")
    def appids(table: String) = jdbc.queryForList(s"select app_id from $table where user_id=? order by weight", classOf[String], Long.box(uid)).asScala.toList
    form("/unitePay/loding")
    Shop(uid, domain, links, expired, appids("alipay"), appids("wxpay"))
  }

  def getLink(s: Shop, paytype: Int, link: String, referer: String = null, openid: String = null): JsonNode =
    json("/unitePay/getLink", s"""{"paytype":$paytype,"goodsid":"$link","phone":"13800000000",
      "openid":${if (openid == null) "null" else s""""$openid""""}}""", if (referer == null) s.domain + "/pay" else referer)

  def query(url: String): Map[String, String] =
    // build(true) keeps the query encoded, and each key's first value is then decoded, so a=x%20y
    // gives a -> "x y". Later duplicates are dropped.
    UriComponentsBuilder.fromUri(URI.create(url)).build(true).getQueryParams.asScala.map { case (k, v) =>
      k -> java.net.URLDecoder.decode(v.get(0), "UTF-8") }.toMap

  def ordersFor(uid: Long): List[java.util.Map[String, AnyRef]] =
    // Ordering by id keeps the orders in insertion order.
    jdbc.queryForList("select * from pay_order where merchantId=? order by id", Long.box(uid)).asScala.toList
}
