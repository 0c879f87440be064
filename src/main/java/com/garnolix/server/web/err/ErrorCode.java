/*
 * Pairs a numeric error code with the message shown for it.
 */
package com.garnolix.server.web.err;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ErrorCode {

    private final Integer code;

    private final String msg;
}
