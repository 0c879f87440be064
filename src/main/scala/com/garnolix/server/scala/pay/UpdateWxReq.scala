/*
 * JSON body for updatewx: id picks the Wxpay1 row, and uid must equal that row's userid or the
 * request changes nothing.
 */
package com.garnolix.server.scala.pay

import com.fasterxml.jackson.annotation.JsonProperty
import io.swagger.annotations.{ApiModel, ApiModelProperty}

import scala.annotation.meta.field

/**
 * name, appid, mchid, mchkey and the boxed paystate, amount and weight are applied only when
 * non-null, so a client sends null for anything it wants to keep. For example, id 9, uid "5",
 * mchkey "k2" and the other optional fields null replaces only the merchant key of row 9, provided
 * its userid is "5". An id of 0 raises BAD_REQUEST.
 */
@ApiModel(description = "创建微信支付渠道")
case class UpdateWxReq(@JsonProperty("uid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "uid") uid: String,
                       @JsonProperty("id") @(ApiModelProperty @field)(position = 1, example = "1232", value = "id") id: Long,
                       @JsonProperty("appid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "appid") appid: String,
                       @JsonProperty("name") @(ApiModelProperty @field)(position = 1, example = "1232", value = "name") name: String,
                       @JsonProperty("mchid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "mchid") mchid: String,
                       @JsonProperty("mchkey") @(ApiModelProperty @field)(position = 1, example = "1232", value = "mchkey") mchkey: String,
                       @JsonProperty("paytype") @(ApiModelProperty @field)(position = 1, example = "1232", value = "paytype") paytype: Int,
                       @JsonProperty("server_url") @(ApiModelProperty @field)(position = 1, example = "1232", value = "server_url") server_url: String,
                       @JsonProperty("paystate") @(ApiModelProperty @field)(position = 1, example = "1232", value = "paystate") paystate: Integer,
                       @JsonProperty("amount") @(ApiModelProperty @field)(position = 1, example = "1232", value = "金额") amount: java.lang.Long,
                       @JsonProperty("weight") @(ApiModelProperty @field)(position = 1, example = "1232", value = "权重") weight: Integer,
                       @JsonProperty("status") @(ApiModelProperty @field)(position = 1, example = "1232", value = "状态") status: Int)
