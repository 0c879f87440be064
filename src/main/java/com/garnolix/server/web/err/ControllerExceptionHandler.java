/*
 * Global controller advice that turns any ServicerunException thrown during request handling into
 * a JsonResult body built from that exception.
 */
package com.garnolix.server.web.err;

import com.garnolix.server.web.json.JsonResult;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice//@ControllerAdvice注解就可以自动配置为全局异常处理了
public class ControllerExceptionHandler {


    /**
     * 将业务异常转换为状态为0的JsonResult返回
     */
    @ExceptionHandler(ServicerunException.class)
    @ResponseBody
   public JsonResult handleServiceException(ServicerunException e) {
            // The exception is logged to standard output before the response is built.
            e.printStackTrace();
            System.out.println(e);
            JsonResult jsonResult = new JsonResult(e);
               jsonResult.setState(0);
        return jsonResult;
    }
}
