/*
 * Maps one row of the pay_order table to a JPA entity carrying the merchant, app and channel IDs,
 * the buyer's openid, nickname and avatar, order text, amount and channel fee, notify and order
 * status, refund totals and audit fields. Hibernate fills create_time when the row is first
 * inserted and refreshes update_time on each update. Lombok generates the builder, both
 * constructors and most accessors, so any field added here automatically becomes a builder and
 * constructor parameter.
 */
package com.garnolix.server.payutils.dto;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@Builder
@Table(name = "pay_order")
@Entity
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PayOrderDO implements Serializable{


    /**
     * id
     */
    @Id
    @Column(name = "id")
    private Long id;

    /**
     * merchantId
     */
    @Column(name = "merchantId")
    private Long merchantid;

    /**
     * appId
     */
    @Column(name = "appId")
    private Long appid;

    /**
     * 用户id
     */
    @Column(name = "openid")
    private String openid;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用户头像
     */
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    /**
     * Plain assignment with no validation; null or empty values are stored as given.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    /**
     * Stores the avatar string unchanged; no format or length check is done here.
     */
    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * channelId
     */
    @Column(name = "channelId")
    private Long channelid;

    /**
     * channelCode
     */
    @Column(name = "channelCode")
    private String channelcode;

    /**
     * 商户订单号
     */
    @Column(name = "merchantOrderId")
    private String merchantorderid;

    /**
     * 订单标题
     */
    @Column(name = "subject")
    private String subject;

    /**
     * 商品描述信息
     */
    @Column(name = "body")
    private String body;

    /**
     * 异步通知地址
     */
    @Column(name = "notifyUrl")
    private String notifyurl;

    /**
     * 商户通知状态
     */
    @Column(name = "notifyStatus")
    private Integer notifystatus;

    /**
     * 金额
     */
    @Column(name = "amount")
    private Long amount;

    /**
     * channelFeeRate
     */
    @Column(name = "channelFeeRate")
    private Double channelFeeRate;

    /**
     * channelFeeAmount
     */
    @Column(name = "channelFeeAmount")
    private Long channelfeeamount;

    /**
     * 订单状态
     */
    @Column(name = "status")
    private Integer status;

    /**
     * 客户端IP
     */
    @Column(name = "userIp")
    private String userip;

    /**
     * expireTime
     */
    @Column(name = "expireTime")
    private Date expiretime;

    /**
     * successTime
     */
    @Column(name = "successTime")
    private Date successtime;

    /**
     * notifyTime
     */
    @Column(name = "notifyTime")
    private Date notifytime;

    /**
     * successExtensionId
     */
    @Column(name = "successExtensionId")
    private Long successextensionid;

    /**
     * 退款状态
     */
    @Column(name = "refundStatus")
    private Integer refundstatus;

    /**
     * refundTimes
     */
    @Column(name = "refundTimes")
    private Integer refundtimes;

    /**
     * 退款总金额
     */
    @Column(name = "refundAmount")
    private Long refundamount;

    /**
     * channelUserId
     */
    @Column(name = "channelUserId")
    private String channeluserid;

    /**
     * channelOrderNo
     */
    @Column(name = "channelOrderNo")
    private String channelorderno;

    /**
     * create_time
     */
    @CreationTimestamp
    @Column(name = "create_time")
    private Date createtime;

    /**
     * update_time
     */
    @UpdateTimestamp
    @Column(name = "update_time")
    private Date updatetime;

    /**
     * 创建人
     */
    @Column(name = "creator")
    private String creator;

    /**
     * 更新人
     */
    @Column(name = "updater")
    private String updater;

}
