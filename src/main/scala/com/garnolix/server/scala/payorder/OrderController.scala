/*
 * Exposes two POST endpoints under /orders/ that read payment orders for one merchant through
 * PayOrderRepository and wrap each result in a JsonResult.
 */
package com.garnolix.server.scala.payorder

import com.garnolix.server.web.json.JsonResult
import io.swagger.annotations.{Api, ApiOperation}
import javax.annotation.Resource
import org.springframework.data.domain.{PageRequest, Sort}
import org.springframework.web.bind.annotation._

import scala.beans.BeanProperty

@Api(tags = Array("订单查询"), value = "API", hidden = true)
@RestController
@RequestMapping(Array("/orders/"))
@CrossOrigin
class OrderController {
  @Resource
  @BeanProperty
  var por: PayOrderRepository = _

  @ApiOperation(value = "分页查询所有", notes = "")
  @PostMapping(Array("findall"))
  @ResponseBody
  def getorder(@RequestParam uid: Int, @RequestParam page: Int, @RequestParam size: Int): JsonResult = {
    // The client sends 1-based pages: page=1, size=20 becomes PageRequest index 0, covering rows 0
    // to 19, sorted by id descending.
    val request = PageRequest.of(page - 1, size, Sort.Direction.DESC, "id") //排序
    new JsonResult(por.findAllByMerchantidOrderByIdDesc(uid,request))
  }
  @ApiOperation(value = "精确查询订单", notes = "")
  @PostMapping(Array("findorderid"))
  @ResponseBody
  def getOrderNo(@RequestParam uid: Long, @RequestParam orderid: Long): JsonResult = {
    // Both the order id and the merchant id must match, so an order id that belongs to another
    // merchant finds no row.
    new JsonResult(por.findByIdAndMerchantid(orderid, uid))
  }
}
