/*
 * Carries one pay request through processing. The service, the request type and the URL pair are
 * set at construction, while the app ids, merchant keys, record and user details start as null or
 * 0 until a caller fills them.
 */
package com.garnolix.server.scala.engine.contect

import com.garnolix.server.scala.engine.service.{GoodsPayService, Goodspaye}

import scala.beans.BeanProperty

class Context(@BeanProperty var goodspayservice:GoodsPayService,@BeanProperty val request:PayType,@BeanProperty  var payurl:PayUrl ){
  @BeanProperty var payLink:String=_
  @BeanProperty var aliappid:String=_
  @BeanProperty var wxappid:String=_
  @BeanProperty var wxappid2:String=_
  @BeanProperty var mchid:String=_
  @BeanProperty var mchkey:String=_
  @BeanProperty var privatekey:String=_
  @BeanProperty var alipaypublickey:String=_
  @BeanProperty var goodspaye:Goodspaye=_

  /**
   * These numeric ids default to 0, so 0 here cannot be told apart from unset.
   */
  @BeanProperty var wxpayid:Long=_
  @BeanProperty var alipayid:Long=_
  @BeanProperty var phone:String=_
  @BeanProperty var uid:Long=_

}
//a:支付宝 ,w:微信
case class PayUrl (  @BeanProperty var aliurl:AnyRef,  @BeanProperty var wxurl:AnyRef)
