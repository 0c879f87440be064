/*
 * JSON body for updategoodspay. id and uid select the status 0 link to edit, the other link fields
 * overwrite it, and each goodspayditch entry replaces one existing channel. fullphone and
 * expiremodel are Int here although Goodspay stores them as text, so 5 is saved as "5".
 */
package com.garnolix.server.scala.goods

import java.util.Date

import com.fasterxml.jackson.annotation.JsonProperty

import io.swagger.annotations.{ApiModel, ApiModelProperty}

/**
 * An id that does not name a status 0 link of uid gets BAD_REQUEST. status and expiremillisecond
 * are carried here, but updategoodspay does not copy them onto the link.
 */
@ApiModel(description = "更新商品橱窗")
case class UpGoodspayReq(
  @ApiModelProperty(position = 1, example = "1232", value = "id")
  @JsonProperty("id") id: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "goodsid")
  @JsonProperty("goodsid") goodsid: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "paymentmodel")
  @JsonProperty("paymentmodel") paymentmodel: Int,
  @ApiModelProperty(position = 1, example = "1232", value = "payment")
  @JsonProperty("payment") payment: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "fullphone")
  @JsonProperty("fullphone") fullphone: Int,
  @ApiModelProperty(position = 1, example = "1232", value = "expiremodel")
  @JsonProperty("expiremodel") expiremodel: Int,
  @ApiModelProperty(position = 1, example = "1232", value = "expireendtime")
  @JsonProperty("expireendtime") expireendtime: Date,
  @ApiModelProperty(position = 1, example = "1232", value = "expiremillisecond")
  @JsonProperty("expiremillisecond") expiremillisecond: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "starttime")
  @JsonProperty("starttime") starttime: Date,
  @ApiModelProperty(position = 1, example = "1232", value = "subject")
  @JsonProperty("subject") subject: String,
  @ApiModelProperty(position = 1, example = "1232", value = "uid")
  @JsonProperty("uid") uid: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "status")
  @JsonProperty("status") status: Int,
  @ApiModelProperty(position = 1, example = "1232", value = "shortname")
  @JsonProperty("shortname") shortname: String,
  @ApiModelProperty(position = 1, example = "1232", value = "remark")
  @JsonProperty("remark") remark: String,
  @ApiModelProperty(position = 1, example = "1232", value = "goodspayditch")
  @JsonProperty("goodspayditch") upgoodspayditchreq: Array[UpGoodspayditchReq])
