/*
 * Picks one WeChat and one Alipay merchant account for a goods payment and records the choice on a
 * request Context. optisize runs selectByPriority, which narrows the goodspaye account lists in
 * place. It then runs selectByWeight, which draws one account from each list at random in
 * proportion to its weight and copies that account's ids and keys into the context. if_forceout
 * and getpay_link rely on the Spring-injected AmountRedis, so it must be set before they are
 * called.
 */
package com.garnolix.server.scala.engine.service

import java.util

import com.garnolix.server.redis.{AmountRedis}
import com.garnolix.server.scala.engine.contect.Context
import javax.annotation.Resource
import org.springframework.data.redis.core.StringRedisTemplate
import org.springframework.stereotype.Service

import scala.beans.BeanProperty
import scala.collection.convert.ImplicitConversions._
import scala.jdk.CollectionConverters._

/******
  * 聚合规则计算
    */
@Service
class OptisizingSelectionService {

  @Resource
  @BeanProperty
  var stringredistemplate: StringRedisTemplate = _
  //redis
  @Resource
  @BeanProperty
  var amountredis: AmountRedis = _

  //聚合规则：先按优先计费点筛选，再按权重随机选择
  def optisize(goodspaye: Goodspaye, context: Context): Goodspaye = {
    // A null goodspaye returns null straight away, so neither step runs and the context is left
    // untouched.
    if (goodspaye == null) {
      return null
    } else {

      //优先计费点指定支付宝或微信一步到位，一整轮费点费道的流水按比例随机跳转
      return selectByWeight(selectByPriority(goodspaye), context)
    }
  }





  def getredis(today:String): Unit ={

  }

  /**
   * Mutates goodspaye by swapping each non-empty list for a copy that keeps only accounts whose
   * appid AmountRedis does not report as forced out; empty lists stay as they are.
   */
  def if_forceout(goodspaye:Goodspaye):Goodspaye = {
    //先看支付宝是否强停
    if (!goodspaye.alipays.isEmpty) {
      goodspaye.alipays=goodspaye.alipays.asScala.filter(x=> amountredis.if_AliForceout(x.appid)==false).asJava
    }
    //再看微信是否强停
    if (!goodspaye.wxpayes.isEmpty) {
      goodspaye.wxpayes=goodspaye.wxpayes.asScala.filter(x=> amountredis.if_WxForceout(x.appid)==false).asJava
    }

   return goodspaye
  }

  def getpay_link(studentid:String,goodsid:String,aliappid:String,wxappid:String):(String,String) = {

    return (amountredis.getwxpaylink(studentid,goodsid,wxappid),amountredis.getwxpaylink(studentid,goodsid,wxappid))
  }

  //优先计费点指定支付宝或微信一步到位（不支持多个支付宝或微信）
  def selectByPriority(goodspaye: Goodspaye): Goodspaye = {

    // Only pay-ditch entries whose random is 0 act here. optpay 1 narrows the Alipay list and
    // optpay 2 the WeChat list, each keeping accounts whose appid differs from appointpay; any
    // other optpay changes nothing.
    goodspaye.goodspayditches.asScala.map(x => {
      if (x.random == 0) {

        if (x.optpay == 1) {

          goodspaye.alipays=goodspaye.alipays.asScala.filter(y => y.appid != x.appointpay).asJava

        } else if (x.optpay == 2) {

          goodspaye.wxpayes=goodspaye.wxpayes.asScala.filter(y => y.appid != x.appointpay).asJava

        }

      }

    })
    goodspaye
  }

  def selectByWeight(goodspaye: Goodspaye, context: Context): Goodspaye = {

    if (goodspaye == null) {

      return null;

    } else {

      // Stays a fresh Wxpaye when the list is empty, so the context then receives that object's
      // default fields.
      var wx: Wxpaye = new Wxpaye();

      if (!goodspaye.wxpayes.isEmpty()) {
        // 只有一个微信支付则直接取用
        if (goodspaye.wxpayes.size() == 1) {

          wx = goodspaye.wxpayes.asScala.toList(0)

        }else {
          //微信支付配比
          var wxpays = goodspaye.wxpayes.asScala.toList
          var totalWeight = 0
          wxpays.foreach(w => totalWeight = totalWeight + w.getWeight())

          // nextInt needs a positive bound, so the summed weights must be above zero or this
          // throws.
          var random = new util.Random().nextInt(totalWeight);

          var start = 0
          var end = 0
          var ni = 1
          // Walks cumulative ranges. With weights 3, 5, 2 the total is 10: a random value of 0–2
          // falls below start 3 and picks the first, 3–7 lands in [3,8) and picks the second, and
          // 8–9 lands in [8,10) and picks the third. Setting ni past the size ends the loop after
          // a hit.
          while (ni < wxpays.size) {
            if (ni == 1) {
            start = wxpays(ni - 1).getWeight()
            end = wxpays(ni - 1).getWeight() + wxpays(ni).getWeight()
            } else {
            start = end;
            end = start + wxpays.get(ni).getWeight();
            }
             if (random >= start && random < end) {
                  wx = wxpays.get(ni)
                  ni = wxpays.size + 1
             }else if (random < start) {
                  wx = wxpays.get(ni - 1)
                  ni = wxpays.size + 1
             }
            ni = ni + 1
          }
        }
      }

      // Same empty-list default and weighted draw as the WeChat branch, applied to Alipay
      // accounts.
      var ali: Alipaye = new Alipaye();

      if (!goodspaye.alipays.isEmpty()) {

          if (goodspaye.alipays.size() == 1) {

            ali = goodspaye.alipays.asScala.toList(0)

          } else {
            //支付宝支付配比
            var alipays = goodspaye.alipays.asScala.toList
            var totalWeight = 0
            alipays.foreach(a => totalWeight = totalWeight + a.getWeight())

            var random = new util.Random().nextInt(totalWeight);

            var start = 0
            var end = 0
            var ni = 1
            while (ni < alipays.size) {
              if (ni == 1) {
                start = alipays(ni - 1).getWeight()
                end = alipays(ni - 1).getWeight() + alipays(ni).getWeight()
              } else {
                start = end;
                end = start + alipays.get(ni).getWeight();
              }
              if (random >= start && random < end) {
                ali = alipays.get(ni)
                ni = alipays.size + 1
              } else if (random < start) {
                ali = alipays.get(ni - 1)
                ni = alipays.size + 1
              }
              ni = ni + 1
            }

          }
      }



      // 最后计算出的结果
      context.aliappid = ali.appid
      context.privatekey = ali.privatekey
      context.alipaypublickey = ali.alipaypublickey

      context.wxappid = wx.appid
      context.mchkey = wx.mchkey
      context.mchid = wx.mchid

      context.goodspaye = goodspaye
      context.alipayid=ali.id
      context.wxpayid=wx.id
      context.uid=wx.userid
      // phone is copied only when the request carries one; otherwise any value already on the
      // context is kept.
      if(context.request.phone!=null){
        context.phone=context.request.phone
      }


      println("最后计算_aliappid:" + context.aliappid)
      println("最后计算_wxappid:" + context.wxappid)
      println("最后计算_goodspaye:" + context.goodspaye)

      return goodspaye

    }
  }



}
