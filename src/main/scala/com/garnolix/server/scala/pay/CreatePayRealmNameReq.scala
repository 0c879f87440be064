package com.garnolix.server.scala.pay

import com.fasterxml.jackson.annotation.JsonProperty
import io.swagger.annotations.{ApiModel, ApiModelProperty}

/**
  * 创建支付域名
  */
@ApiModel(description = "创建支付域名")
case class CreatePayRealmNameReq(
                                 @ApiModelProperty(position = 1, example = "1232", value="uid") @JsonProperty("uid") val uid:Long,
                                 @ApiModelProperty(position = 1, example = "1232", value="url") @JsonProperty("url") val url:String,
                                 @ApiModelProperty(position = 1, example = "1232", value="remarks") @JsonProperty("remarks") val remarks:String,
                                 @ApiModelProperty(position = 1, example = "1232", value="appid") @JsonProperty("appid") val appid:String,
                                 @ApiModelProperty(position = 1, example = "1232", value="secret") @JsonProperty("secret") val secret:String,
                                )
