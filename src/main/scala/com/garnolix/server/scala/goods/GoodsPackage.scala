/*
 * JPA entity for goods_package, which links a bundle goods row (goodsid) to one of its sub goods
 * (subgoodsid). createGoods writes one row per sub goods id, with ids chosen by the caller.
 * toEntity fills the fields in place and returns this for a chained save. Hibernate sets both
 * timestamps.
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
@Table(name = "goods_package")
@Data
class GoodsPackage extends Serializable {
  @Id
  @Column(name = "id")
  @BeanProperty
  var id: Long = _
  @Column(name = "goods_id")
  @BeanProperty
  var goodsid: Long = _
  @Column(name = "sub_goods_id")
  @BeanProperty
  var subgoodsid: Long = _

  @Column
  @BeanProperty
  var remark: String = _

  @Column
  @BeanProperty
  var status: Int = _

  @CreationTimestamp
  @Column
  @BeanProperty
  var CREATETIME: Date = _

  @UpdateTimestamp
  @Column
  @BeanProperty
  var UPDATETIME: Date = _

  def toEntity(id: Long, goodsid: Long, subgoodsid: Long, remark: String, status: Int): GoodsPackage = {
    this.id = id
    this.goodsid = goodsid
    this.subgoodsid = subgoodsid
    this.remark = remark
    this.status = status
    this
  }
}
