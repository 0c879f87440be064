/*
 * JPA entity for rows of goods_pay, each one a payment record holding the payer, amount, phone and
 * expiry settings. It eagerly loads its Goods2 through the goods_id column and the Goodspayditch2
 * rows that point back to it, and cascades every persistence operation to both.
 */
package com.garnolix.server.scala.goods

import java.util.Date

import javax.persistence._
import lombok.{AllArgsConstructor, Data, NoArgsConstructor}
import org.hibernate.annotations.{CreationTimestamp, UpdateTimestamp};

import scala.beans.BeanProperty

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "goods_pay")
@Data
// 添加 @Data 注解相当于添加 @Setter、@Getter、@toString 等注解
class Goodspay2 extends Serializable{

  @BeanProperty
  @Id
  @Column(name = "id")
  var id: Long = 0
  @BeanProperty
  @Column
  @transient
  var username: String = _
  //非交易主题标题
  @BeanProperty
  @Column
  var subject: String =_
  @BeanProperty
  @Column(name = "short_name")
  var shortname:String =_
  @BeanProperty
  @Column(name = "user_id")
  var userid: String =_
  /**
   * Read-only copy of goods_id, since the column is written through the goods association.
   */
  @BeanProperty
  @Column(name = "goods_id", insertable = false, updatable = false)
  var goodsid: Long =_
  //付款模式
  @BeanProperty
  @Column(name = "payment_model")
  var paymentmodel: Int =_
  @BeanProperty
  //付款金额
  @Column(name = "payment")
  var payment: Long =_
  //支付手机号码
  @BeanProperty
  @Column(name = "full_phone")
  var fullphone:String =_
  //到期日期模式
  @BeanProperty
  @Column(name = "expire_model")
  var expiremodel:String =_
  @BeanProperty
  @Column(name = "expire_endtime")
  var expireendtime:Date =_
  @BeanProperty
  @Column
  var starttime:Date =_
  @BeanProperty
  @Column(name = "expire_millisecond")
  var expiremillisecond:Long=_

  @BeanProperty
  @Column
  var remark: String =_
  @BeanProperty
  @Column
  var status: Int =_

  @BeanProperty
  @Column @CreationTimestamp
  var CREATETIME: Date =_
  @BeanProperty
  @Column @UpdateTimestamp
  var UPDATETIME: Date =_
  @BeanProperty
  @JoinColumn(name = "goods_id")
  @OneToOne(fetch = FetchType.EAGER, cascade = Array(CascadeType.ALL))
  var goods:Goods2= _

  /**
   * Goodspayditch2.goodspay2 owns the foreign key, so changes made only to this list are not
   * stored and must be mirrored on that side.
   */
  @BeanProperty
  @OneToMany(mappedBy = "goodspay2", cascade = Array(CascadeType.ALL), fetch = FetchType.EAGER)
  var goodspayditch:java.util.List[Goodspayditch2]=_
}
