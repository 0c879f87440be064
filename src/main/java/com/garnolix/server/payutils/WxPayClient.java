/*
 * Checks and reads WeChat Pay notices through the WxPayService built for the channel's order,
 * whose merchant key checks the sign. Both methods parse the raw XML body, so a notice is parsed
 * twice when both are called. Only parseOrderNotify also requires the trade to have succeeded.
 */
package com.garnolix.server.payutils;

import cn.hutool.core.date.DateUtil;
import com.garnolix.server.payutils.dto.PayNotifyDataDTO;
import com.garnolix.server.payutils.dto.PayOrderNotifyRespDTO;
import com.github.binarywang.wxpay.bean.notify.WxPayOrderNotifyResult;
import com.github.binarywang.wxpay.exception.WxPayException;
import com.github.binarywang.wxpay.service.WxPayService;
import com.garnolix.server.web.err.ServicerunException;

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
        try {
            // Parsing checks the sign; the result is dropped because only whether it passes or
            // throws matters here.
            wxPayService.parseOrderNotifyResult(notifyData.getBody());
        } catch (WxPayException e) {
            throw new ServicerunException(e.getMessage(), e);
        }
    }

    @Override
    public PayOrderNotifyRespDTO parseOrderNotify(PayNotifyDataDTO notifyData) throws Exception {
        WxPayOrderNotifyResult result = wxPayService.parseOrderNotifyResult(notifyData.getBody());
        // Both codes must be SUCCESS, return_code for the message and result_code for the trade;
        // any other pair throws with both values.
        if (!"SUCCESS".equals(result.getReturnCode()) || !"SUCCESS".equals(result.getResultCode())) {
            throw new ServicerunException("return_code=" + result.getReturnCode() + ", result_code=" + result.getResultCode());
        }
        // A notice without time_end gives a null success time.
        return new PayOrderNotifyRespDTO(result.getOpenid(), result.getTransactionId(),
                result.getTimeEnd() == null ? null : DateUtil.parse(result.getTimeEnd()));
    }
}
