/*
 * Body shared by the disable and delete endpoints: payid selects the channel row, and uid, turned
 * into a string, must equal that row's userid.
 */
package com.garnolix.server.scala.pay

import com.fasterxml.jackson.annotation.JsonProperty
import io.swagger.annotations.{ApiModel, ApiModelProperty}

import scala.annotation.meta.field

@ApiModel(description = "支付参数")
case class DelPayReq(@JsonProperty("uid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "权重") uid: Long,
                     @JsonProperty("payid") @(ApiModelProperty @field)(position = 1, example = "1232", value = "权重") payid: Long)
