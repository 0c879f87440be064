/*
 * Exposes POST endpoints under /unitePay/ that turn a posted PayRequest into a payment link.
 * getpayLink resolves a client IP, loads the cached goods config by goodsid and requires the
 * Referer to start with the configured domain. It then builds a Context, lets
 * onloadpaylink.process fill it and dispatches on the pay type. Each dispatcher returns a link
 * already on context.payurl, or else has PayOrderServer create the order and the link.
 */
package com.garnolix.server.scala.engine.web

import java.util.regex.Pattern
import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest

import scala.collection.convert.ImplicitConversionsToJava._
import com.garnolix.server.payutils.enums.PayTypeEnum
import com.garnolix.server.redis.AmountRedis
import com.garnolix.server.scala.engine.contect.{Context, PayRequest}
import com.garnolix.server.scala.engine.service.{GoodsPayService, OnloadPayLink, PayOrderServer}
import com.garnolix.server.web.json.JsonResult
import io.swagger.annotations.{Api, ApiImplicitParam, ApiImplicitParams, ApiOperation}
import org.springframework.web.bind.annotation._

import scala.beans.BeanProperty

@Api(tags = Array("H5统一支付--1.0.2"), value = "API",hidden = true)
@RestController
@RequestMapping(value = Array("/unitePay/"))
@CrossOrigin
class PayControllerPlus {
	@BeanProperty
	@Resource
	var goodspayservice: GoodsPayService = _
	//落地页面
	@BeanProperty
	@Resource
	var onloadpaylink:OnloadPayLink = _
	//支付金额缓存
	@BeanProperty
	@Resource
	var amountredis:AmountRedis = _

	@BeanProperty
	@Resource
	var payorderserver: PayOrderServer = _

	@PostMapping(value=Array("loding"))
	def Loding(): Unit ={
		// Delegates straight to goodspayservice.lading and returns no body.
		goodspayservice.lading()
	}


	/**
		* 获取第三方支付链接
		*
		* @param req
		* @param request
		*/
	@ApiOperation(value = "获取支付链接---通用版本1.0.2版本--风控版本", notes = "")
	@ApiImplicitParams(Array(
		new ApiImplicitParam(name = "req", value = "支付页面的参数", required = true, dataType = "PayRequest")
	))
	@PostMapping(value = Array("getLink"))
	@ResponseBody
	def getpayLink(@RequestBody req:PayRequest,request:HttpServletRequest):JsonResult={

		var ip:String="0.0.0.0"
		if(request.getRemoteAddr()!=null){
			ip=request.getRemoteAddr()
		}else if(request.getHeader("x-forwarded-for")!=null){
			ip=request.getHeader("x-forwarded-for")
		}else if(request.getHeader("Proxy-Client-IP")!=null){
			ip=request.getHeader("Proxy-Client-IP")
		}else if(request.getHeader("WL-Proxy-Client-IP")!=null){
			ip=request.getHeader("WL-Proxy-Client-IP")
		}else if(request.getHeader("HTTP_CLIENT_IP")!=null){
			ip=request.getHeader("HTTP_CLIENT_IP")
		} else if(request.getHeader("HTTP_X_FORWARDED_FOR")!=null){
			ip=request.getHeader("HTTP_X_FORWARDED_FOR")
		}else if(request.getRemoteAddr()!=null){
			ip=request.getRemoteAddr()
		}

		// The resolved ip is handed to req.toRequest, and from here on only the returned request
		// is used.
		var new_req = req.toRequest(ip)
		//查询缓存中的 商品信息 返回信息包括 通道信息等
		var cache = goodspayservice.getGoodsPayById(new_req.goodsid.toString)
		// A cache miss returns null instead of a JsonResult.
		if(cache==null){
			return null
		}

		//--------------------域名校验---------------
		var url2 = cache.payrealmname.url
		// The domain's appid is kept so it can be put on the Context after process runs.
		var wxappid2 =cache.payrealmname.appid
		var url = request.getHeader("Referer")
		println("请求url = "+url)
		println("数据库域名:"+url2)
		// The Referer header may be null, and patterns then yields false.
		var bool2  = patterns(url2,url)
		println("域名校验结果:"+bool2)

		if(!bool2){
			println("====支付域名不对=====")
			return null
		}
		//创建上下文对象
		val context:Context = new Context(goodspayservice,new_req,null)

		onloadpaylink.process(context)

		// This is set after onloadpaylink.process, so a non-null domain appid is what the WeChat
		// pay methods read as wxappid2.
		if(wxappid2!=null){
			context.setWxappid2(wxappid2)
		}
		var pte = context.request.paytypeenum
		// An unmatched pay type yields null, which is still wrapped in a JsonResult.
		val result = pte match{
			case PayTypeEnum.WXPAY=>{
				this.GetWxReq(context)
			}
			case PayTypeEnum.ALIPAY=>{
				this.GetAliReq(context)
			}
			case PayTypeEnum.WXJSPAY=>{
				this.GetWxJsReq(context)
			}
			case _ =>{
				null
			}
		}
		new JsonResult(result)
	}

	def GetAliReq(context:Context):Any ={

		if(context.payurl!=null&&context.payurl.aliurl!=null){
			context.payurl.aliurl
		}else{
			payorderserver.getAliPayLink(context)
		}
	}

	def GetWxReq(context:Context):Any ={

		if(context.payurl!=null&&context.payurl.wxurl!=null){
			context.payurl.wxurl
		}else{
			payorderserver.getWxPayLink(context)
		}
	}

	/**
	 * It reuses payurl.wxurl, the same field GetWxReq reads, so one stored WeChat link serves both
	 * pay types.
	 */
	def GetWxJsReq(context:Context):Any ={

		if(context.payurl!=null&&context.payurl.wxurl!=null){
			context.payurl.wxurl
		}else{
			payorderserver.getWxJSPayLink(context)
		}
	}

	//验证 域名是否正确
	def patterns(realmname:String,referer:String):Boolean={
		var tf:Boolean=false
		try{
			val pattern:Pattern = Pattern.compile("^" + Pattern.quote(realmname) + "([/?#]|$)")
			val matcher = pattern.matcher(referer)
			tf = matcher.find
		}catch {
			// A null referer or domain throws inside the try, and that counts as a failed check.
			case e:Throwable =>
				tf=false
		}
		tf
	}
}
