/*
 * ObjectMapper preset for the web layer: BigDecimal is written without exponent notation, unknown
 * JSON properties are ignored on reading, null fields are left out, and Long values are written as
 * JSON strings.
 */
package com.garnolix.server.web;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

public class JacksonMapper extends ObjectMapper{

    public JacksonMapper(){

        //超大数字序列化配置
        this.configure(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN, true);
        this.configure(JsonGenerator.Feature.IGNORE_UNKNOWN, true);
        this.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        //序列化排除字段配置
        this.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        //将超大数字转换成字符串
        SimpleModule simpleModule = new SimpleModule();
        // Writing longs as strings keeps values above 2^53 exact for JavaScript clients, which
        // would round them as numbers.
        simpleModule.addSerializer(Long.class , (JsonSerializer) ToStringSerializer.instance);
        simpleModule.addSerializer(long.class , (JsonSerializer) ToStringSerializer.instance);
        simpleModule.addSerializer(Long.TYPE , (JsonSerializer) ToStringSerializer.instance);
        registerModule(simpleModule);
    }
}
