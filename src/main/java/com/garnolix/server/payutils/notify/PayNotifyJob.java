/*
 * Job handler for pay-notification polling; execute ignores param and formats a fixed count of 1
 * into its result message.
 */
package com.garnolix.server.payutils.notify;

import com.garnolix.server.payutils.job.JobHandler;

import javax.annotation.Resource;

/**
 * 支付通知轮询 Job
 */
public class PayNotifyJob implements JobHandler {

    @Resource
    private PayNotifyService payNotifyCoreService;

    @Override
    public String execute(String param) throws Exception {
        int count=1;
        return String.format("执行支付通知 %s 个", count);
    }

}
