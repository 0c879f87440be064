/*
 * Loads goods-pay records with status 0 from a repository, keeps only their Alipay and WeChat
 * entries with paystatus 0, and stores the records both as a list and as a map keyed by decimal
 * id. The parent's startup hook runs this build once. Helpers check whether the current moment
 * lies outside a yyyy/MM/dd range.
 */
package com.garnolix.server.scala.engine.cache

import java.text.SimpleDateFormat
import java.util
import java.util.Date

import javax.annotation.Resource

import com.garnolix.server.scala.engine.service.{GoodspayRepositorye, Goodspaye}
import com.garnolix.server.web.err.ServicerunException
import org.joda.time.DateTime
import org.springframework.stereotype.Component

import scala.jdk.CollectionConverters._
@Component
class GoodsCache extends AbstractCache[Goodspaye]{
  @Resource
   private[cache] var gpr:GoodspayRepositorye=_
	@volatile var goodsPayeList: util.List[Goodspaye]=_
  override def buildCache: util.Map[String, Goodspaye] = {
    val now = DateTime.now();
    now.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
    val pays=gpr.getGoodsPaysByHour(now)
    val goodspayes=new util.ArrayList[Goodspaye]()
    pays.asScala.map(x=>{
      // Each hourly result is fetched again by id with status 0, and a null result (no match) is
      // skipped rather than cached.
      val goodspaye=gpr.findByIdAndStatus(x.id,0)
      if(goodspaye != null){
	      goodspaye.alipays=goodspaye.alipays.asScala.filter(x=>x.paystatus==0).toSet.asJava
	      goodspaye.wxpayes=goodspaye.wxpayes.asScala.filter(x=>x.paystatus==0).toSet.asJava
        goodspayes.add(goodspaye)
      }
    })
	  goodsPayeList=goodspayes
	  val ret=new util.HashMap[String,Goodspaye]()
	  if (! goodsPayeList.isEmpty()){
		  // Duplicate ids overwrite each other, so the last record in list order wins.
		  goodsPayeList.asScala.map(x=>ret.put(java.lang.Long.toString(x.getId),x))
    }
    ret
  }

  /**
   * 获取缓存
   */
  def getgoodsPayeList:util.List[Goodspaye]={
    goodsPayeList
  }

  /**
   * 时间过滤
   */
  def aftertime(startstime:String,endtime:String):Boolean={
    val date=new Date()
    val start=dates(startstime)
    val end=dates(endtime)
    var b=false
    // Both dates parse to midnight, so any time after midnight on the end day already counts as
    // outside the range.
    if(date.after(end)||date.before(start)){
      b=true
    }
    b
  }
  def dates(time:String):Date={
    val format = new SimpleDateFormat("yyyy/MM/dd")
    var d = new Date()
    try{
      d = format.parse(time)
    }catch{
      // Any parse failure is rethrown as ServicerunException.
      case e:Throwable=>throw new ServicerunException("日期不合法,无法加载商品支付链接缓存")
    }
    d
  }
}
