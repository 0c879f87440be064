/*
 * REST endpoints under /goods/ for the goods showcase and its payment links. Goods and bundle rows
 * go through GoodsRepository and GoodsPackageRepository, and listings go through GoodsRepository1.
 * Payment links go through the Goodspay repositories, and each link has channel rows in
 * Goodspayditch that carry its id as goodspayid. Nothing here deletes a row: queries return status
 * 0 rows, and deleting or replacing sets status to 1. updategoods, createGoodspay and
 * updategoodspay call goodspayservice.lading() after their saves.
 */
package com.garnolix.server.scala.goods

import javax.annotation.Resource
import com.garnolix.server.scala.engine.service.GoodsPayService
import com.garnolix.server.scala.shiro.UserRepository
import com.garnolix.server.utils.IdWorker
import com.garnolix.server.web.err.{GlobalErrorCodeConstants, ServiceException}
import com.garnolix.server.web.json.JsonResult
import io.swagger.annotations._
import org.springframework.data.domain.{ PageRequest, Sort }
import org.springframework.web.bind.annotation._
import scala.beans.BeanProperty

import scala.jdk.CollectionConverters._

@Api(tags = Array("商品橱柜和商品支付链接"), value = "API", hidden = true)
@RestController
@RequestMapping(Array("/goods/"))
@CrossOrigin
class GoodsController {

  @BeanProperty
  @Resource
  var gr: GoodsRepository = _
  /**
   * gr1 works on Goods2, not Goods, and only serves the paged listing in select.
   */
  @BeanProperty
  @Resource
  var gr1: GoodsRepository1 = _
  @BeanProperty
  @Resource
  var gpgr: GoodsPackageRepository = _
  @BeanProperty
  @Resource
  var gpr: GoodspayRepository = _

  /**
   * gpr1 serves the read queries for links. gpr loads and saves single links by id.
   */
  @BeanProperty
  @Resource
  var gpr1: GoodspayRepository1 = _

  @BeanProperty
  @Resource
  var gpdr: GoodspayditchRepository = _
  @BeanProperty
  @Resource
  var ur: UserRepository = _

  @BeanProperty
  @Resource
  var goodspayservice: GoodsPayService = _

  def getgoodslink(): Unit = {

  }

