/*
 * Drops payment entries whose stored amount for today, looked up by user id and appid, has reached
 * the entry's own amount field.
 */
package com.garnolix.server.scala.engine.filter

import javax.annotation.Resource

import com.garnolix.server.redis.AmountRedis
import com.garnolix.server.scala.engine.contect.Context
import com.garnolix.server.scala.engine.service.{Alipaye, Wxpaye}
import com.garnolix.server.web.time.TimeUtilss
import org.springframework.stereotype.Component

import scala.beans.BeanProperty

@Component
class AmountRiskFilter  extends AbstractFilter {
  @Resource
  @BeanProperty
  var  amountredis : AmountRedis= _

  override def WxisAccept(context: Context, wxpaye: Wxpaye): Boolean = {
    // The lookup key is today's date string, the user id as decimal text and the appid.
    var amonut=amountredis.WxGetAmount(TimeUtilss.gettoday_tostring(),java.lang.Long.toString(wxpaye.userid),wxpaye.appid)
    println("wx_appid:"+wxpaye.appid)
    println("wx:"+wxpaye.amount)

    // An entry is kept only while the stored amount is strictly below its amount, so a stored 500
    // against an amount of 500 rejects it.
    amonut  < wxpaye.amount
  }

  override def AliisAccept(context: Context, alipaye: Alipaye): Boolean = {
    var amonut=amountredis.AliGetAmount(TimeUtilss.gettoday_tostring(),java.lang.Long.toString(alipaye.userid),alipaye.appid)

    println("ali_appid:"+alipaye.appid)
    println("ali:"+alipaye.amount)

    amonut < alipaye.amount

  }
}
