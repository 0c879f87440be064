/*
 * Exposes POST endpoints under /tenant/, allows cross-origin calls, hides them from the Swagger
 * docs and wraps every answer in a JsonResult. The two lookups pass their request parameter and a
 * fixed status of 0 to the injected tenant and tenant-user repositories. The create and update
 * endpoints return an empty JsonResult.
 */
package com.garnolix.server.scala.pay

import javax.annotation.Resource
import org.springframework.web.bind.annotation.{CrossOrigin, PostMapping, RequestMapping, RestController}
import com.garnolix.server.web.json.JsonResult
import org.springframework.web.bind.annotation.ResponseBody
import scala.beans.BeanProperty
import io.swagger.annotations.Api

@Api(tags = Array {
  "商户版本---" + "2.0"
}, value = "API", hidden = true)
@RestController
@RequestMapping(Array("/tenant/"))
@CrossOrigin
class TenantController {

  @Resource
  @BeanProperty
  var tr: TenantRepository = _

  @Resource
  @BeanProperty
  var tur: TenantuserRepository = _


  /**
    * 创建租户
    *
    */
  @PostMapping(Array("create"))
  @ResponseBody def create(nick: String, title: String, content: String, p_type: Array[String], txturl: String, subtitle: String): JsonResult = {
    val t: Tenant = new Tenant
    t.setCreator("")
    t.setName("")
    t.setContactmobile("135***")

    new JsonResult()
  }

  /**
    * 按租户id查询状态为0的租户
    *
    */
  @PostMapping(Array("selecttenant"))
  @ResponseBody def select(tid: Long): JsonResult = {
    println(tid)
    // Only tenants with status 0 match, and an unknown id gives an empty list inside the result
    // rather than an error.
    return new JsonResult(tr.findByIdAndStatus(tid, 0))
  }

  @PostMapping(Array("selectuserid"))
  @ResponseBody def selectuserid(uid: Long): JsonResult = {
    println(uid)
    return new JsonResult(tur.findByUseridAndStatus(uid, 0))
  }

  /**
    * 更新租户
    *
    */
  @PostMapping(Array("update"))
  @ResponseBody def update(nick: String, title: String, content: String, p_type: Array[String], txturl: String, subtitle: String): JsonResult = {

    new JsonResult()
  }
}
