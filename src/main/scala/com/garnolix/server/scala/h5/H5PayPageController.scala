/*
 * Serves the data an H5 pay page needs for one pay link. getPayList first finds the pay link with
 * status 0 by the request's goodsid. It then finds the goods with status 0 that the link names,
 * and the pay settings from the cache, falling back to the repository. It copies fields from all
 * three into a GetPayListRes wrapped in a JsonResult. The repositories and the service are
 * injected by Spring through @Resource before any request reaches the controller.
 */
package com.garnolix.server.scala.h5

import java.util.Date
import javax.annotation.Resource

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnolix.server.scala.engine.service.{GoodsPayService, GoodspayRepositorye, Goodspaye}
import com.garnolix.server.scala.goods.{GoodsRepository, GoodspayRepository}
import com.garnolix.server.scala.payorder.OrderServer
import com.garnolix.server.web.json.JsonResult
import io.swagger.annotations._
import org.springframework.web.bind.annotation._

import scala.beans.BeanProperty

@Api(tags = Array("获取H5页面参数"), value = "API", hidden = true)
@RestController
@RequestMapping(Array("/unitePay/"))
@CrossOrigin
class H5PayPageController {
  @BeanProperty
  @Resource
  var os: OrderServer = _

  @BeanProperty
  @Resource
  var gpr: GoodspayRepository = _

  @BeanProperty
  @Resource
  var gper: GoodspayRepositorye = _

  @BeanProperty
  @Resource
  var gr: GoodsRepository = _

  @BeanProperty
  @Resource
  var gps: GoodsPayService = _

  @ApiOperation(value = "获取支付页面的参数", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "payreq", value = "支付页面的参数", required = true, dataType = "GetPayListReq")
  ))
  /**
   * Mapped to POST /unitePay/getPayList. The request is read from a JSON body, and only its
   * goodsid is used.
   */
  @PostMapping(Array("getPayList"))
  @ResponseBody
  def getPayList(@RequestBody payreq: GetPayListReq): JsonResult = {
    println("----获取H5页面信息----")
    // The request's goodsid is looked up as the id of the pay-link record. That record's own
    // goodsid then selects the goods, so the two ids differ.
    val gp = gpr.findByIdAndStatus(payreq.goodsid, 0)
    // An unknown link, or one whose status isn't 0, yields null. Spring writes that as an empty
    // answer with no JsonResult wrapper.
    if (gp == null) return null
    val gid = gp.getGoodsid
    val goods = gr.findByGoodsidAndStatus(gid, 0)
    // Pay details are read from the cache first, keyed by the goods id as a string, and fall back
    // to the repository record with status 0 when the cache returns null.
    var gpp: Goodspaye = gps.getGoodsPayById(payreq.goodsid.toString)
    if (gpp == null) {
      println("---缓存中没有这个信息,使用兜底方案------")
      gpp = gper.findByIdAndStatus(payreq.goodsid, 0)
    }
    // The appId and url sent to the page come from the pay domain attached to the pay settings,
    // not from the goods or the link.
    val appId: String = gpp.payrealmname.appid
    val url: String = gpp.payrealmname.url
    // Both prices are sent as strings via toString rather than as numbers.
    val res = new GetPayListRes(goods.subject, goods.shortname, goods.picurl, goods.body, gp.payment.toString, goods.markingprice.toString, gp.fullphone, gp.expireendtime, appId, url)
    return new JsonResult(res)
  }


}

/**
 * getPayList reads only goodsid from this request.
 */
@ApiModel(description = "获取支付页面的参数")
case class GetPayListReq(@ApiModelProperty(position = 1, example = "1232", value = "studentid") @JsonProperty("studentid") studentid: String,
                         @ApiModelProperty(position = 1, example = "1232", value = "ditch") @JsonProperty("ditch") ditch: String,
                         @ApiModelProperty(position = 1, example = "1232", value = "goodsid") @JsonProperty("goodsid") goodsid: Long,
                         @ApiModelProperty(position = 1, example = "1232", value = "phone") @JsonProperty("phone") phone: String)

case class GetPayListRes(@BeanProperty subject: String, @BeanProperty short_name: String, @BeanProperty pic_url: String, @BeanProperty body: String, @BeanProperty price: String, @BeanProperty marking_price: String, getphone: String, @BeanProperty endtime: Date, @BeanProperty appId: String, @BeanProperty url: String)

/**
 * Pairs an address with a display name. The JSON key is Url with a capital U, unlike Wxpay's url.
 */
case class Alipay(@ApiModelProperty(position = 1, example = "1232", value = "Url") @JsonProperty("Url") Url: String,
                  @ApiModelProperty(position = 1, example = "1232", value = "name") @JsonProperty("name") name: String)

case class Wxpay(@ApiModelProperty(position = 1, example = "1232", value = "url") @JsonProperty("url") url: String,
                 @ApiModelProperty(position = 1, example = "1232", value = "name") @JsonProperty("name") name: String)
