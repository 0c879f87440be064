/*
 * Spring REST controller under /aaa/, hidden from Swagger, that returns a fixed id, logs fields of
 * a posted A, and writes or reads the single Redis key "a" through an injected
 * StringRedisTemplate. The set and get handlers share only that key, so get sees whatever set last
 * stored.
 */
package com.garnolix.server.scala

import io.swagger.annotations.{ApiImplicitParam, ApiImplicitParams, ApiOperation, Api}
import javax.annotation.Resource
import org.springframework.data.redis.core.StringRedisTemplate
import org.springframework.web.bind.annotation.{ RequestMapping, RequestBody, PostMapping, GetMapping,RestController}
import springfox.documentation.annotations.ApiIgnore
import scala.annotation.meta.field

@RestController
@RequestMapping(value = Array("/aaa/"))
@Api(value = "API",tags = Array("demo"),hidden=true)
@ApiIgnore
class Demo {
  @Resource
  @scala.beans.BeanProperty
  var stringredistemplate: StringRedisTemplate = _

  /**
   * Mapped under the class prefix to GET /aaa/id; always answers the string "1".
   */
  @GetMapping(Array("id"))
  @ApiOperation(value = "id", notes = "",hidden = true)
  def getid()={"1"

  }

  @ApiOperation(value = "test", notes = "",hidden = true)
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "req", value = "支付实体类", required = true, dataType = "CreateWxReq"),
    new ApiImplicitParam(name = "title", value = "标题", required = true, dataType = "String"),
    new ApiImplicitParam(name = "content", value = "文本内容", required = true, dataType = "String"),
    new ApiImplicitParam(name = "p_type", value = "归类", required = true, dataType = "String"),
    new ApiImplicitParam(name = "mFile", value = "文档", required = true, dataType = "Array[MultipartFile]"),
    new ApiImplicitParam(name = "imgs", value = "图片", required = true, dataType = "Array[MultipartFile]")))
  @PostMapping(Array("tt"))
  def tt( @RequestBody a:A )={
    println("a:"+a)
          println("a.a:"+a.a)
          // Checking a.b for null first means a body without b prints "a.b.c:null" rather than
          // throwing.
          println("a.b.c:"+(if (a.b == null) null else a.b.c))
      "ok"

  }
  @PostMapping(Array("set"))
  def set()={
    // Writes the same key "a" that get reads, with no expiry set.
    stringredistemplate.opsForValue().set("a","a")
    "ok"
  }
  @PostMapping(Array("get"))
  def get()={
    // Returns null when key "a" does not exist in Redis.
    stringredistemplate.opsForValue().get("a")
  }
}
