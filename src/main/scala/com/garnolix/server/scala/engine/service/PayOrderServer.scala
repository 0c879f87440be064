/*
 * Records a pending payment and asks for a payment link for one of three pay types, each built
 * from a Context. Each public method follows the same order. It derives a random channel id and a
 * callback URL, a dashless UUID as out-trade-no, and an IdWorker-based merchant order id. It saves
 * a notify record through pnr, then a PayOrderDO through por, and finally fills a PayEntiy and
 * returns what ps.getPayUrl gives back. The notify record, the order and the PayEntiy share the
 * merchant order id, and the notify record and PayEntiy also share the callback URL and
 * out-trade-no.
 */
package com.garnolix.server.scala.engine.service

import java.util.UUID

import javax.annotation.Resource

import scala.collection.convert.ImplicitConversionsToJava._

import cn.hutool.core.util.RandomUtil
import com.garnolix.server.scala.engine.contect.Context
import com.garnolix.server.utils.IdWorker
import org.springframework.stereotype.Component

import scala.beans.BeanProperty
import com.garnolix.server.payutils.{PayEntiy, PayService}
import com.garnolix.server.payutils.dto.PayOrderDO
import com.garnolix.server.payutils.enums.PayTypeEnum
import com.garnolix.server.payutils.pojo.CommonResult
import com.garnolix.server.scala.paynotify.{PayNotifyEntity, PayNotifyRepository}
import com.garnolix.server.scala.payorder.PayOrderRepository

@Component
class PayOrderServer {

  @BeanProperty
  @Resource
  var ps: PayService = _

  @BeanProperty
  @Resource
  var por: PayOrderRepository = _

  @BeanProperty
  @Resource
  var pnr: PayNotifyRepository = _

  def aa(): Unit = {
    println("aaa")
  }

  //获取支付宝支付链接
  def getAliPayLink(context: Context): CommonResult[_] = {
    var goodspay = context.goodspaye
    var subject: String = goodspay.subject
    var shortname: String = goodspay.shortname
    var ip: String = context.request.ip
    // RandomUtil.randomLong() can return any long, including a negative one, so the callback path
    // may end in something like "-42".
    var channelId: Long = RandomUtil.randomLong()
    var alipayid: Long = context.alipayid
    var phone: String = context.phone
    var uid: Long = context.uid
    // The callback URL is the domain's url plus a fixed path and the channel id, e.g.
    // "<url>/pay/order/alinotify/7" for channel 7.
    var url = context.goodspaye.payrealmname.url + "/pay/order/alinotify/" + channelId
    println("回调地址:" + url)

    var aliappid: String = context.aliappid
    var privatekey: String = context.privatekey
    var alipaypublickey: String = context.alipaypublickey
    // A UUID with its four dashes removed leaves 32 hex characters, and it is used as the
    // out-trade-no on both the notify record and the PayEntiy.
    val str = UUID.randomUUID.toString.replace("-", "")
    // Each id comes from a fresh IdWorker, and the string form is the merchant order id that links
    // the notify record, the order and the pay request.
    val OrderId = String.valueOf(new IdWorker().nextId())
    //进行插入
    val e = new PayNotifyEntity
    e.setId(new IdWorker().nextId)
    e.setMerchantorderid(OrderId)
    e.setNotifyurl(url)
    e.setOuttradeno(str)
    // The notify record starts at status 0 and is saved before the order row.
    e.setStatus(0)
    pnr.save(e)
    var id = new IdWorker().nextId()
    val o1 = new PayOrderDO
    o1.setId(id)
    o1.setMerchantid(uid)
    o1.setMerchantorderid(OrderId)
    o1.setAmount(goodspay.payment)
    // The order stores the numeric alipayid, while the PayEntiy later gets the string aliappid as
    // its appid.
    o1.setAppid(alipayid)
    o1.setBody(shortname)
    o1.setCreator(phone)
    o1.setSubject(subject)
    o1.setUserip(ip)
    o1.setChannelid(channelId)
    // Buyer profile fields are copied only when the request carries an openid, and otherwise stay
    // unset.
    if (context.request.openid != null) {

      o1.setOpenid(context.request.openid)
      o1.setNickname(context.request.nickname)
      o1.setHeadimgurl(context.request.headimgurl)
    }
    // Both rows are saved before the link is requested, so if getPayUrl throws they remain stored.
    por.save(o1)

    val pe = new PayEntiy
    pe.setAmount(goodspay.payment)
    pe.setSubject(subject)
    pe.setBody(shortname)
    pe.setMerchantOrderId(OrderId)
    pe.setUserIp(ip)
    pe.setNotifyUrl(url)
    pe.setOutTradeNo(str)
    pe.setPayType(PayTypeEnum.ALIPAY.getStatus)
    pe.setAppid(aliappid)
    pe.setPrivateKey(privatekey)
    pe.setAlipayPublicKey(alipaypublickey)

    pe.setExpireTime(goodspay.getExpireendtime)
    pe.setChannelId(channelId)
    // The return URL is the bare domain url, without the callback path.
    pe.setReturnUrl(context.goodspaye.payrealmname.url)
    ps.getPayUrl(pe)
  }

