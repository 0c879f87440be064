/*
 * JSON body for updateali, bound by Jackson to the listed names. id selects the Alipay1 row, and
 * uid must equal that row's userid for anything to change.
 */
package com.garnolix.server.scala.pay

import com.fasterxml.jackson.annotation.JsonProperty
import io.swagger.annotations.{ApiModel, ApiModelProperty}

import scala.annotation.meta.field

/**
 * The string fields and the boxed paystate, amount and weight may be null, and updateali then
 * keeps the stored value. For example, id 7, uid "42", weight 3 and the other optional fields null
 * changes only the weight of row 7, provided its userid is "42". An id of 0 raises BAD_REQUEST.
 */
@ApiModel(description = "创建微信支付渠道")
case class UpdateAliReq(@JsonProperty("uid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "uid") uid: String,
                        @JsonProperty("id") @(ApiModelProperty @field)(position = 1, example = "1232", value = "id") id: Long,
                        @JsonProperty("name") @(ApiModelProperty @field)(position = 1, example = "1232", value = "name") name: String,
                        @JsonProperty("appid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "appid") appid: String,
                        @JsonProperty("privatekey") @(ApiModelProperty @field)(position = 1, example = "1232", value = "privatekey") privatekey: String,
                        @JsonProperty("alipaypublickey") @(ApiModelProperty @field)(position = 1, example = "1232", value = "alipaypublickey") alipaypublickey: String,
                        @JsonProperty("paytype") @(ApiModelProperty @field)(position = 1, example = "1", value = "支付类型") paytype: Int,
                        @JsonProperty("paystate") @(ApiModelProperty @field)(position = 1, example = "1232", value = "支付状态") paystate: Integer,
                        @JsonProperty("amount") @(ApiModelProperty @field)(position = 1, example = "1232", value = "金额") amount: java.lang.Long,
                        @JsonProperty("server_url") @(ApiModelProperty @field)(position = 1, example = "1232", value = "不填") server_url: String,
                        @JsonProperty("weight") @(ApiModelProperty @field)(position = 1, example = "1232", value = "权重") weight: Integer,
                        @JsonProperty("status") @(ApiModelProperty @field)(position = 1, example = "1232", value = "状态") status: Int)
