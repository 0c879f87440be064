/*
 * Checks and reads the Alipay payment notices of one channel, with the Alipay public key given
 * when the order was made. verifyNotifyData throws ServicerunException when the signature check
 * fails or cannot run. parseOrderNotify only maps fields and checks nothing, so callers run
 * verifyNotifyData first.
 */
package com.garnolix.server.payutils;

import cn.hutool.core.date.DateUtil;
import com.alipay.api.AlipayApiException;
import com.alipay.api.internal.util.AlipaySignature;
import com.garnolix.server.payutils.dto.PayNotifyDataDTO;
import com.garnolix.server.payutils.dto.PayOrderNotifyRespDTO;
import com.garnolix.server.web.err.ServicerunException;

import java.util.HashMap;
import java.util.Map;

/**
 * An Alipay channel: its notices are form fields signed (RSA2) with Alipay's key, checked with
 * the channel's Alipay public key.
 */
public class AliPayClient implements PayClient {

    private final String alipayPublicKey;

    public AliPayClient(String alipayPublicKey) {
        this.alipayPublicKey = alipayPublicKey;
    }

    @Override
    public void verifyNotifyData(PayNotifyDataDTO notifyData) throws Exception {
        boolean signed;
        try {
            // rsaCheckV1 gets its own copy of the map, so whatever it does to it leaves the
            // notice's params as they were for parseOrderNotify.
            signed = AlipaySignature.rsaCheckV1(new HashMap<>(notifyData.getParams()), alipayPublicKey, "UTF-8", "RSA2");
        } catch (AlipayApiException e) {
            // A check that cannot run counts as a bad signature, so both cases end in the same
            // exception.
            signed = false;
        }
        if (!signed) {
            throw new ServicerunException("支付宝回调验签失败");
        }
    }

    @Override
    public PayOrderNotifyRespDTO parseOrderNotify(PayNotifyDataDTO notifyData) {
        Map<String, String> params = notifyData.getParams();
        String paidAt = params.get("gmt_payment");
        // A notice without gmt_payment gives a null success time instead of a parse error.
        return new PayOrderNotifyRespDTO(params.get("buyer_id"), params.get("trade_no"),
                paidAt == null ? null : DateUtil.parse(paidAt));
    }
}
