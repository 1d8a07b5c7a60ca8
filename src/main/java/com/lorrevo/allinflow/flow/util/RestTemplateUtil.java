/*
 * Registers a plain, default-configured RestTemplate as a Spring bean so other components can
 * inject it for HTTP calls.
 */
package com.lorrevo.allinflow.flow.util;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

/**
 * Rest Template Util
 */
@Configuration
public class RestTemplateUtil {

    @Bean
    public RestTemplate getRestTemplate() {
        return new RestTemplate();
    }
}
