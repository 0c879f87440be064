/*
 * Error codes of the pay module: a pay order extension or a channel client that was not found.
 */
package com.garnolix.server.web.err.enums;

import com.garnolix.server.web.err.ErrorCode;

public interface ErrorCodeConstants {

    ErrorCode PAY_ORDER_EXTENSION_NOT_FOUND = new ErrorCode(1007003000, "支付交易拓展单不存在");

    ErrorCode PAY_CHANNEL_CLIENT_NOT_FOUND = new ErrorCode(1007001002, "支付渠道的客户端不存在");
}
