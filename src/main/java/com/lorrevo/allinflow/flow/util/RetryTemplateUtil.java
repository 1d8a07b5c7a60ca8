/*
 * Registers a default-constructed RetryTemplate as a Spring bean. Injected callers get Spring
 * Retry's default of three attempts with no backoff.
 */
package com.lorrevo.allinflow.flow.util;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.retry.support.RetryTemplate;

/**
 * Retry Template Util
 */
@Configuration
public class RetryTemplateUtil {

    @Bean
    public RetryTemplate getRetryTemplate() {
        return new RetryTemplate();
    }
}
