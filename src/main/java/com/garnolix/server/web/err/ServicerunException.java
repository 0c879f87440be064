/*
 * Unchecked business exception, so methods such as the TimeUtilss checks can throw it without
 * declaring it, and ControllerExceptionHandler turns it into a state-0 JsonResult.
 */
package com.garnolix.server.web.err;

public class ServicerunException extends RuntimeException {

    public ServicerunException() {
        super();
    }

    public ServicerunException(String message) {
        super(message);
    }

    public ServicerunException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServicerunException(Throwable cause) {
        super(cause);
    }

    /**
     * Passes flags to RuntimeException that can turn off suppressed exceptions and stack trace
     * capture.
     */
    public ServicerunException(String message, Throwable cause,
                                  boolean enableSuppression,
                                  boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
