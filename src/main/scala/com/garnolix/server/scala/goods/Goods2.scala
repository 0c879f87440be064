/*
 * Maps one row of the goods table as a mutable JPA entity keyed by goods_id, which has no
 * generated value, so callers must set it before persisting. Hibernate stamps CREATETIME on insert
 * and UPDATETIME on each update. Jackson reads fields directly, so the unannotated package link is
 * serialized too.
 */
package com.garnolix.server.scala.goods

import java.util.Date
import com.fasterxml.jackson.annotation.JsonAutoDetect
import javax.persistence.{CascadeType, _}
import lombok.{AllArgsConstructor, Data, NoArgsConstructor}
import org.hibernate.annotations.{CreationTimestamp, UpdateTimestamp}

/**
 * 商品
 */
@AllArgsConstructor
@NoArgsConstructor
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@Entity
@Table(name = "goods")
@Data
class Goods2() extends Serializable {

  //主键Id
  @Column(name = "goods_id")
  @Id
  @scala.beans.BeanProperty
  var goodsid: Long = _

  //租户id
  @Column(name = "tenant_id")
  @scala.beans.BeanProperty
  var tenantid: Long = _

  //用户id
  @Column(name = "user_id")
  @scala.beans.BeanProperty
  var userid: Long = _

  @Column(name = "full_phone")
  @scala.beans.BeanProperty
  var fullphone: String = _

  //标题
  @Column
  @scala.beans.BeanProperty
  var subject: String = _

  @Column
  @scala.beans.BeanProperty
  var free: String = _

  //副标题
  @Column(name = "short_name")
  @scala.beans.BeanProperty
  var shortname: String = _

  //商品图片路径
  @Column(name = "pic_url")
  @scala.beans.BeanProperty
  var picurl: String = _

  @Column
  @scala.beans.BeanProperty
  var body: String = _

  /**
   * Stored as a whole number; markingprice below uses the same Long type.
   */
  @Column
  @scala.beans.BeanProperty
  var price: Long = _

  @Column(name = "marking_price")
  @scala.beans.BeanProperty
  var markingprice: Long = _

  //1支持购物车出售 0只能立即购买一次 2都支持
  @Column(name = "selling_model")
  @scala.beans.BeanProperty
  var sellingmodel: String = _

  //使用状态 1可用 0禁用  2代表有更新 待更新 3更新已处理
  @Column
  @scala.beans.BeanProperty
  var status: Int = _

  //如果是2 则parent字段有效
  @Column
  @scala.beans.BeanProperty
  var parent: Int = _

  //createtime
  @CreationTimestamp
  @Column
  @scala.beans.BeanProperty
  var CREATETIME: Date = _

  //updatetime
  @UpdateTimestamp
  @Column
  @scala.beans.BeanProperty
  var UPDATETIME: Date = _

  /**
   * Loaded eagerly with each goods row through the goods_package_id column, and every persist,
   * merge or remove cascades to the package.
   */
  @JoinColumn(name = "goods_package_id")
  @OneToOne(fetch = FetchType.EAGER, cascade = Array(CascadeType.ALL))
  var goodspackage: GoodsPackage = _
}
