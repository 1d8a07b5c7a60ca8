/*
 * Boots the Spring application, scanning components under com.lorrevo and registering MyBatis
 * mapper interfaces found in any infra.persistence.mapper package below com.lorrevo.allinflow.
 */
package com.lorrevo.allinflow;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * allinflow 启动类: 控制台与执行器在同一进程中
 */
@SpringBootApplication(scanBasePackages = "com.lorrevo")
@MapperScan(basePackages = "com.lorrevo.allinflow.**.infra.persistence.mapper")
public class AllinflowApplication {

    public static void main(String[] args) {
        SpringApplication.run(AllinflowApplication.class, args);
    }
}
