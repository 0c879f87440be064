package com.garnolix.server.web.json;

import lombok.Data;

/**
 * The answer of every endpoint: state 1 with the data, or state 0 with the error's message.
 */
@Data
public class JsonResult {

    private int state = 1;

    private String message = "success";

    private Object data;

    public JsonResult() {
    }

    public JsonResult(Object data) {
        this.data = data;
    }

    public JsonResult(Throwable e) {
        this.state = 0;
        this.message = e.getMessage();
    }
}
