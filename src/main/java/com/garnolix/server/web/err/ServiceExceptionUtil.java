/*
 * Turns an ErrorCode into a ServiceException carrying its code and message.
 */
package com.garnolix.server.web.err;

public class ServiceExceptionUtil {

    public static ServiceException exception(ErrorCode errorCode) {
        return new ServiceException(errorCode);
    }
}
