/*
 * Handles a payment callback for one channel. It loads the stored order by channel id and fetches
 * that channel's pay client, then has the client parse the raw notify data. Unless the order's
 * status is already 1, it sets the status to 1 and saves the order. Both lookups run before either
 * null check, so a missing order is reported ahead of a missing client.
 */
package com.garnolix.server.payutils.order;

import com.garnolix.server.payutils.PayClient;
import com.garnolix.server.payutils.PayClientFactory;
import com.garnolix.server.payutils.dto.PayNotifyDataDTO;
import com.garnolix.server.payutils.dto.PayOrderDO;
import com.garnolix.server.payutils.dto.PayOrderNotifyRespDTO;
import com.garnolix.server.payutils.enums.PayTypeEnum;
import com.garnolix.server.scala.payorder.PayOrderRepository;
import com.garnolix.server.web.err.ServiceExceptionUtil;
import com.garnolix.server.web.err.enums.ErrorCodeConstants;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.validation.annotation.Validated;

/**
 * 支付订单 Service 实现类
 *
 */
@Service
@Validated
public class PayOrderServiceImpl implements PayOrderService {

    private static final Logger log = LoggerFactory.getLogger(PayOrderServiceImpl.class);

    @Resource
    @Lazy
    private PayOrderRepository payorderrepository;

    @Resource
    private PayClientFactory payClientFactory;

    @Override
    public void notifyPayOrder(PayTypeEnum paytype,Long channelId, PayNotifyDataDTO notifyData) throws Exception {
        // notifyData must be non-null, because getBody is called here before any check.
        log.info("[notifyPayOrder][channelId({}) 回调数据({})]", channelId, notifyData.getBody());

        System.out.println("--------------");
        System.out.println(channelId);
        System.out.println("--------");
        PayOrderDO channel = payorderrepository.findByChannelid(channelId);

        // 1.2 校验支付渠道的客户端是否合法
        PayClient client = payClientFactory.getPayClient(channelId);
        // By this point getPayClient has already run, even when no order exists for the channel.
        if (channel == null) {
            throw ServiceExceptionUtil.exception(ErrorCodeConstants.PAY_ORDER_EXTENSION_NOT_FOUND);
        }
        // Reaching this check means an order exists but the factory returned no client for its
        // channel id.
        if (client == null) {
            log.error("[notifyPayOrder][渠道编号({}) 找不到对应的支付客户端]", channel.getId());
            throw ServiceExceptionUtil.exception(ErrorCodeConstants.PAY_CHANNEL_CLIENT_NOT_FOUND);
        }

        // 2. 解析回调数据
        PayOrderNotifyRespDTO notifyRespDTO = client.parseOrderNotify(notifyData);

        // 3. 更新支付单状态
        if(Integer.valueOf(1).equals(channel.getStatus())){
            log.info("[notifyPayOrder][支付拓展单({}) 更新为已支付]", channel.getId());
        }else {
            log.info("[notifyPayOrder][支付订单({}) 更新为已支付]", channel.getId());
            System.out.println("getChannelUserId"+notifyRespDTO.getChannelUserId());
            System.out.println("getChannelOrderNo"+notifyRespDTO.getChannelOrderNo());
            System.out.println("getSuccessTime"+notifyRespDTO.getSuccessTime());
            // Status 1 is the value the branch above treats as paid, so a repeated callback for
            // the same channel only logs and does not save again.
            channel.setStatus(1);
            payorderrepository.save(channel);
        }
    }
}
