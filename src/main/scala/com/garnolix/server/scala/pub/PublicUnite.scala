/*
 * Serves POST /pub/getid, which returns in a JsonResult the next id from an IdWorker newly built
 * for each request.
 */
package com.garnolix.server.scala.pub

import com.garnolix.server.utils.IdWorker
import com.garnolix.server.web.json.JsonResult
import io.swagger.annotations.{Api, ApiOperation}
import org.springframework.web.bind.annotation._

/**
 * 公共服务
 */
@Api(tags = Array("统一接口:公共服务"), value = "API", hidden = true)
@RestController
@RequestMapping(Array("/pub/"))
@CrossOrigin
class PublicUnite {
  @ApiOperation(value = "获取(学生/其他)的Id", notes = "")
  @PostMapping(Array("getid"))
  @ResponseBody
  def getId(): JsonResult = {
    new JsonResult(new IdWorker().nextId)
  }
}
