/*
 * Base for payment-link filters, which narrow a Goodspaye's WeChat and Alipay lists by per-item
 * predicates that subclasses supply.
 */
package com.garnolix.server.scala.engine.filter

import com.garnolix.server.scala.engine.contect.Context
import com.garnolix.server.scala.engine.service.{Alipaye, Goodspaye, Wxpaye}

import scala.jdk.CollectionConverters._

/**
 *  支付链接的过滤
  */
abstract  class AbstractFilter {
  /**
   * Reassigns both lists on the same object, keeping items whose predicate is true, and returns
   * that same object.
   */
  def filter(context: Context, goodspays:Goodspaye) : Goodspaye = {
    goodspays.wxpayes = goodspays.wxpayes.asScala.filter(WxisAccept(context,_)).asJava
    goodspays.alipays = goodspays.alipays.asScala.filter(AliisAccept(context,_)).asJava
    goodspays
  }
  def WxisAccept(context: Context,wxpaye: Wxpaye) : Boolean
  def AliisAccept(context: Context,alipaye: Alipaye) : Boolean
}
