/*
 * JSON body for createGoodspay: the link fields plus its channel list. The controller overwrites
 * goodspayid and goodsid in each channel before saving.
 */
package com.garnolix.server.scala.goods

import java.util.Date

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * uid becomes the link's userid, and each goodspayditch entry becomes one channel row.
 */
case class GoodspayCase(
  @JsonProperty("goodsid") goodsid: Long,
  @JsonProperty("paymentmodel") paymentmodel: Int,
  @JsonProperty("payment") payment: Long,
  @JsonProperty("fullphone") fullphone: String,
  @JsonProperty("expiremodel") expiremodel: String,
  @JsonProperty("expireendtime") expireendtime: Date,
  @JsonProperty("expiremillisecond") expiremillisecond: Long,
  @JsonProperty("starttime") starttime: Date,
  @JsonProperty("subject") subject: String,
  @JsonProperty("uid") uid: Long,
  @JsonProperty("shortname") shortname: String,
  @JsonProperty("remark") remark: String,
  @JsonProperty("goodspayditch") goodspayditch: Array[GoodspayditchCase])
