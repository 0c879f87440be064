/*
 * Rejects every WeChat and Alipay entry when killIP flags the request's IP, so one check empties
 * both lists for that request.
 */
package com.garnolix.server.scala.engine.filter

import javax.annotation.Resource

import com.garnolix.server.redis.AmountRedis
import com.garnolix.server.scala.engine.contect.Context
import com.garnolix.server.scala.engine.service.{Alipaye, Wxpaye}
import org.springframework.stereotype.Component

import scala.beans.BeanProperty

@Component
class IpFilter extends AbstractFilter {
  @Resource
  @BeanProperty
  var amountredis: AmountRedis = _

  override def WxisAccept(context: Context, wxpaye: Wxpaye): Boolean = {
    // The result depends only on the request IP, not on the entry being tested.
    !amountredis.killIP(context.request.ip)
  }

  override def AliisAccept(context: Context, alipaye: Alipaye): Boolean = {
    !amountredis.killIP(context.request.ip)

  }
}
