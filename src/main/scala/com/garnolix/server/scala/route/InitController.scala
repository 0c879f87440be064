/*
 * Answers POST /init/list-menus with the menus of type 1 and status 0, wrapped in a JsonResult.
 * BackOfficeTest shows that rows of another type, or with status 1, are left out.
 */
package com.garnolix.server.scala.route

import javax.annotation.Resource
import com.garnolix.server.web.json.JsonResult
import io.swagger.annotations.Api
import org.springframework.web.bind.annotation.{CrossOrigin, PostMapping, RequestMapping, RestController}

import scala.beans.BeanProperty

/**
 * 路由初始化
 */
@Api(tags = Array("路由初始化"), value = "API")
@RestController
@RequestMapping(Array("/init/"))
@CrossOrigin
class InitController {
  @Resource
  @BeanProperty
  var mr: MenuinitRepository = _

  @PostMapping(Array("/list-menus"))
  def getroute(): JsonResult = {
    val menuinits = mr.findByTypesAndStatus(1, 0)
    new JsonResult(menuinits)
  }
}
