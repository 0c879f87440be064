/*
 * JSON request holding a user id and a picture URL. Field visibility is ANY, so Jackson can reach
 * the case class fields directly.
 */
package com.garnolix.server.scala.goods

import com.fasterxml.jackson.annotation.{ JsonAutoDetect, JsonProperty }
import io.swagger.annotations.{ ApiModel, ApiModelProperty }

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@ApiModel(description = "表名描述")
case class UpGoodsReq1(
  @ApiModelProperty(position = 1, example = "1232", value = "用户id")
  @JsonProperty("uid") uid: Long,
  @ApiModelProperty(position = 1, example = "1232", value = "图片URL")
  @JsonProperty("picurl") picurl: String
)
