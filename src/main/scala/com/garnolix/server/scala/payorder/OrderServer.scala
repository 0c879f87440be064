/*
 * Builds Alipay and WeChat Pay payment links for a goods order. Each path looks up the order
 * record with status 0, then its goods with status 0, then the goods owner's user id. It then
 * picks that owner's first status-0 payment credentials and first status-0 callback domain. It
 * fills a PayEntiy with these values and hands it to PayService.getPayUrl. The two paths run the
 * same lookup chain and differ only in which credential and description fields they set.
 */
package com.garnolix.server.scala.payorder

import java.util.UUID
import javax.annotation.Resource

import cn.hutool.core.util.RandomUtil
import com.garnolix.server.payutils.{PayEntiy, PayService}
import com.garnolix.server.payutils.enums.PayTypeEnum
import com.garnolix.server.payutils.pojo.CommonResult
import com.garnolix.server.scala.goods.{Goods, GoodsRepository, Goodspay, GoodspayRepository}
import com.garnolix.server.scala.pay.{Alipay1, Alipay1Repository, PayRealmName, PayRealmNameRepository, Wxpay1, Wxpay1Repository}
import org.springframework.stereotype.Component
import org.springframework.web.bind.annotation.PostMapping

import scala.beans.BeanProperty
import javax.servlet.http.HttpServletRequest
import java.util

import scala.jdk.CollectionConverters._

@Component
class OrderServer {
  @Resource
  @BeanProperty
  var gr: GoodsRepository = _
  @Resource
  @BeanProperty
  var gpr: GoodspayRepository = _
  @Resource
  @BeanProperty
  var ps: PayService = _
  @Resource
  @BeanProperty
  var por: PayOrderRepository = _
  @Resource
  @BeanProperty
  var alipay: Alipay1Repository = _
  @Resource
  @BeanProperty
  var wxpay: Wxpay1Repository = _
  @Resource
  @BeanProperty
  var prnr: PayRealmNameRepository = _

  def getAliPayLink(orderid: Long, IP: String, url: String): CommonResult[_] = {
    val goodspay: Goodspay = gpr.findByIdAndStatus(orderid, 0)
    val gid: Long = goodspay.getGoodsid
    val goods: Goods = gr.findByGoodsidAndStatus(gid, 0)
    val uid: Long = goods.getUserid
    val app: Alipay1 = getAliAppId(uid, 1, false)
    val realmnames: util.List[PayRealmName] = prnr.findByUseridAndStatus(uid, 0)
    // If the owner has no status-0 realm name, the notify URL passed on is null; otherwise only
    // the first row's url is used.
    val realmname: String = if (!realmnames.isEmpty) realmnames.asScala.toList.apply(0).url else null
    // A new random channel id is made on each call, so two calls for the same order get different
    // channel ids.
    val channelId = RandomUtil.randomLong()
    // Removing the four hyphens from a UUID leaves a 32-character hex string, which is used as the
    // merchant order id.
    val merchantOrderId: String = UUID.randomUUID.toString.replace("-", "")
    val pe: PayEntiy = new PayEntiy
    pe.setAmount(goodspay.payment) //设置支付金额
    pe.setSubject(goods.subject) //设置支付标题
    pe.setBody(goods.shortname) //设置支付描述
    pe.setMerchantOrderId(merchantOrderId) //设置商户订单号
    pe.setUserIp(IP) //支付用户IP
    pe.setNotifyUrl(realmname) //设置支付成功回调地址
    pe.setPayType(PayTypeEnum.ALIPAY.getStatus) //设置类型为支付宝支付
    pe.setAppid(app.getAppid)
    pe.setPrivateKey(app.privatekey)
    pe.setAlipayPublicKey(app.alipaypublickey)
    pe.setExpireTime(goodspay.getExpireendtime)
    pe.setChannelId(channelId)
    ps.getPayUrl(pe)
  }

  /**
   * Returns false for every input, and neither argument is read.
   */
  def if_contain_url(str1: String, str2: String): Boolean = {
    false
  }

  /**
   * The user id is passed to the repository as a string, and appoint_pay and random are not read.
   * The first status-0 row is returned, so an empty list throws IndexOutOfBoundsException.
   */
  def getAliAppId(uid: Long, appoint_pay: Long, random: Boolean): Alipay1 = {
    //uid:商户系统用户Id
    val alipays: util.List[Alipay1] = alipay.findByUseridAndStatus(String.valueOf(uid), 0)
    alipays.asScala.toList.apply(0)
  }

  /**
   * Uses the same lookup chain as getAliPayLink, but puts the goods subject into the body and sets
   * no subject. The WeChat app id, merchant number and merchant key come from getWxAppId.
   */
  def getWxPayLink(orderid: Long, IP: String): CommonResult[_] = {
    val goodspay: Goodspay = gpr.findByIdAndStatus(orderid, 0)
    val gid: Long = goodspay.getGoodsid
    val goods: Goods = gr.findByGoodsidAndStatus(gid, 0)
    val uid: Long = goods.getUserid
    val app: Wxpay1 = getWxAppId(uid, 1, false)
    val realmnames: util.List[PayRealmName] = prnr.findByUseridAndStatus(uid, 0)
    val realmname: String = if (!realmnames.isEmpty) realmnames.asScala.toList.apply(0).url else null
    val channelId = RandomUtil.randomLong()
    val merchantOrderId: String = UUID.randomUUID.toString.replace("-", "")
    val pe: PayEntiy = new PayEntiy
    pe.setBody(goods.subject) //设置支付描述
    pe.setExpireTime(goodspay.getExpireendtime)
    pe.setPayType(PayTypeEnum.WXPAY.getStatus) //设置类型为微信支付
    pe.setAppid(app.getAppid) //微信公众号或者小程序等的appid
    pe.setMchId(app.getMchid) //微信支付商户号
    pe.setMchKey(app.getMchkey)
    pe.setUserIp(IP) //支付用户IP
    pe.setNotifyUrl(realmname) //设置支付成功回调地址
    pe.setAmount(goodspay.payment) //设置支付金额
    pe.setMerchantOrderId(merchantOrderId) //设置商户订单号
    pe.setChannelId(channelId)
    ps.getPayUrl(pe)
  }

  /**
   * Works like getAliAppId on the WeChat table: only the first status-0 row is returned, and the
   * two extra parameters are ignored.
   */
  def getWxAppId(uid: Long, appoint_pay: Long, random: Boolean): Wxpay1 = {
    //uid:商户系统用户Id
    val wxpays: util.List[Wxpay1] = wxpay.findByUseridAndStatus(String.valueOf(uid), 0)
    wxpays.asScala.toList.apply(0)
  }

  /**
   * The body is empty, so the request is never read and nothing is returned.
   */
  @PostMapping(Array("getorderinfo"))
  def getorderinfo2(request: HttpServletRequest): Unit = {
  }

  def getWxpayLink(): Unit = {}

  def check_realm(): Unit = {

  }

}
