package com.garnolix.server.web.err;

import lombok.Getter;

/**
 * A business error with its code; ControllerExceptionHandler answers it as a JsonResult.
 */
@Getter
public class ServiceException extends ServicerunException {

    private final Integer code;

    public ServiceException(ErrorCode errorCode) {
        super(errorCode.getMsg());
        this.code = errorCode.getCode();
    }
}
