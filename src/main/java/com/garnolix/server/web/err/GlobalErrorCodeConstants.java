/*
 * Holds the general error code for a malformed request, 400.
 */
package com.garnolix.server.web.err;

public interface GlobalErrorCodeConstants {

    ErrorCode BAD_REQUEST = new ErrorCode(400, "请求参数不正确");
}
