package com.garnolix.server.payutils.enums;

/**
 * The pay types of PayRequest: 1 WeChat H5, 2 Alipay wap, 3 WeChat JS.
 */
public enum PayTypeEnum {

    WXPAY(1), ALIPAY(2), WXJSPAY(3);

    private final Integer status;

    PayTypeEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