  def getWxPayLink(context: Context): CommonResult[_] = {
    var goodspay = context.goodspaye
    var subject: String = goodspay.subject
    var shortname: String = goodspay.shortname
    var ip: String = context.request.ip
    var channelId: Long = RandomUtil.randomLong()
    var uid: Long = context.uid
    // The callback uses a different path than the ALIPAY one, e.g.
    // "<url>/pay/order2/notify/order/7".
    var url = context.goodspaye.payrealmname.url + "/pay/order2/notify/order/" + channelId
    println("回调地址:" + url)
    val OrderId = String.valueOf(new IdWorker().nextId())
    var wxappid: String = context.wxappid
    var mchid: String = context.mchid
    var mchkey: String = context.mchkey
    var wxpayid: Long = context.wxpayid
    var phone: String = context.phone
    val str = UUID.randomUUID.toString.replace("-", "")

    //进行插入
    val e = new PayNotifyEntity
    e.setId(new IdWorker().nextId)
    e.setMerchantorderid(OrderId)
    e.setNotifyurl(url)
    e.setOuttradeno(str)
    e.setStatus(0)
    pnr.save(e)
    val o1 = new PayOrderDO
    var id = new IdWorker().nextId()
    o1.setMerchantid(uid)
    o1.setId(id)
    o1.setMerchantorderid(OrderId)
    o1.setAmount(goodspay.payment)
    o1.setAppid(wxpayid)
    o1.setBody(shortname)
    o1.setCreator(phone)
    o1.setSubject(subject)
    o1.setUserip(ip)
    o1.setChannelid(channelId)
    if (context.request.openid != null) {

      o1.setOpenid(context.request.openid)
      o1.setNickname(context.request.nickname)
      o1.setHeadimgurl(context.request.headimgurl)
    }
    por.save(o1)

    val pe = new PayEntiy
    // PayEntiy gets subject as its body and has no subject set, while the order row uses shortname
    // as its body.
    pe.setBody(subject)
    pe.setExpireTime(goodspay.getExpireendtime)
    pe.setPayType(PayTypeEnum.WXPAY.getStatus)
    pe.setAppid(wxappid)
    // When an openid is present it is passed on and appid switches from wxappid to wxappid2;
    // without one, wxappid stays.
    if (context.request.openid != null) {
      pe.setOpenid(context.request.openid)
      pe.setAppid(context.wxappid2)
    }
    pe.setMchId(mchid)
    pe.setMchKey(mchkey)

    pe.setUserIp(ip)
    pe.setNotifyUrl(url)

    pe.setAmount(goodspay.payment)
    pe.setMerchantOrderId(OrderId)

    pe.setChannelId(channelId)

    pe.setOutTradeNo(str)

    ps.getPayUrl(pe)
  }

  /**
   * Unlike getWxPayLink, it always uses wxappid2 as appid and copies the request's openid
   * unconditionally, and it sends pay type WXJSPAY.
   */
  def getWxJSPayLink(context: Context): CommonResult[_] = {
    var goodspay = context.goodspaye
    var subject: String = goodspay.subject
    var shortname: String = goodspay.shortname
    var ip: String = context.request.ip
    var wxpayid: Long = context.wxpayid
    var phone: String = context.phone
    var uid: Long = context.uid
    var channelId: Long = RandomUtil.randomLong()

    var url = context.goodspaye.payrealmname.url + "/pay/order2/notify/order/" + channelId
    println("回调地址:" + url)
    var wxappid: String = context.wxappid2

    var mchid: String = context.mchid
    var mchkey: String = context.mchkey
    val str = UUID.randomUUID.toString.replace("-", "")

    val OrderId = String.valueOf(new IdWorker().nextId())
    //进行插入
    val e = new PayNotifyEntity
    e.setId(new IdWorker().nextId)
    e.setMerchantorderid(OrderId)
    e.setNotifyurl(url)
    e.setOuttradeno(str)
    e.setStatus(0)
    pnr.save(e)

    var id = new IdWorker().nextId()
    val o1 = new PayOrderDO
    o1.setId(id)
    o1.setMerchantid(uid)
    o1.setMerchantorderid(OrderId)
    o1.setAmount(goodspay.payment)
    o1.setAppid(wxpayid)
    o1.setBody(shortname)

    o1.setCreator(phone)
    o1.setSubject(subject)
    o1.setUserip(ip)
    if (context.request.openid != null) {

      o1.setOpenid(context.request.openid)
      o1.setNickname(context.request.nickname)
      o1.setHeadimgurl(context.request.headimgurl)
    }

    o1.setChannelid(channelId)
    por.save(o1)

    val pe = new PayEntiy
    pe.setBody(subject)
    pe.setExpireTime(goodspay.getExpireendtime)
    pe.setPayType(PayTypeEnum.WXJSPAY.getStatus)
    pe.setAppid(wxappid)
    pe.setOpenid(context.request.openid)
    pe.setMchId(mchid)
    pe.setMchKey(mchkey)

    pe.setUserIp(ip)
    pe.setNotifyUrl(url)

    pe.setAmount(goodspay.payment)
    pe.setMerchantOrderId(OrderId)

    pe.setChannelId(channelId)

    pe.setOutTradeNo(str)

    ps.getPayUrl(pe)
  }
}
