/*
 * JPA entity for the goods table, with one row per goods item, whether a bundle or a single item.
 * Callers build it with new Goods() and then toEntity or toEntity1. Both overwrite the listed
 * fields in place and return the same instance, so the result can go straight into save. Hibernate
 * fills the two timestamp columns itself.
 */
package com.garnolix.server.scala.goods

import java.util.Date
import javax.persistence._

import lombok.{ AllArgsConstructor, Data, NoArgsConstructor }

import org.hibernate.annotations.{ CreationTimestamp, UpdateTimestamp }
import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "goods")
@Data
class Goods extends Serializable {
  /**
   * goods_id is the primary key and has no generator, so the caller must supply it. Saving with an
   * id that already exists replaces that row's state.
   */
  @Id
  @Column(name = "goods_id")
  @BeanProperty
  var goodsid: Long = _

  @Column(name = "tenant_id")
  @BeanProperty
  var tenantid: Long = _

  @Column(name = "user_id")
  @BeanProperty
  var userid: Long = _

  @Column(name = "full_phone")
  @BeanProperty
  var fullphone: String = _

  @Column
  @BeanProperty
  var subject: String = _

  //下架原因
  @Column
  @BeanProperty
  var free: String = _

  @Column(name = "short_name")
  @BeanProperty
  var shortname: String = _

  @Column(name = "pic_url")
  @BeanProperty
  var picurl: String = _

  @Column
  @BeanProperty
  var body: String = _
  //商品售价
  @Column
  @BeanProperty
  var price: Long = _

  //售出商品数量
  @Column
  @BeanProperty
  var sellcount: Long = _

  //销售总额
  @Column
  @BeanProperty
  var sellamount: Long = _

  //市场价格
  @Column(name = "marking_price")
  @BeanProperty
  var markingprice: Long = _

  //0立即销售 1放入仓库
  @Column(name = "selling_model")
  @BeanProperty
  var sellingmodel: String = _
  //状态

  @Column
  @BeanProperty
  var status: Int = _
  //大子商品
  @Column
  @BeanProperty
  var parent: Int = _

  /**
   * Hibernate sets this on insert. UPDATETIME below is refreshed on each update.
   */
  @CreationTimestamp
  @Column
  @BeanProperty
  var CREATETIME: Date = _

  @UpdateTimestamp
  @Column
  @BeanProperty
  var UPDATETIME: Date = _
  /**
   * Holds a GoodsPackage id as text. Only toEntity sets it, so on a fresh instance built with
   * toEntity1 it stays null.
   */
  @Column(name = "goods_package_id")
  @BeanProperty
  var goodspackageid: String = _

  /**
   * Used for bundles (parent 0), and sets goodspackageid as well. fullphone, sellcount and
   * sellamount are not touched, so on a new instance they stay null, 0 and 0.
   */
  def toEntity(goodsid: Long, tenantid: Long, userid: Long, subject: String, shortname: String, picurl: String, body: String, price: Long, markingprice: Long, sellingmodel: String, status: Int, parent: Int, free: String, goodspackageid: String): Goods = {
    this.goodsid = goodsid
    this.goodspackageid = goodspackageid
    this.tenantid = tenantid
    this.userid = userid
    this.subject = subject
    this.shortname = shortname
    this.picurl = picurl
    this.body = body
    this.price = price
    this.markingprice = markingprice
    this.sellingmodel = sellingmodel
    this.status = status
    this.parent = parent
    this.free = free
    this
  }

  /**
   * Same as toEntity but without goodspackageid; used for single goods. Saving a fresh instance
   * built this way writes every mapped column, including the ones not set here.
   */
  def toEntity1(goodsid: Long, tenantid: Long, userid: Long, subject: String, shortname: String, picurl: String, body: String, price: Long, markingprice: Long, sellingmodel: String, status: Int, parent: Int, free: String): Goods = {
    this.goodsid = goodsid
    this.tenantid = tenantid
    this.userid = userid
    this.subject = subject
    this.shortname = shortname
    this.picurl = picurl
    this.body = body
    this.price = price
    this.markingprice = markingprice
    this.sellingmodel = sellingmodel
    this.status = status
    this.parent = parent
    this.free = free
    this
  }

}