  @ApiOperation(value = "商品橱柜里模糊搜索---模糊查询名字", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "name", value = "商品名", required = true, dataType = "String")))
  @PostMapping(value = Array("findbylikename"))
  @ResponseBody
  def findbylikename(@RequestParam uid: Long, @RequestParam name: String, @RequestParam page: Int, @RequestParam size: Int): JsonResult = {
    val request = PageRequest.of(page - 1, size, Sort.Direction.DESC, "goodsid")
    gr.countBySubject(name)
    // Only rows with status 0 and parent 1 owned by uid match. The name is wrapped in % so it can
    // appear anywhere in subject. count1 covers all pages, while goodses holds just the requested
    // page.
    val count1 = gr.countBySubjectLikeAndStatusAndParentAndUseridOrderByGoodsid("%" + name + "%", 0, 1, uid)
    val goodses = gr.findBySubjectLikeAndStatusAndParentAndUseridOrderByGoodsidDesc("%" + name + "%", 0, 1, uid, request)
    new JsonResult(Findbylikename(count1, goodses))

  }

  @ApiOperation(value = "更新商品橱柜信息", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "req", value = "更新商品信息", required = true, dataType = "UpdateGoodsReq")))
  @PostMapping(value = Array("updategoods"))
  @ResponseBody
  def updategoods(@RequestBody req: UpdateGoodsReq): JsonResult = {
    // parent 0 is a bundle: package rows are written from sub, then the goods row is saved with
    // goods_package_id kept as text.
    if (req.parent == 0) {
      //大商品更新
      req.sub.map(x => {
        gpgr.save(new GoodsPackage().toEntity(req.goods_package_id, req.goodsid, x, null, req.status))
      })
      // sellingmodel is always written as "0" here, while status comes from the request.
      gr.save(new Goods().toEntity(req.goodsid, req.tenantid, req.uid, req.subject, req.shortname, req.picurl, req.body, req.price, req.markingprice, "0", req.status, req.parent, req.free, req.goods_package_id.toString))
    } else {
      //子商品更新
      gr.save(new Goods().toEntity1(req.goodsid, req.tenantid, req.uid, req.subject, req.shortname, req.picurl, req.body, req.price, req.markingprice, "0", req.status, req.parent, req.free))
    }
    goodspayservice.lading()
    new JsonResult("ok")
  }

  @ApiOperation(value = "创建商品橱柜商品", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "req", value = "实体类", required = true, dataType = "CreateGoodsReq")))
  @PostMapping(value = Array("creategoods"))
  @ResponseBody
  def createGoods(@RequestBody req: CreateGoodsReq): JsonResult = {
    // goodsid is shared by the goods row and all of its package rows. package_id is only used in
    // the bundle branch.
    val goodsid = new IdWorker().nextId()
    val package_id = new IdWorker().nextId()
    // In a bundle, the first package row takes package_id, which is also what the goods row stores
    // in goods_package_id, and later rows get new ids. For example, sub = [7, 9] gives the rows
    // (package_id, goodsid, 7) and (new id, goodsid, 9).
    if (req.parent == 0) {
      //大商品创建
      req.sub.zipWithIndex.foreach { case (x, i) => gpgr.save(new GoodsPackage().toEntity(if (i == 0) package_id else new IdWorker().nextId(), goodsid, x, null, 0)) }
      // New goods start at status 0 with selling model "0"; the request carries no status.
      gr.save(new Goods().toEntity(goodsid, req.tenantid, req.uid, req.subject, req.shortname, req.picurl, req.body, req.price, req.markingprice, "0", 0, req.parent, req.free, package_id.toString))
    } else {
      //子商品创建
      gr.save(new Goods().toEntity1(goodsid, req.tenantid, req.uid, req.subject, req.shortname, req.picurl, req.body, req.price, req.markingprice, "0", 0, req.parent, req.free))
    }

    new JsonResult("ok")
  }

  @ApiOperation(value = "创建商品链接", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "goodspay", value = "实体类", required = true, dataType = "GoodspayCase")))
  @PostMapping(value = Array("creategoodspay"))
  @ResponseBody
  def createGoodspay(@RequestBody goodspay: GoodspayCase): JsonResult = {
    // The link id is drawn first so every channel can carry it before the link row itself is
    // saved. Each channel also takes the link's goodsid, replacing whatever the client sent.
    val goodspayidss = new IdWorker().nextId()
    goodspay.goodspayditch.foreach(x => {
      x.goodspayid = goodspayidss
      x.goodsid = goodspay.goodsid
      // Each channel gets its own new id and keeps the status the client sent.
      createGoodspayditch(x)
    })
    gpr.save(new Goodspay().toEntity(goodspayidss, goodspay.goodsid, goodspay.paymentmodel, goodspay.payment, goodspay.fullphone, goodspay.expiremodel, goodspay.expireendtime, goodspay.expiremillisecond, goodspay.remark, 0, goodspay.subject, goodspay.uid, goodspay.starttime, goodspay.shortname))
    goodspayservice.lading()

    new JsonResult("ok")
  }

  /**
   * Replaces a channel rather than editing it. The row with gd.id and status 0 is set to status 1,
   * and a new row with the new values and a new id is inserted. A missing or already retired id
   * throws, and in updategoodspay this happens after gpr.save has already run.
   */
  def upGoodspayditch(gd: UpGoodspayditchReq, goodsid: Long, goodspayid: Long): Unit = {
    val goodspayditch = gpdr.findByIdAndStatus(gd.id, 0)
    if (goodspayditch == null) {
      throw new RuntimeException("请刷新页面,再更新")
    }
    goodspayditch.status = 1
    gpdr.save(goodspayditch)
    // random arrives as an Int and is stored as its decimal string. The replacement row starts at
    // status 0.
    createGoodspayditch(GoodspayditchCase(goodsid, goodspayid, gd.payname, gd.optpay, gd.random.toString, gd.appointpay, 0))
  }

  /**
   * Returns the new channel id, which neither caller here reads.
   */
  def createGoodspayditch(gd: GoodspayditchCase): Long = {
    val id = new IdWorker().nextId()
    gpdr.save(new Goodspayditch().toEntity(id, gd.goodsid, gd.goodspayid, gd.payname, gd.optpay, gd.random, gd.appointpay, gd.status))
    id
  }

  @ApiOperation(value = "搜索商品橱柜里所有商品", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "uid", value = "用户名", required = true, dataType = "String")))
  @PostMapping(value = Array("select"))
  @ResponseBody
  def select(uid: Long, strtus: Int, @RequestParam page: Int, @RequestParam size: Int): JsonResult = {

    //分页
    val request = PageRequest.of(page - 1, size, Sort.Direction.DESC, "goodsid")
    val (count, goodses) = if (strtus == 3) {
      (gr1.countByUserid(uid), gr1.findByUseridOrderByGoodsidDesc(uid, request))
    } else {
      (gr1.countByUseridAndStatus(uid, strtus), gr1.findByUseridAndStatusOrderByGoodsidDesc(uid, strtus, request))
    }
    new JsonResult(SelectALl(count, goodses))
  }

  @ApiOperation(value = "查所有商品的链接", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "uid", value = "用户名", required = true, dataType = "String")))
  @PostMapping(value = Array("findgoodspays"))
  @ResponseBody
  def findgoodspay(uid: String, @RequestParam page: Int, @RequestParam size: Int): JsonResult = {

    //分页
    val request = PageRequest.of(page - 1, size, Sort.Direction.DESC, "id")

    // uid is a String here and is passed through as one.
    val goodses = gpr1.findByStatusAndUseridOrderByIdDesc(0, uid, request)
    val value = goodses.asScala.filter(x => {
      x.goodspayditch = x.goodspayditch.asScala.filter(_.status == 0).asJava
      true
    }).toList.asJava

    new JsonResult(value)
  }

  @ApiOperation(value = "商品链接查询---模糊检索查询名字", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "uid", value = "uid", required = true, dataType = "String"),
    new ApiImplicitParam(name = "subject", value = "商品名", required = true, dataType = "String")))
  @PostMapping(value = Array("findBysub"))
  @ResponseBody
  def select(uid: Long, subject: String): JsonResult = {
    val goodses = gpr1.findBySubjectLikeAndStatusAndUseridOrderByIdDesc(subject, 0, uid.toString)
    val username = ur.findById(uid).username
    if (!goodses.isEmpty) {
      // The same username is set on every returned link. map is used only for that side effect.
      goodses.asScala.map(_.username = username)
    }
    new JsonResult(goodses)
  }

  @ApiOperation(value = "删除商品链接----1.0.2", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "uid", value = "用户名", required = true, dataType = "Long"),
    new ApiImplicitParam(name = "goodspayid", value = "商品橱窗id", required = true, dataType = "Long")))
  @PostMapping(value = Array("delectgoodpay"))
  @ResponseBody
  def delectgoodpay(uid: Long, goodspayid: Long): JsonResult = {

    val goodspay = gpr.findByIdAndUseridAndStatus(goodspayid, uid, 0)
    if (goodspay == null) throw new ServiceException(GlobalErrorCodeConstants.BAD_REQUEST)
    goodspay.status = 1
    gpr.save(goodspay)
    new JsonResult("ok")
  }

  @PostMapping(value = Array("updategoodpay33"))
  @ResponseBody
  def updategoodpay2(@RequestBody uppay: UpGoodspayReq): JsonResult = {
    gpr.findByIdAndUseridAndStatus(uppay.id, uppay.uid, 0)
    new JsonResult()
  }

  @ApiOperation(value = "更新商品链接---1.0.2", notes = "")
  @ApiImplicitParams(Array(
    new ApiImplicitParam(name = "uppay", value = "实体类", required = true, dataType = "UpGoodspayReq")))
  @PostMapping(value = Array("updategoodspay"))
  @ResponseBody
  def updategoodspay(@RequestBody uppay: UpGoodspayReq): JsonResult = {
    val goodspay = gpr.findByIdAndUseridAndStatus(uppay.id, uppay.uid, 0)
    if (goodspay == null) throw new ServiceException(GlobalErrorCodeConstants.BAD_REQUEST)

    // expiremodel and fullphone arrive as Int and are stored as decimal text. expiremillisecond
    // and status from the request are not part of this copy.
    goodspay.expiremodel = uppay.expiremodel.toString
    goodspay.payment = uppay.payment
    goodspay.expireendtime = uppay.expireendtime
    goodspay.remark = uppay.remark
    goodspay.goodsid = uppay.goodsid
    goodspay.fullphone = uppay.fullphone.toString
    goodspay.paymentmodel = uppay.paymentmodel
    goodspay.shortname = uppay.shortname
    goodspay.subject = uppay.subject
    goodspay.starttime = uppay.starttime
    gpr.save(goodspay)

    // Replacement channels take uppay.goodsid, so a changed goodsid reaches the new channel rows
    // but not the channels left untouched.
    uppay.upgoodspayditchreq.foreach(upGoodspayditch(_, uppay.goodsid, uppay.id))

    goodspayservice.lading()
    new JsonResult("ok")
  }
}
