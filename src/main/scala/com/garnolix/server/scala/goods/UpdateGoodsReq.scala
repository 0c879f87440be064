/*
 * JSON body for updategoods: the create fields plus goodsid, goods_package_id and status. parent 0
 * updates a bundle, writes package rows from sub and stores goods_package_id on the goods as text.
 * Any other parent value updates a single goods and does not read sub or goods_package_id.
 */
package com.garnolix.server.scala.goods

import com.fasterxml.jackson.annotation.JsonProperty

case class UpdateGoodsReq(
  //商品id
  @JsonProperty("goodsid") goodsid: Long,
  //租户id
  @JsonProperty("tenantid") tenantid: Long,
  //用户id
  @JsonProperty("uid") uid: Long,
  //商品组合id
  @JsonProperty("goods_package_id") goods_package_id: Long,
  //商品名
  @JsonProperty("subject") subject: String,
  //商品短标题
  @JsonProperty("shortname") shortname: String,
  //图片集合
  @JsonProperty("picurl") picurl: String,
  //商品内容
  @JsonProperty("body") body: String,
  //商品售价
  @JsonProperty("price") price: Long,
  //市场售价
  @JsonProperty("markingprice") markingprice: Long,
  //商品状态
  @JsonProperty("status") status: Int,
  //是否组合商品
  @JsonProperty("parent") parent: Int,
  //备注
  @JsonProperty("free") free: String,
  //子商品id
  @JsonProperty("sub") sub: Array[Long])
