/*
 * Spring configuration for the executor module: it picks up components under the executor package,
 * registers MyBatis mapper interfaces, provides a SpringContextUtils bound to the running context
 * unless one exists, and serves front-end files from the classpath.
 */
package com.lorrevo.allinflow.executor.autoconfigure;

import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Spring Boot 自动装配入口
 */
@Configuration
@ComponentScan(basePackages = {"com.lorrevo.allinflow.executor"})
public class AllinapaasExecutorAutoConfiguration {

    /**
     * Mapper 扫描
     */
    @Bean
    public org.mybatis.spring.mapper.MapperScannerConfigurer allinapaasExecutorMapperScannerConfigurer() {
        org.mybatis.spring.mapper.MapperScannerConfigurer mapperScannerConfigurer = new org.mybatis.spring.mapper.MapperScannerConfigurer();
        // The double wildcard matches any depth, so a package such as
        // executor.task.infra.persistence.mapper is scanned too.
        mapperScannerConfigurer.setBasePackage("com.lorrevo.allinflow.executor.**.infra.persistence.mapper");
        return mapperScannerConfigurer;
    }

    /**
     * 暴露 SpringContextUtils
     */
    @Bean
    @ConditionalOnMissingBean(SpringContextUtils.class)
    public SpringContextUtils springContextUtils(ApplicationContext applicationContext) {
        SpringContextUtils springContextUtils = new SpringContextUtils();
        // The context comes from the method parameter, which Spring injects when building this
        // bean.
        springContextUtils.setApplicationContext(applicationContext);
        return springContextUtils;
    }

    // @EnableWebMvc makes Spring Boot's default MVC auto-configuration back off, so MVC setup
    // comes from configurers like this one.
    @Configuration
    @EnableWebMvc
    public class AllinapaasExecutorMvcConfig implements WebMvcConfigurer {
        /**
         * A request like /app/index.html resolves to classpath:/front/app/index.html.
         */
        @Override
        public void addResourceHandlers(ResourceHandlerRegistry registry) {
            //前端静态资源映射
            registry.addResourceHandler(new String[] { "/*/**" })
                .addResourceLocations(new String[] { "classpath:/front/" });
        }
    }
}
