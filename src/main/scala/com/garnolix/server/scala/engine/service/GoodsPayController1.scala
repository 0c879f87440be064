/*
 * REST endpoint mapped at POST /t/t that looks up the Goodspaye with the given id and status 0 and
 * prints it to standard output, returning no body.
 */
package com.garnolix.server.scala.engine.service

import javax.annotation.Resource

import io.swagger.annotations.Api
import org.springframework.web.bind.annotation.CrossOrigin

import org.springframework.web.bind.annotation._

import scala.beans.BeanProperty

@Api(tags = Array("商品映射"), value = "API", hidden = true)
@RestController
@RequestMapping(Array("/t/"))
@CrossOrigin
class GoodsPayController1 {
  @BeanProperty
  @Resource
  var gpr: GoodspayRepositorye = _

  @PostMapping(Array("t"))
  @ResponseBody
  def getgoods(id: Long): Unit = {
    // When no row matches, the derived query returns null, and println prints "null".
    val goodspayes: Goodspaye = gpr.findByIdAndStatus(id, 0)
    println(goodspayes)
  }

}
