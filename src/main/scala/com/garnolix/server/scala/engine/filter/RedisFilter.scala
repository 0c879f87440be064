/*
 * Both predicates return true here, so running this filter keeps the WeChat and Alipay lists at
 * their full contents.
 */
package com.garnolix.server.scala.engine.filter

import com.garnolix.server.scala.engine.contect.Context
import com.garnolix.server.scala.engine.service.{Alipaye, Wxpaye}
import org.springframework.stereotype.Component

@Component
class  RedisFilter extends  AbstractFilter{
  override def WxisAccept(context: Context, wxpaye: Wxpaye): Boolean = {
    true
  }

  override def AliisAccept(context: Context, alipaye: Alipaye): Boolean = {
    true
  }
}
