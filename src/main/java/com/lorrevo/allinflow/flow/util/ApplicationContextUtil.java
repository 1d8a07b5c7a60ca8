/*
 * Spring calls setApplicationContext on this component at startup, and the context is kept in a
 * static field so static code can fetch beans by name through getBean.
 */
package com.lorrevo.allinflow.flow.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 按名称取 Spring 容器中的业务 bean
 */
@Component
public class ApplicationContextUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    /**
     * Throws NullPointerException if called before Spring has set the context.
     */
    public static Object getBean(String name) {
        return context.getBean(name);
    }
}
