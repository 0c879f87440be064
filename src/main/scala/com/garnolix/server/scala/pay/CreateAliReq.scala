/*
 * JSON body for the createali endpoint: Jackson binds the listed property names, and the
 * field-level Swagger annotations describe each property in the API docs.
 */
package com.garnolix.server.scala.pay

import com.fasterxml.jackson.annotation.JsonProperty
import io.swagger.annotations.{ApiModel, ApiModelProperty}

import scala.annotation.meta.field

/**
 * createali copies uid (as the row's userid), name, appid, both keys and paytype into a new
 * Alipay1, and fills in paystate 0, weight 1, amount 500000 and status 0.
 */
@ApiModel(description = "创建微信支付渠道")
case class CreateAliReq(@JsonProperty("uid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "uid") uid: String,
                        @JsonProperty("name") @(ApiModelProperty @field)(position = 1, example = "1232", value = "name") name: String,
                        @JsonProperty("appid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "appid") appid: String,
                        @JsonProperty("privatekey") @(ApiModelProperty @field)(position = 1, example = "1232", value = "密钥") privatekey: String,
                        @JsonProperty("alipaypublickey") @(ApiModelProperty @field)(position = 1, example = "1232", value = "alipaypublickey") alipaypublickey: String,
                        @JsonProperty("paytype") @(ApiModelProperty @field)(position = 1, example = "1232", value = "paytype") paytype: Int,
                        @JsonProperty("server_url") @(ApiModelProperty @field)(position = 1, example = "1232", value = "server_url") server_url: String)
