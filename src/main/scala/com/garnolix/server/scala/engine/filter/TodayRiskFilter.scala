/*
 * Drops entries whose appid has today's pay status recorded as "1", looked up per channel with
 * today's date string.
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
class TodayRiskFilter extends  AbstractFilter{
  @Resource
  @BeanProperty
  var  amountredis : AmountRedis= _



  override def WxisAccept(context: Context, wxpaye: Wxpaye): Boolean = {
    var str=amountredis.WxgetTodayPayStatus(TimeUtilss.gettoday_tostring(),wxpaye.appid)
    println("当天风控")
    // Any other value, including null, keeps the entry, because Scala's != on strings compares
    // with equals and is null-safe.
    str != "1"
  }

  override def AliisAccept(context: Context, alipaye: Alipaye): Boolean = {
    var str=amountredis.AligetTodayPayStatus(TimeUtilss.gettoday_tostring(),alipaye.appid)
    println("当天风控")
    str != "1"
  }
}
