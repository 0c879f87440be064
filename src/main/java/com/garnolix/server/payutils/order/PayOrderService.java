package com.garnolix.server.payutils.order;

import com.garnolix.server.payutils.dto.PayNotifyDataDTO;
import com.garnolix.server.payutils.enums.PayTypeEnum;

/**
 * 支付订单 Service 接口
 *
 */
public interface PayOrderService {

    /**
     * 通知支付订单
     *
     * @param payType    支付类型
     * @param channelId  支付渠道编号
     * @param notifyData 回调数据
     */
    void notifyPayOrder(PayTypeEnum payType,Long channelId, PayNotifyDataDTO notifyData) throws Exception;

}
