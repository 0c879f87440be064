/*
 * Exposes POST endpoints under /user/ that pass request parameters to UserService and wrap its
 * Boolean result in a JsonResult. Each handler only delegates to the service, which does the
 * hashing and the lookups.
 */
package com.garnolix.server.scala.shiro

import javax.annotation.Resource
import org.springframework.web.bind.annotation._
import com.garnolix.server.web.json.JsonResult
import io.swagger.annotations.Api
import scala.beans.BeanProperty

@Api(tags=Array("用户"),value="API",hidden=true)
@RestController
@RequestMapping(Array("/user/"))
@CrossOrigin
class UserController {
  @Resource
  @BeanProperty
  var us:UserService=_
  /**
   * The wrapped result is false when no user has the given id.
   */
  @PostMapping(Array("setpwd"))
  @ResponseBody
  def setpwd(id:Long,pwd:String):JsonResult={
    new JsonResult(us.setpwd(id,pwd))
  }
  @PostMapping(Array("initpwd"))
  @ResponseBody
  def initpwd(username:String):JsonResult={
   new JsonResult(us.initpwd(username))
  }
  @PostMapping(Array("register"))
  @ResponseBody
  def register(username:String,pwd:String):JsonResult={
   new JsonResult(us.register(username,pwd))
  }
}
