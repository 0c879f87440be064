/*
 * Carries a pay-link request and turns it into the form the payment code uses. PayRequest is the
 * JSON body: Jackson binds each field by its property name, and Swagger annotations describe it.
 * toRequest turns its integer paytype into a PayTypeEnum and adds the caller's IP, building a
 * PayType whose fields get Java-style getters.
 */
package com.garnolix.server.scala.engine.contect

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnolix.server.payutils.enums.PayTypeEnum
import io.swagger.annotations.{ApiModel, ApiModelProperty}
import scala.annotation.meta.field
import scala.beans.BeanProperty

/**
  *
  * @param paytype 支付类型:1 微信支付,2 支付宝,其他 微信JS支付
  * @param ditch 渠道
  * @param studentid 学生id
  * @param goodsid 商品id
  */
@ApiModel(description = "获取支付链接---通用版本1.0.2版本--风控版本")
case class PayRequest(@JsonProperty("paytype") @(ApiModelProperty@field)(position = 1, example = "1232", value = "paytype") paytype: Int,
                      @JsonProperty("studentid") @(ApiModelProperty@field)(position = 1, example = "1232", value = "studentid") studentid: String,
                      @JsonProperty("ditch") @(ApiModelProperty@field)(position = 1, example = "1232", value = "ditch") ditch: String,
                      @JsonProperty("goodsid") @(ApiModelProperty@field)(position = 1, example = "1232", value = "goodsid") goodsid: Long,
                      @JsonProperty("phone") @(ApiModelProperty@field)(position = 1, example = "1232", value = "phone") phone: String,
                      @JsonProperty("openid") @(ApiModelProperty@field)(position = 1, example = "1232", value = "openid") openid: String,
                      @JsonProperty("nickname") @(ApiModelProperty@field)(position = 1, example = "1232", value = "nickname") nickname: String,
                      @JsonProperty("headimgurl") @(ApiModelProperty@field)(position = 1, example = "1232", value = "headimgurl") headimgurl: String) {
  /**
   * The ip is not part of the JSON body and must come from the caller. Every other field is copied
   * unchanged, and the only conversion is paytype to an enum.
   */
  def toRequest(ip: String): PayType = {
    // WXPAY's status is checked first, then ALIPAY's. Any value matching neither, say 7, falls
    // through to WXJSPAY, so an unknown paytype never fails here.
    if (paytype == PayTypeEnum.WXPAY.getStatus) PayType(PayTypeEnum.WXPAY, studentid, ditch, goodsid, phone, ip, openid, nickname, headimgurl)
    else if (paytype == PayTypeEnum.ALIPAY.getStatus) PayType(PayTypeEnum.ALIPAY, studentid, ditch, goodsid, phone, ip, openid, nickname, headimgurl)
    else PayType(PayTypeEnum.WXJSPAY, studentid, ditch, goodsid, phone, ip, openid, nickname, headimgurl)
  }

}

case class PayType(@BeanProperty paytypeenum: PayTypeEnum,
                   @BeanProperty studentid: String,
                   @BeanProperty ditch: String,
                   @BeanProperty goodsid: Long,
                   @BeanProperty phone: String,
                   @BeanProperty ip: String,
                   @BeanProperty openid: String,
                   @BeanProperty nickname: String,
                   @BeanProperty headimgurl: String
                  )
