/*
 * Passes a payment request through a fixed chain of filters, each taking the Goodspaye returned by
 * the one before.
 */
package com.garnolix.server.scala.engine.service

import javax.annotation.{PostConstruct, Resource}
import com.garnolix.server.scala.engine.contect.Context
import com.garnolix.server.scala.engine.filter._
import org.springframework.stereotype.Service

import scala.beans.BeanProperty

/**
  * 过滤器管理类，调用聚合filter里的filter方法进行过滤
  */
@Service
class PayFilterService {

  @Resource
  @BeanProperty
  var realmnamefilter:RealmNameFilter=_

  @Resource
  @BeanProperty
  var redisfilter:RedisFilter=_

  @Resource
  @BeanProperty
  var weightfilter:WeightFilter=_

  @Resource
  @BeanProperty
  var randomfilter:RandomFilter=_

  @Resource
  @BeanProperty
  var timefilter:TimeFilter = _

  @Resource
  @BeanProperty
  var riskfilter:RiskFilter=_

  @Resource
  @BeanProperty
  var todayriskfilter:TodayRiskFilter=_

  @Resource
  @BeanProperty
  var amountriskfilter:AmountRiskFilter=_

  @BeanProperty
  var filters:List[AbstractFilter]=null

  /**
   * Built after Spring injects the filter beans, since building it earlier would capture nulls;
   * the order of this list is the order in which filter applies them.
   */
  @PostConstruct
  def init: Unit ={

    filters= List(
      realmnamefilter,riskfilter,amountriskfilter,todayriskfilter,timefilter,redisfilter,weightfilter,randomfilter
    )

  }

  /**
   * Each filter's result feeds the next, so the returned value has passed through all eight in
   * sequence.
   */
  def filter(context:Context,goodspaye:Goodspaye):Goodspaye={
    var ret:Goodspaye=goodspaye
    filters.foreach(f=>{
      ret=f.filter(context,ret)
    })
    return ret
  }

}
