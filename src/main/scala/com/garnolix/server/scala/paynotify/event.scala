/*
 * Carries one payment notification as string fields, each readable through a JavaBean getter, and
 * turns a subset of them into a single pipe-separated line for logging.
 */
package com.garnolix.server.scala.paynotify

import scala.beans.BeanProperty

case class event(@BeanProperty val returnCode: String, @BeanProperty val return_msg: String, @BeanProperty val appid: String, @BeanProperty val mchId: String, @BeanProperty val device_info: String, @BeanProperty val nonceStr: String, @BeanProperty val sign: String, @BeanProperty val sign_type: String, @BeanProperty val resultCode: String, // 微信返回的响应码成功 错误
  @BeanProperty val err_code: String, // 微信返回的响应吗描述
  @BeanProperty val err_code_des: String, @BeanProperty val openid: String, // //用户在商户appid 下的唯一标识
  @BeanProperty val is_subscribe: String, // /用户是否关注商户appid下的公众号 Y  N
  @BeanProperty val tradeType: String, @BeanProperty val bankType: String, @BeanProperty val totalFee: String, @BeanProperty val settlement_total_fee: String, //应结订单金额=订单金额-非充值代金券金额，应结订单金额<=订单金额。
  @BeanProperty val fee_type: String, @BeanProperty val cashFee: String, @BeanProperty val cash_fee_type: String, @BeanProperty val coupon_fee: String, @BeanProperty val coupon_count: String, @BeanProperty val coupon_type_$n: String, @BeanProperty val coupon_id_$n: String, @BeanProperty val coupon_fee_$n: String, @BeanProperty val transactionId: String, @BeanProperty val outTradeNo: String, @BeanProperty val attach: String, @BeanProperty val timeEnd: String, @BeanProperty val isSubscribe: String, @BeanProperty val subAppid: String, @BeanProperty val subIsSubscribe: String, @BeanProperty val subMchId: String, @BeanProperty val subOpenid: String) {
  /**
   * Writes fields up to cashFee in declared order, then timeEnd, isSubscribe, outTradeNo, the
   * sub-merchant fields and transactionId last; the attach, cash_fee_type and coupon fields are
   * left out. A null field prints as "null", and a value containing "|" adds a column.
   */
  def tolog: String = returnCode + "|" + return_msg + "|" + appid + "|" + mchId + "|" + device_info + "|" + nonceStr + "|" + sign + "|" + sign_type + "|" + resultCode + "|" + err_code + "|" + err_code_des + "|" + openid + "|" + is_subscribe + "|" + tradeType + "|" + bankType + "|" + totalFee + "|" + settlement_total_fee + "|" + fee_type + "|" + cashFee + "|" + timeEnd + "|" + isSubscribe + "|" + outTradeNo + "|" + subAppid + "|" + subIsSubscribe + "|" + subMchId + "|" + subOpenid + "|" + transactionId
}
