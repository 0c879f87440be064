/*
 * JPA entity for rows of the goods_package table, tying a record id to a sub-goods id with a
 * remark and a status; Lombok and @BeanProperty supply the constructors and accessors.
 */
package com.garnolix.server.scala.goods

import java.util.Date

import javax.persistence._
import lombok.{AllArgsConstructor, Data, NoArgsConstructor}
import org.hibernate.annotations.{CreationTimestamp, UpdateTimestamp}
import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "goods_package")
@Data
// 添加 @Data 注解相当于添加 @Setter、@Getter、@toString 等注解
class GoodsPackage2 extends Serializable{
  @BeanProperty
  @Id
  @Column(name = "id")
  var id: Long = 0
  //商品主键
  @BeanProperty
  @Column(name = "sub_goods_id")
  var subgoodsid: Long = 0
  @BeanProperty
  @Column
  var remark: String =_
  @BeanProperty
  @Column
  var status: Int = 0

  /**
   * Hibernate fills this on insert, while UPDATETIME below is refreshed on every update.
   */
  @BeanProperty
  @Column @CreationTimestamp
  var CREATETIME: Date =_

  @BeanProperty
  @Column @UpdateTimestamp
  var UPDATETIME: Date =_
}
