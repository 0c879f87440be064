/*
 * REST endpoints under /pay/ that list, create, update, toggle and soft-delete a user's Alipay and
 * WeChat channels. Per-channel lists and all writes use the Alipay1 and Wxpay1 repositories, keyed
 * by a string userid. select, findalipay and findwxpay instead load a Userpay together with its
 * eagerly fetched Alipay and Wxpay sets. Updates, toggles and deletes change a row only when its
 * userid equals the uid sent, and they reply the same way either way. Every read passes private
 * and merchant keys through mask before returning them.
 */
package com.garnolix.server.scala.pay

import java.util

import com.garnolix.server.web.err.{GlobalErrorCodeConstants, ServiceException}
import com.garnolix.server.web.json.JsonResult
import io.swagger.annotations.{Api, ApiImplicitParam, ApiImplicitParams, ApiOperation}
import javax.annotation.Resource
import org.springframework.web.bind.annotation._

import scala.beans.BeanProperty
import scala.jdk.CollectionConverters._

@Api(tags = Array("支付渠道"), value = "API")
@CrossOrigin
@RestController
@RequestMapping(Array("/pay/"))
class PayController {
  /**
   * Loads users with their Alipay and Wxpay sets for the grouped reads.
   */
  @Resource
  @BeanProperty
  var upr: UserpayRepository = _
  @Resource
  @BeanProperty
  var ar1: Alipay1Repository = _
  @Resource
  @BeanProperty
  var wr1: Wxpay1Repository = _

