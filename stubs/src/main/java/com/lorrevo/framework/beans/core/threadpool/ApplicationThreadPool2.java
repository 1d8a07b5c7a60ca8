/*
 * Stand-in for the outside framework's ApplicationThreadPool2: the application's pool for
 * background tasks; add submits one and hands back its Future.
 */
package com.lorrevo.framework.beans.core.threadpool;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.annotation.PreDestroy;

import org.springframework.stereotype.Component;

@Component
public class ApplicationThreadPool2 {

    private final ExecutorService executor =
            Executors.newFixedThreadPool(Math.max(4, Runtime.getRuntime().availableProcessors() * 2));

    public <T> Future<T> add(Callable<T> task) {
        return executor.submit(task);
    }

    @PreDestroy
    public void shutdown() {
        executor.shutdown();
    }
}
