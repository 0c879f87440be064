/*
 * Channel data inside a GoodspayCase, also used as the argument of createGoodspayditch. goodsid
 * and goodspayid are vars so createGoodspay can overwrite them per channel, and goodspayid is
 * marked ApiIgnore for the API docs.
 */
package com.garnolix.server.scala.goods

import com.fasterxml.jackson.annotation.JsonProperty

import io.swagger.annotations.{ApiModel, ApiModelProperty}

/**
 * On create, status is stored as sent. upGoodspayditch builds its instances with status 0.
 */
@ApiModel(description = "创建商品橱窗")
case class GoodspayditchCase(
  @ApiModelProperty(position = 1, example = "1232", value = "goodsid")
  @JsonProperty("goodsid") var goodsid: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "goodspayid")
  @springfox.documentation.annotations.ApiIgnore
  @JsonProperty("goodspayid") var goodspayid: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "payname")
  @JsonProperty("payname") payname: String,
  @ApiModelProperty(position = 1, example = "1232", value = "optpay")
  @JsonProperty("optpay") optpay: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "random")
  @JsonProperty("random") random: String,
  @ApiModelProperty(position = 1, example = "1232", value = "appointpay")
  @JsonProperty("appointpay") appointpay: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "status")
  @JsonProperty("status") status: Int)