  @ApiOperation(value = "在支付配制中查询支付宝的详情", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "uid", value = "支付实体类", required = true, dataType = "String")))
  @PostMapping(Array("findAli1"))
  @ResponseBody
  def findAli1(uid: String): JsonResult = {
    var alipays: util.List[Alipay1] = ar1.findByUseridAndStatus(uid, 0)
    // An empty result becomes a null payload, unlike in findAli. Otherwise the rows come back in
    // reverse repository order.
    if (alipays.isEmpty) alipays = null
    else alipays = alipays.asScala.filter(x => {
      // masks the private key in place, keeps every entry
      x.alipaypublickey = x.alipaypublickey
      // mask turns a key of 15 or more characters into eight asterisks, and a shorter or null key
      // into null.
      x.privatekey = mask(x.privatekey)
      x.appid = x.appid
      true
    }).reverse.asJava
    new JsonResult(alipays)
  }

  @ApiOperation(value = "在支付配制中查询微信渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "uid", value = "支付实体类", required = true, dataType = "String")))
  @PostMapping(Array("findWX1"))
  @ResponseBody
  def findWx1(uid: String): JsonResult = {
    // Same flow as findAli1, for Wxpay1 rows.
    var wxpays: util.List[Wxpay1] = wr1.findByUseridAndStatus(uid, 0)
    if (wxpays.isEmpty) wxpays = null
    else
      wxpays = wxpays.asScala.filter(x => {
        // masks the merchant key in place, keeps every entry
        x.appid = x.appid
        x.mchid = x.mchid
        x.mchkey = mask(x.mchkey)
        true
      }).reverse.asJava
    new JsonResult(wxpays)
  }

  @ApiOperation(value = "查询支付宝渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "uid", value = "支付实体类", required = true, dataType = "String")))
  @PostMapping(Array("findAli"))
  @ResponseBody
  def findAli(uid: String): JsonResult = {
    var alipays: util.List[Alipay1] = ar1.findByUseridAndStatus(uid, 0)
    // An empty result becomes a fresh mutable list, so the placeholder below can still be
    // appended.
    if (alipays.isEmpty) alipays = new util.ArrayList[Alipay1]()
    else alipays = alipays.asScala.filter(x => {
      x.alipaypublickey = x.alipaypublickey
      x.privatekey = mask(x.privatekey)
      x.appid = x.appid
      true
    }).asJava
    // Placeholder entry that is not saved here. It carries id 0, which updateali rejects, and its
    // keys stay null.
    var alipay = new Alipay1
    alipay.id = 0
    alipay.name = "默认"
    alipay.paytype = 1
    alipays.add(alipay)
    // Reversing after the append puts the placeholder first: [A, B] becomes [A, B, default], then
    // [default, B, A].
    val res = alipays.asScala.reverse.asJava
    new JsonResult(res)
  }

  @ApiOperation(value = "查询微信渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "uid", value = "支付实体类", required = true, dataType = "String")))
  @PostMapping(Array("findWX"))
  @ResponseBody
  def findWx(uid: String): JsonResult = {
    var wxpays: util.List[Wxpay1] = wr1.findByUseridAndStatus(uid, 0)
    // Same flow as findAli, for Wxpay1 rows.
    if (wxpays.isEmpty) wxpays = new util.ArrayList[Wxpay1]()
    else wxpays = wxpays.asScala.filter(x => {
      x.appid = x.appid
      x.mchid = x.mchid
      x.mchkey = mask(x.mchkey)
      true
    }).asJava
    var wxpay = new Wxpay1
    wxpay.id = 0
    wxpay.name = "默认"
    wxpay.paytype = 1
    wxpays.add(wxpay)
    val res = wxpays.asScala.reverse.asJava
    new JsonResult(res)
  }

  @ApiOperation(value = "创建支付宝支付渠道", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "req", value = "支付实体类", required = true, dataType = "CreateAliReq")))
  @PostMapping(Array("createali"))
  @ResponseBody
  def createali(@RequestBody req: CreateAliReq): JsonResult = {
    // Status 0 makes the new row visible to findAli and findAli1 at once. The reply is "ok" rather
    // than the saved row.
    ar1.save(new Alipay1().toEntity(req.name, req.appid, req.privatekey
      , req.alipaypublickey, 0, 1, 500000, req.uid, req.paytype, 0))
    new JsonResult("ok")
  }

  @ApiOperation(value = "创建微信支付渠道", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "req", value = "支付实体类", required = true, dataType = "CreateWxReq")))
  @PostMapping(Array("createwx"))
  @ResponseBody
  def createwx(@RequestBody req: CreateWxReq): JsonResult = {
    wr1.save(new Wxpay1().toEntity(req.name, req.appid, req.mchid
      , req.mchkey, 0, 1, 500000, req.uid, req.paytype, 0))
    new JsonResult("ok")
  }

  @ApiOperation(value = "查询所有支付渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "uid", value = "支付实体类", required = true, dataType = "String")))
  @PostMapping(Array("findaliall"))
  @ResponseBody
  def select(uid: Int): JsonResult = {
    // uid arrives as an Int. A missing user, or one whose delete_flg is not 0, yields both groups
    // empty, each with status 0.
    val userpay: Userpay = upr.findByIdAndDfe(uid, 0)
    val pays = new util.ArrayList[FindAllPayRes]()
    val ali = new util.ArrayList[SelectPayRes]()
    val wx = new util.ArrayList[SelectPayRes]()
    var alistatus = 0
    var wxstatus = 0
    if (userpay != null && !userpay.alipay.isEmpty) {
      userpay.alipay.asScala.map {
        x => {
          // appid is shortened by maskappid, and both keys are masked.
          ali.add(new SelectPayRes(x.id, x.paytype, x.name
            , x.amount, maskappid(x.appid), mask(x.privatekey)
            , mask(x.alipaypublickey), null, x.status, null, null, x.weight))
        }
      }
      // The group status is the status of the row with the highest paystatus: for rows with
      // paystatus 0 and 1, the second row's status is reported. The isEmpty guard keeps maxBy off
      // an empty set, where it would throw.
      alistatus = userpay.alipay.asScala.maxBy(_.paystatus).status
    }
    if (userpay != null && !userpay.wxpay.isEmpty) {
      userpay.wxpay.asScala.map {
        x => {
          // WeChat entries keep appid and mchid as stored; only mchkey is masked.
          wx.add(new SelectPayRes(x.id, x.paytype, x.name
            , x.amount, x.appid, null
            , null, null, x.status, x.mchid, mask(x.mchkey), x.weight))
        }
      }
      wxstatus = userpay.wxpay.asScala.maxBy(_.paystatus).status
    }
    // The WeChat group is labelled "1" and the Alipay group "2", with status and count as strings,
    // e.g. "0" for an empty group.
    pays.add(new FindAllPayRes("1", wxstatus.toString, wx.size().toString, wx.asScala.toArray))
    pays.add(new FindAllPayRes("2", alistatus.toString, ali.size().toString, ali.asScala.toArray))
    new JsonResult(pays)
  }

  @ApiOperation(value = "查询支付宝渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "uid", value = "支付实体类", required = true, dataType = "String")))
  @PostMapping(Array("findalipay"))
  @ResponseBody
  def findalipay(uid: Int): JsonResult = {
    val userpay: Userpay = upr.findByIdAndDfe(uid, 0)
    val ali = new util.ArrayList[SelectPayRes]()
    if (userpay != null && !userpay.alipay.isEmpty) {
      userpay.alipay.asScala.map {
        x => {
          // Unlike select, appid and the public key are returned as stored; only the private key
          // is masked.
          ali.add(new SelectPayRes(x.id, x.paytype, x.name
            , x.amount, x.appid, mask(x.privatekey)
            , x.alipaypublickey, null, x.status, null, null, x.weight))
        }
      }
    }
    new JsonResult(ali)
  }

  /**
   * Keeps the first and last three characters around five asterisks: "2021001234" gives
   * "202*****234", and a 4-character "abcd" overlaps to "abc*****bcd". null or fewer than 4
   * characters gives null.
   */
  def maskappid(str: String): String = {
    if (str != null && str.length >= 4)
      str.substring(0, 3) + "*****" + str.substring(str.length - 3)
    else
      null
  }

  /**
   * Any string of 15 or more characters becomes the same eight asterisks, which hides even its
   * length. Shorter or null input gives null.
   */
  def mask(str: String): String = {
    if (str != null && str.length >= 15)
      "********"
    else
      null
  }

  @ApiOperation(value = "查询微信渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "uid", value = "支付实体类", required = true, dataType = "String")))
  @PostMapping(Array("findwxpay"))
  @ResponseBody
  def findwxpay(uid: Int): JsonResult = {
    val userpay: Userpay = upr.findByIdAndDfe(uid, 0)
    val wx = new util.ArrayList[SelectPayRes]()
    if (userpay != null && !userpay.wxpay.isEmpty) {
      userpay.wxpay.asScala.map {
        x => {
          // Here appid goes through maskappid, and both mchid and mchkey go through mask.
          wx.add(new SelectPayRes(x.id, x.paytype, x.name
            , x.amount, maskappid(x.appid), null
            , null, null, x.status, mask(x.mchid), mask(x.mchkey), x.weight))
        }
      }
    }
    new JsonResult(wx)
  }

  @ApiOperation(value = "更新支付宝渠道信息", notes = "不更新的字段,传null")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "req", value = "支付实体类", required = true, dataType = "UpdateAliReq")))
  @PostMapping(Array("updateali"))
  @ResponseBody
  def updateali(@RequestBody req: UpdateAliReq): JsonResult = {
    // Id 0 is refused before the lookup; it is the id of the placeholder entries that findAli
    // adds.
    if (req.id == 0) {
      throw new ServiceException(GlobalErrorCodeConstants.BAD_REQUEST)
    }
    // A missing row, or a uid that differs from the row's userid, skips all changes, yet the reply
    // is still "ok".
    val ali: Alipay1 = ar1.findById(req.id).orElse(null)
    if (ali != null && ali.userid == req.uid) {
      // Only non-null values overwrite. paystate, weight and amount are boxed in UpdateAliReq, so
      // null there also keeps the stored value.
      if (req.name != null) {
        ali.name = req.name
      }
      if (req.appid != null) {
        ali.appid = req.appid
      }
      if (req.privatekey != null) {
        ali.privatekey = req.privatekey
      }
      if (req.alipaypublickey != null) {
        ali.alipaypublickey = req.alipaypublickey
      }
      if (req.paystate != null) ali.paystate = req.paystate
      if (req.weight != null) ali.weight = req.weight
      if (req.amount != null) ali.amount = req.amount
      ar1.save(ali)
    }
    new JsonResult("ok")
  }

  @ApiOperation(value = "更新微信渠道信息", notes = "不更新的字段,传null")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "req", value = "支付实体类", required = true, dataType = "UpdateWxReq")))
  @PostMapping(Array("updatewx"))
  @ResponseBody
  def updatewx(@RequestBody req: UpdateWxReq): JsonResult = {
    if (req.id == 0) {
      throw new ServiceException(GlobalErrorCodeConstants.BAD_REQUEST)
    }
    val wxpay: Wxpay1 = wr1.findById(req.id).orElse(null)
    // Same ownership check and null-keeps-value rule as updateali; the reply carries no payload.
    if (wxpay != null && wxpay.userid == req.uid) {
      if (req.name != null) {
        wxpay.name = req.name
      }
      if (req.appid != null) {
        wxpay.appid = req.appid
      }
      if (req.mchid != null) {
        wxpay.mchid = req.mchid
      }
      if (req.mchkey != null) {
        wxpay.mchkey = req.mchkey
      }
      if (req.paystate != null) wxpay.paystate = req.paystate
      if (req.weight != null) wxpay.weight = req.weight
      if (req.amount != null) wxpay.amount = req.amount
      wr1.save(wxpay)
    }
    new JsonResult()
  }

  @ApiOperation(value = "禁用支付宝渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "req", value = "删除支付实体类", required = true, dataType = "DelPayReq")))
  @PostMapping(Array("DisableAli"))
  @ResponseBody
  def disable_ali(@RequestBody req: DelPayReq): JsonResult = {
    val ali: Alipay1 = ar1.findById(req.payid).orElse(null)
    // The Long uid is turned into a string for the comparison, so uid 42 matches userid "42" but
    // not "042".
    if (ali != null && ali.userid == req.uid.toString) {
      // 1 becomes 0; 0 or any other value becomes 1.
      ali.paystate = if (ali.paystate == 1) {
        0
      } else {
        1
      }
      ar1.save(ali)
    }
    new JsonResult("ok")
  }

  @ApiOperation(value = "禁用微信渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "req", value = "删除支付实体类", required = true, dataType = "DelPayReq")))
  @PostMapping(Array("DisableWx"))
  @ResponseBody
  def disable_wx(@RequestBody req: DelPayReq): JsonResult = {
    val wxpay: Wxpay1 = wr1.findById(req.payid).orElse(null)
    // Same check and toggle as disable_ali.
    if (wxpay != null && wxpay.userid == req.uid.toString) {
      wxpay.paystate = if (wxpay.paystate == 1) {
        0
      } else {
        1
      }
      wr1.save(wxpay)
    }
    new JsonResult("ok")
  }

  @ApiOperation(value = "删除支付宝渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "req", value = "删除支付实体类", required = true, dataType = "DelPayReq")))
  @PostMapping(Array("delali"))
  @ResponseBody
  def del_ali(@RequestBody req: DelPayReq): JsonResult = {
    val ali: Alipay1 = ar1.findById(req.payid).orElse(null)
    if (ali != null && ali.userid == req.uid.toString) {
      // Soft delete: status 1 hides the row from the status 0 queries. The Userpay sets that
      // select, findalipay and findwxpay read are not filtered by status.
      ali.status = 1
      ar1.save(ali)
    }
    new JsonResult("ok")
  }

  @ApiOperation(value = "删除微信渠道信息", notes = "")
  @ApiImplicitParams(Array(new ApiImplicitParam(name = "req", value = "删除支付实体类", required = true, dataType = "DelPayReq")))
  @PostMapping(Array("delwx"))
  @ResponseBody
  def del_wx(@RequestBody req: DelPayReq): JsonResult = {
    val wxpay: Wxpay1 = wr1.findById(req.payid).orElse(null)
    if (wxpay != null && wxpay.userid == req.uid.toString) {
      // Same soft delete, for Wxpay1 rows.
      wxpay.status = 1
      wr1.save(wxpay)
    }
    new JsonResult("ok")
  }
}
