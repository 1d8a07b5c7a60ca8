/*
 * Hooks executor activation into Spring Boot startup: being an ApplicationRunner bean, run is
 * called once after the application context is ready, and it hands the work to a new
 * ActiveConsoleExecutor.
 */
package com.lorrevo.allinflow.executor.application.executor.rest.init;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * 程序启动后注册控制台执行器并载入其定时作业
 */
@Component
public class ExecutorInitRunner implements ApplicationRunner {

    @Override
    public void run(ApplicationArguments args) {
        new ActiveConsoleExecutor().activeConsoleExecutor();
    }
}
