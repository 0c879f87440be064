/*
 * JSON body for the createwx endpoint, bound by Jackson under the given property names and
 * described to Swagger through field-level annotations.
 */
package com.garnolix.server.scala.pay

import com.fasterxml.jackson.annotation.JsonProperty
import io.swagger.annotations.{ApiModel, ApiModelProperty}

import scala.annotation.meta.field

/**
 * createwx maps uid to userid and copies name, appid, mchid, mchkey and paytype into a new Wxpay1,
 * with paystate 0, weight 1, amount 500000 and status 0.
 */
@ApiModel(description = "创建微信支付渠道")
case class CreateWxReq(@JsonProperty("uid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "uid") uid: String,
                       @JsonProperty("appid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "appid") appid: String,
                       @JsonProperty("name") @(ApiModelProperty @field)(position = 1, example = "test", value = "姓名") name: String,
                       @JsonProperty("mchid") @(ApiModelProperty @field)(position = 1, example = "12313asd", value = "商户id") mchid: String,
                       @JsonProperty("mchkey") @(ApiModelProperty @field)(position = 1, example = "key", value = "微信key") mchkey: String,
                       @JsonProperty("paytype") @(ApiModelProperty @field)(position = 1, example = "1", value = "支付类型") paytype: Int,
                       @JsonProperty("server_url") @(ApiModelProperty @field)(position = 1, example = "url", value = "url") server_url: String)
