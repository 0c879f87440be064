/*
 * Builds the final payment link for a request: it looks up the goods entry by the request's goods
 * id, narrows it through PayFilterService, then lets OptisizingSelectionService pick the result.
 */
package com.garnolix.server.scala.engine.service

import javax.annotation.Resource
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.redis.core.StringRedisTemplate
import org.springframework.stereotype.Service
import scala.beans.BeanProperty
import com.garnolix.server.scala.engine.contect.Context
/**
 * 拉取支付链接
 */
@Service
class OnloadPayLink {

  @Resource
  @BeanProperty
    var payfilterservice : PayFilterService = _
  @Resource
  @BeanProperty
    var optisizingSelectionService:OptisizingSelectionService = _
  @Resource
  @BeanProperty
  var goodspayservice : GoodsPayService= _

   @Autowired
   var stringredistemplate: StringRedisTemplate = _

  /**
   * 得到最后支付链接
   */
  def process(context: Context ) : Goodspaye = {

    // The numeric goods id is turned into its decimal string, which is the key passed to the cache
    // lookup.
    var goodspaye = goodspayservice.getGoodsPayById(java.lang.Long.toString(context.request.goodsid))
     goodspaye =  payfilterservice.filter(context,goodspaye)
    optisizingSelectionService.optisize(goodspaye,context)
  }

}
