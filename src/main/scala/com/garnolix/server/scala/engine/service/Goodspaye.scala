/*
 * JPA entity for the "goods_pay" table that ties one goods item to a user's payment configuration,
 * with expiry settings, status and timestamps. Loading a row eagerly pulls in the goods row
 * through a SQL join, plus the PayRealmName1 row, the Alipaye and Wxpaye sets matched on user_id,
 * and the Goodspayditche set. @Proxy(lazy = false) stops Hibernate from handing out uninitialised
 * proxies for this class. @BatchSize lets Hibernate initialise up to 2000 pending instances in one
 * query. All cascades are ALL, so persist, merge and remove propagate to the associated rows.
 */
package com.garnolix.server.scala.engine.service

import java.util.Date
import java.util.Set

import com.garnolix.server.scala.engine.contect.PayUrl
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.FetchType
import javax.persistence.Id
import javax.persistence.JoinColumn
import javax.persistence.ManyToOne
import javax.persistence.OneToMany
import javax.persistence.OneToOne
import javax.persistence.Table
import lombok.AllArgsConstructor
import lombok.Data
import lombok.NoArgsConstructor
import org.hibernate.annotations.CreationTimestamp
import org.hibernate.annotations.UpdateTimestamp
import javax.persistence.CascadeType

import scala.beans.BeanProperty
import org.hibernate.annotations.BatchSize
import org.hibernate.annotations.Fetch
import org.hibernate.annotations.FetchMode
import org.hibernate.annotations.Proxy

@BatchSize(size = 2000)
@AllArgsConstructor
@NoArgsConstructor
@Entity
@Data
@Proxy(`lazy` = false)
@Table(name = "goods_pay")
class Goodspaye
extends java.io.Serializable {
  @Column(name = "id")
  @Id
  @BeanProperty var id: Long = _
  @Column
  @BeanProperty
  @transient
  var username: String = _
  @Column
  @BeanProperty
  @transient
  var paylinkurl: PayUrl = _
  @Column
  @BeanProperty
  var subject: String = _
  @Column(name = "short_name")
  @BeanProperty var shortname: String = _
  /**
   * userid is declared as a String here, while the other entities map user_id as Long. Because
   * this mapping is read-only, Hibernate never writes user_id from this field.
   */
  @Column(name = "user_id", insertable = false, updatable = false)
  @BeanProperty var userid: String = _
  @Column(name = "payment_model")
  @BeanProperty var paymentmodel: Int = _
  @Column(name = "payment")
  @BeanProperty var payment: Long = _
  @Column(name = "full_phone")
  @BeanProperty var fullphone: String = _
  @Column(name = "expire_model")
  @BeanProperty var expiremodel: String = _
  @Column(name = "expire_endtime")
  @BeanProperty var expireendtime: Date = _
  @Column
  @BeanProperty var starttime: Date = _
  @Column(name = "expire_millisecond")
  @BeanProperty var expiremillisecond: Long = _
  @Column
  @BeanProperty var remark: String = _
  @Column
  @BeanProperty var status: Int = _
  @Column
  @CreationTimestamp
  @BeanProperty var CREATETIME: Date = _
  @Column
  @UpdateTimestamp
  @BeanProperty var UPDATETIME: Date = _
  /**
   * FetchMode.JOIN loads the referenced goods row in the same SELECT through an outer join on
   * goods_id.
   */
  @ManyToOne(fetch = FetchType.EAGER)
  @Fetch(FetchMode.JOIN)
  @JoinColumn(name = "goods_id")
  var goodse: Goodse = _
  /**
   * The join uses user_id rather than the primary key, so the realm row is found by the user this
   * record belongs to.
   */
  @OneToOne(fetch = FetchType.EAGER, cascade = Array(CascadeType.ALL))
  @JoinColumn(name = "user_id", referencedColumnName = "user_id", insertable = false, updatable = false)
  var payrealmname: PayRealmName1 = _
  /**
   * Unidirectional mapping: the user_id column on the alipay table is matched against this row's
   * user_id, so every Alipaye row of that user appears in the set.
   */
  @OneToMany(cascade = Array(CascadeType.ALL), fetch = FetchType.EAGER)
  @JoinColumn(name = "user_id", referencedColumnName = "user_id", insertable = false, updatable = false)
  @BeanProperty
  var alipays: Set[Alipaye] = _
  /**
   * The relation is owned by the goodspaye property of Goodspayditche, so editing only this set
   * writes no foreign key.
   */
  @OneToMany(mappedBy = "goodspaye", cascade = Array(CascadeType.ALL), fetch = FetchType.EAGER)
  @BeanProperty
  var goodspayditches: java.util.Set[Goodspayditche] = _
  /**
   * Like alipays, this gathers every wxpay row whose user_id equals this row's user_id.
   */
  @OneToMany(cascade = Array(CascadeType.ALL), fetch = FetchType.EAGER)
  @JoinColumn(name = "user_id", referencedColumnName = "user_id", insertable = false, updatable = false)
  @BeanProperty
  var wxpayes: Set[Wxpaye] = _

}
