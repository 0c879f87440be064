/*
 * One channel change inside UpGoodspayReq: id names the status 0 channel to retire, and the other
 * fields seed its replacement.
 */
package com.garnolix.server.scala.goods

import com.fasterxml.jackson.annotation.JsonProperty

import io.swagger.annotations.{ApiModel, ApiModelProperty}

/**
 * random is an Int here and is stored as its decimal text, so 42 becomes "42". A channel id that
 * is missing or already retired makes upGoodspayditch throw.
 */
@ApiModel(description = "更新商品橱窗渠道")
case class UpGoodspayditchReq(
  @ApiModelProperty(position = 1, example = "1232", value = "id")
  @JsonProperty("id") var id: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "payname")
  @JsonProperty("payname") payname: String,
  @ApiModelProperty(position = 1, example = "1232", value = "optpay")
  @JsonProperty("optpay") optpay: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "random")
  @JsonProperty("random") random: Int,
  @ApiModelProperty(position = 1, example = "1232", value = "appointpay")
  @JsonProperty("appointpay") appointpay: Long)
