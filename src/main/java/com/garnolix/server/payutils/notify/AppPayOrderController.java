/*
 * Receives payment or refund callbacks from WeChat Pay and Alipay over HTTP. Each endpoint takes
 * the channel id from the path and finds that channel's PayClient through PayClientFactory. The
 * client verifies the query parameters together with the raw body, and the same data, with the
 * matching PayTypeEnum, then goes to PayOrderService. An unknown channel is logged and turned into
 * a service exception; otherwise the plain text "success" is returned.
 */
package com.garnolix.server.payutils.notify;

import com.garnolix.server.payutils.PayClient;
import com.garnolix.server.payutils.PayClientFactory;
import com.garnolix.server.payutils.dto.PayNotifyDataDTO;
import com.garnolix.server.payutils.enums.PayTypeEnum;
import com.garnolix.server.payutils.order.PayOrderService;
import com.garnolix.server.web.err.ServiceExceptionUtil;
import com.garnolix.server.web.err.enums.ErrorCodeConstants;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "用户 APP - 支付订单")
@RestController
@RequestMapping("/pay/order")
@Validated
public class AppPayOrderController {

    private static final Logger log = LoggerFactory.getLogger(AppPayOrderController.class);

    @Resource
    private PayOrderService orderService;
    @Resource
    private PayClientFactory payClientFactory;


    @PostMapping("/wxnotify/{channelId}")
    @ApiOperation("渠道统一的支付成功,或退款成功 通知url")
    public String  notifyChannelPay(@PathVariable("channelId") Long channelId,@RequestParam Map<String, String> params,
                                @RequestBody String originData ) throws Exception {

        System.out.println("channelId:"+channelId);

        for(String value:params.values()) {
            System.out.println("====微信回传参数:"+value+";======");
        }

        PayClient payClient = payClientFactory.getPayClient(channelId);

        // A null client means no client is registered for this channel id, so processing stops
        // before any verification.
        if (payClient == null) {
            log.error("[notifyPayOrder][渠道编号({}) 找不到对应的支付客户端]", channelId);
            throw ServiceExceptionUtil.exception(ErrorCodeConstants.PAY_CHANNEL_CLIENT_NOT_FOUND);
        }

        // 解析，格式化通知
        PayNotifyDataDTO  notifyData= PayNotifyDataDTO.builder().params(params).body(originData).build();

       // Verification runs first, so the order service is reached only when verifyNotifyData
       // returns without throwing.
       payClient.verifyNotifyData(notifyData);
       orderService.notifyPayOrder(PayTypeEnum.WXPAY, channelId,PayNotifyDataDTO.builder().params(params).body(originData).build());
        // This literal text is the reply body sent back to the payment channel.
        return "success";

    }


    @PostMapping("/alinotify/{channelId}")
    @ApiOperation("渠道统一的支付成功,或退款成功 通知url")
    public String  notifyChannelaliPay(@PathVariable("channelId") Long channelId,@RequestParam Map<String, String> params,
                                    @RequestBody String originData ) throws Exception {

        System.out.println("channelId:"+channelId);

        // Parameter values are printed on one line, separated by commas.
        for(String value:params.values()) {
            System.out.print(value+", ");
        }

        PayClient payClient = payClientFactory.getPayClient(channelId);

        if (payClient == null) {
            log.error("[notifyPayOrder][渠道编号({}) 找不到对应的支付客户端]", channelId);
            throw ServiceExceptionUtil.exception(ErrorCodeConstants.PAY_CHANNEL_CLIENT_NOT_FOUND);
        }

        // 解析，格式化通知
        PayNotifyDataDTO  notifyData= PayNotifyDataDTO.builder().params(params).body(originData).build();

        payClient.verifyNotifyData(notifyData);
        // Same flow as the WeChat endpoint; only ALIPAY is passed on as the pay type instead.
        orderService.notifyPayOrder(PayTypeEnum.ALIPAY, channelId,PayNotifyDataDTO.builder().params(params).body(originData).build());
        return "success";

    }



}
