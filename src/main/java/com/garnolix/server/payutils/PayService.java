/*
 * Each getPayUrl call builds a fresh SDK client from the keys carried in the PayEntiy and places
 * the order. Only after the order succeeds does it replace the PayClient that PayClientFactory
 * holds for that channel, so a failed order leaves the earlier client in place. Every failure
 * along the way ends as an error CommonResult, not an exception. Only the gateway and the WeChat
 * base URL come from configuration.
 */
package com.garnolix.server.payutils;

import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayTradeWapPayModel;
import com.alipay.api.request.AlipayTradeWapPayRequest;
import com.garnolix.server.payutils.enums.PayTypeEnum;
import com.garnolix.server.payutils.pojo.CommonResult;
import com.github.binarywang.wxpay.bean.order.WxPayMwebOrderResult;
import com.github.binarywang.wxpay.bean.request.WxPayUnifiedOrderRequest;
import com.github.binarywang.wxpay.config.WxPayConfig;
import com.github.binarywang.wxpay.constant.WxPayConstants;
import com.github.binarywang.wxpay.service.WxPayService;
import com.github.binarywang.wxpay.service.impl.WxPayServiceImpl;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Makes the pay link of a PayEntiy: an Alipay wap-pay URL, a WeChat H5 pay URL or the WeChat JS
 * pay parameters. The channel's client is kept in PayClientFactory under pe.channelId, for the
 * notices of that link.
 */
@Service
public class PayService {

    private static final Logger log = LoggerFactory.getLogger(PayService.class);

    @Value("${wxpay.base-url}")
    private String wxPayBaseUrl;

    @Value("${alipay.gateway}")
    private String alipayGateway;

    @Resource
    private PayClientFactory payClientFactory;

    public CommonResult<?> getPayUrl(PayEntiy pe) {
        try {
            // Only the Alipay code selects Alipay; every other payType, null included, goes to
            // WeChat.
            if (PayTypeEnum.ALIPAY.getStatus().equals(pe.getPayType())) {
                return CommonResult.success(getAliPayUrl(pe));
            }
            return CommonResult.success(getWxPayResult(pe));
        } catch (Exception e) {
            log.error("[getPayUrl][支付链接生成失败 {}]", pe, e);
            // Callers must check code rather than catch: any exception becomes code 500 carrying
            // its message.
            return CommonResult.error(500, e.getMessage());
        }
    }

    private String getAliPayUrl(PayEntiy pe) throws Exception {
        DefaultAlipayClient client = new DefaultAlipayClient(alipayGateway, pe.getAppid(), pe.getPrivateKey(),
                "json", "UTF-8", pe.getAlipayPublicKey(), "RSA2");
        AlipayTradeWapPayModel model = new AlipayTradeWapPayModel();
        model.setOutTradeNo(pe.getMerchantOrderId());
        // amount is in fen, so scale 2 turns it into yuan: 1999 becomes "19.99" and 5 becomes
        // "0.05"; a null amount throws and ends as the 500 result.
        model.setTotalAmount(BigDecimal.valueOf(pe.getAmount(), 2).toPlainString());
        model.setSubject(pe.getSubject());
        model.setBody(pe.getBody());
        model.setProductCode("QUICK_WAP_WAY");
        AlipayTradeWapPayRequest request = new AlipayTradeWapPayRequest();
        request.setBizModel(model);
        request.setNotifyUrl(pe.getNotifyUrl());
        request.setReturnUrl(pe.getReturnUrl());
        // With GET, pageExecute returns the whole signed pay link as the body rather than an HTML
        // form.
        String url = client.pageExecute(request, "GET").getBody();
        // ConcurrentHashMap rejects a null key, so a missing channelId fails here after the link
        // is made, and the caller gets the 500 result.
        payClientFactory.addPayClient(pe.getChannelId(), new AliPayClient(pe.getAlipayPublicKey()));
        return url;
    }

    private Object getWxPayResult(PayEntiy pe) throws Exception {
        WxPayConfig config = new WxPayConfig();
        config.setAppId(pe.getAppid());
        config.setMchId(pe.getMchId());
        config.setMchKey(pe.getMchKey());
        config.setPayBaseUrl(wxPayBaseUrl);
        WxPayService wxPayService = new WxPayServiceImpl();
        wxPayService.setConfig(config);
        // Only payType 1 is H5; 3, or any other value that is not Alipay, takes the JSAPI branch
        // and needs an openid.
        boolean h5 = PayTypeEnum.WXPAY.getStatus().equals(pe.getPayType());
        WxPayUnifiedOrderRequest request = WxPayUnifiedOrderRequest.newBuilder()
                .body(pe.getBody())
                .outTradeNo(pe.getMerchantOrderId())
                .attach(pe.getOutTradeNo())
                .totalFee(pe.getAmount().intValue())
                .spbillCreateIp(pe.getUserIp())
                .notifyUrl(pe.getNotifyUrl())
                .tradeType(h5 ? WxPayConstants.TradeType.MWEB : WxPayConstants.TradeType.JSAPI)
                .openid(h5 ? null : pe.getOpenid())
                .build();
        // The result type follows the trade type: the MWEB result for H5 and the JS pay parameters
        // for JSAPI.
        Object result = wxPayService.createOrder(request);
        payClientFactory.addPayClient(pe.getChannelId(), new WxPayClient(wxPayService));
        // The cast holds because h5 chose MWEB; the JSAPI result goes back whole for the page's JS
        // pay call.
        return h5 ? ((WxPayMwebOrderResult) result).getMwebUrl() : result;
    }
}
