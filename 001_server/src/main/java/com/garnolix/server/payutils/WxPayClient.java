package com.garnolix.server.payutils;

import cn.hutool.core.date.DateUtil;
import com.garnolix.server.payutils.dto.PayNotifyDataDTO;
import com.garnolix.server.payutils.dto.PayOrderNotifyRespDTO;
import com.github.binarywang.wxpay.bean.notify.WxPayOrderNotifyResult;
import com.github.binarywang.wxpay.service.WxPayService;

/**
 * A WeChat Pay channel: its notices are XML signed with the channel's merchant key.
 */
public class WxPayClient implements PayClient {

    private final WxPayService wxPayService;

    public WxPayClient(WxPayService wxPayService) {
        this.wxPayService = wxPayService;
    }

    @Override
    public void verifyNotifyData(PayNotifyDataDTO notifyData) throws Exception {
        wxPayService.parseOrderNotifyResult(notifyData.getBody());
    }

    @Override
    public PayOrderNotifyRespDTO parseOrderNotify(PayNotifyDataDTO notifyData) throws Exception {
        WxPayOrderNotifyResult result = wxPayService.parseOrderNotifyResult(notifyData.getBody());
        return new PayOrderNotifyRespDTO(result.getOpenid(), result.getTransactionId(),
                result.getTimeEnd() == null ? null : DateUtil.parse(result.getTimeEnd()));
    }
}
