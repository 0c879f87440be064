/*
 * Carries one order together with its channel's credentials, so each link is signed with the keys
 * sent in with it; payType picks the PayService branch and channelId keys the stored notice
 * client.
 */
package com.garnolix.server.payutils;

import java.util.Date;

import lombok.Data;

/**
 * What PayService needs to make one pay link.
 */
@Data
public class PayEntiy {

    /** amount in fen */
    private Long amount;
    private String subject;
    private String body;
    private String merchantOrderId;
    private String outTradeNo;
    private String userIp;
    private String notifyUrl;
    private String returnUrl;
    private Integer payType;
    private String appid;
    private String privateKey;
    private String alipayPublicKey;
    private String mchId;
    private String mchKey;
    private String openid;
    private Date expireTime;
    private Long channelId;
}
