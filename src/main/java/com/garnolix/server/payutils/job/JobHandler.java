/*
 * Contract for jobs that take a text parameter and return text.
 */
package com.garnolix.server.payutils.job;

/**
 * Job 处理器接口
 */
public interface JobHandler {

    String execute(String param) throws Exception;

}
