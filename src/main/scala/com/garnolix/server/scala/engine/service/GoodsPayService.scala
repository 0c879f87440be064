/*
 * Wraps GoodsCache: a scheduled job and a manual call both reload the cache, and lookups read from
 * it, returning either all payment-link sets or one by goods id.
 */
package com.garnolix.server.scala.engine.service

import javax.annotation.Resource
import org.slf4j.LoggerFactory
import org.springframework.scheduling.annotation.Scheduled
import org.springframework.stereotype.Service
import scala.beans.BeanProperty
import  scala.jdk.CollectionConverters._
import com.garnolix.server.scala.engine.cache.GoodsCache
/**
 * 商品支付链接的相关操作
 */
@Service
class GoodsPayService {
  @Resource
  @BeanProperty
  var goodscache : GoodsCache = _

  val log = LoggerFactory.getLogger(classOf[GoodsPayService])

  /**
   * 定时加载商品相关支付的数据(每隔五分钟)
   */
  @Scheduled(cron ="1 */5 * * * *")
  def init = {
     // The cron fires at second 1 of every fifth minute, because Spring cron fields start with
     // seconds.
     log.info("加载商品支付链接数据")
     goodscache.init()
  }

  /**
   * 手动加载数据
   */
  def lading() ={
    log.info("手动触发加载商品支付链接数据")
    goodscache.init()
  }

  /**
   * 获取所有的商品支付链接
   */
  def  getGoodsPay() :List[Goodspaye] = goodscache.getgoodsPayeList.asScala.toList

  /**
   * 根据商品id获取
   */
   def getGoodsPayById( id :String) : Goodspaye = goodscache.get(id)

}
