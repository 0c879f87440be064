/*
 * Lets a merchant create, list and update pay domains, each holding a url, remarks, appid and
 * secret, through PayRealmNameRepository. Listing and the ownership check on update both use
 * findByUseridAndStatus(uid, 0), so they see the same set of records. An update is saved only when
 * its id is already in that set, so a user can't overwrite another user's domain.
 */
package com.garnolix.server.scala.pay

import com.garnolix.server.utils.IdWorker
import com.garnolix.server.web.err.{GlobalErrorCodeConstants, ServiceException}
import com.garnolix.server.web.json.JsonResult
import io.swagger.annotations.{Api, ApiImplicitParam, ApiImplicitParams, ApiOperation}
import javax.annotation.Resource
import org.springframework.web.bind.annotation.{CrossOrigin, PostMapping, RequestBody, RequestMapping, ResponseBody, RestController}

import scala.beans.BeanProperty
import scala.jdk.CollectionConverters._

@Api(tags = Array("支付支付配制"), value = "API", hidden = true)
@RestController
@RequestMapping(Array("/pay/"))
@CrossOrigin
class PayRealmNameController {

  @BeanProperty
  @Resource
  var prnr: PayRealmNameRepository = _

  /**
    * 创建支付域名
    */
  @ApiOperation(value = "创建支付域名", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "req", value = "支付域名", required = true, dataType = "CreatePayRealmNameReq")
  ))
  @PostMapping(Array("createrealmname"))
  @ResponseBody
  def createrealmname(@RequestBody req: CreatePayRealmNameReq): JsonResult = {
    // A new IdWorker is built on every call. The id it gives becomes the domain's key, and select
    // later returns it as id.
    val id = new IdWorker().nextId()
    prnr.save(new PayRealmName().toEntity(id, req.uid, null, req.url, req.remarks, 0, req.appid, req.secret))
    new JsonResult("ok")
  }

  /**
    * 查询所有支付域名
    */
  @ApiOperation(value = "查询所有支付域名", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "uid", value = "uid", required = true, dataType = "Long")
  ))
  @PostMapping(Array("selectrealmname"))
  @ResponseBody
  def select(uid:Long): JsonResult = {
    new JsonResult(prnr.findByUseridAndStatus(uid, 0))
  }

  /**
    * 更新支付域名
    */
  @ApiOperation(value = "更新支付域名", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "req", value = "支付域名实体类", required = true, dataType = "UpdatePayRealmNameReq")
  ))
  @PostMapping(Array("updaterealmname"))
  @ResponseBody
  def updaterealmname(@RequestBody req: UpdatePayRealmNameReq): JsonResult = {
    val id = req.id
    val uid = req.uid
    val e = prnr.findByUseridAndStatus(uid, 0)
    // An id missing from this user's list fails with BAD_REQUEST before anything is saved. That
    // covers an unknown id and another user's id alike.
    if(!e.asScala.exists(_.id == id)){
      throw new ServiceException(GlobalErrorCodeConstants.BAD_REQUEST)
    }
    // Saving under the existing id overwrites that record with the request's values instead of
    // adding a new one.
    prnr.save(new PayRealmName().toEntity(req.id, req.uid, null, req.url, req.remarks, 0, req.appid, req.secret))
    new JsonResult("ok")
  }
}
