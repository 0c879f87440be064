/*
 * Starts the Spring Boot server with scheduled tasks enabled, and supplies the ObjectMapper bean:
 * a JacksonMapper on which findAndRegisterModules has registered each Jackson module it finds on
 * the classpath.
 */
package com.garnolix.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garnolix.server.web.JacksonMapper;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableScheduling
public class ServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServerApplication.class, args);
    }

    /**
     * The ObjectMapper of Spring MVC; findAndRegisterModules adds the Scala module for case class bodies.
     */
    @Bean
    public ObjectMapper objectMapper() {
        return new JacksonMapper().findAndRegisterModules();
    }
}
