/*
 * Maps rows of the pay_out_trade_no table, which hold a merchant order id, trade number, notify
 * URL and notify status.
 */
package com.garnolix.server.scala.paynotify

import javax.persistence.{Column, Entity, Id, Table}
import scala.beans.BeanProperty

@Entity
@Table(name="pay_out_trade_no")
class PayNotifyEntity extends Serializable{

  @Id
  @Column(name="id")
  @BeanProperty
  var id:Long = _

  @Column(name="merchant_order_id")
  @BeanProperty
  var merchantorderid:String = _

  /**
   * The outtradeno property is stored in the attach column, so queries on outtradeno filter by
   * attach.
   */
  @Column(name="attach")
  @BeanProperty
  var outtradeno:String = _

  @Column(name="notify_url")
  @BeanProperty
  var notifyurl:String = _

  @Column(name="notify_status")
  @BeanProperty
  var status:Int = _

  /**
   * Overwrites all five fields on this instance and returns it, so the result can go straight to
   * save.
   */
  def toEntity(id:Long , merchantorderid:String , outtradeno:String , notifyurl:String, notifystatus:Int ):PayNotifyEntity={
    this.id = id ;
    this.merchantorderid = merchantorderid ;
    this.outtradeno = outtradeno ;
    this.notifyurl = notifyurl ;
    this.status = notifystatus ;
    this ;
  }

}
