/*
 * Removes entries whose appid AmountRedis reports as forced out, with a separate check for WeChat
 * and for Alipay.
 */
package com.garnolix.server.scala.engine.filter

import javax.annotation.Resource

import com.garnolix.server.redis.AmountRedis
import com.garnolix.server.scala.engine.contect.Context
import com.garnolix.server.scala.engine.service.{Alipaye, Wxpaye}
import org.springframework.stereotype.Component

import scala.beans.BeanProperty

@Component
class  RiskFilter extends  AbstractFilter{
  @Resource
  @BeanProperty
  var  amountredis : AmountRedis= _



  override def WxisAccept(context: Context, wxpaye: Wxpaye): Boolean = {
    println("微信主风控")
     // An appid that if_WxForceout flags is dropped, and a line is printed to standard output for
     // each entry checked.
     !amountredis.if_WxForceout(wxpaye.appid)
  }

  override def AliisAccept(context: Context, alipaye: Alipaye): Boolean = {
    println("支付宝主风控")
    !amountredis.if_AliForceout(alipaye.appid)
  }
}
