package com.garnolix.server.payutils.notify;

import javax.validation.Valid;

/**
 * 支付通知任务 Service 接口
 */
public interface PayNotifyService {

    /**
     * 创建支付回调任务
     *
     * @param reqDTO 请求
     */
    void createPayNotifyTask(@Valid PayNotifyTaskCreateReqDTO reqDTO );

}
