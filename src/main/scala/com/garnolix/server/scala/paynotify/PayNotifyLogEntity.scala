/*
 * Maps rows of the pay_notify_log table, one per recorded notify response, with creator, updater
 * and a soft-delete flag.
 */
package com.garnolix.server.scala.paynotify

import javax.persistence.{Column, Entity, GeneratedValue, GenerationType, Id, Table}

import scala.beans.BeanProperty

@Entity
@Table(name="pay_notify_log")
class PayNotifyLogEntity extends Serializable{

  /**
   * The database assigns the id on insert, so new log entries are saved with the default of 0.
   */
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY)
  @Column(name="id")
  @BeanProperty
  var id:Long = _

  @Column(name="task_id")
  @BeanProperty
  var taskid:String = _

  @Column(name="notify_times")
  @BeanProperty
  var notifytimes:Int = _

  @Column(name="response")
  @BeanProperty
  var response:String =_

  /**
   * A new entry starts with status 1, while the soft-delete flag below starts as false.
   */
  @Column(name="status")
  @BeanProperty
  var status:Int = 1

  /**创建人**/
  @Column(name="creator")
  @BeanProperty
  var creator:String = _

  /** 修改人**/
  @Column(name="updater")
  @BeanProperty
  var updater:String = _

  /**删除标识**/
  @Column(name="deleted")
  @BeanProperty
  var deleted:Boolean = false

  @Column(name="appid")
  @BeanProperty
  var appid:String =_


  /**
   * Sets the task, response, creator, updater and appid on this instance and returns it, while id,
   * status, deleted and notifytimes keep their current values.
   */
  def toEntity(taskid:String , response:String , creator:String , updater:String , appid:String):PayNotifyLogEntity={
    this.taskid = taskid ;
    this.notifytimes = notifytimes ;
    this.response = response;
    this.creator = creator ;
    this.updater = updater ;
    this.appid = appid ;
    this ;
  }

}
