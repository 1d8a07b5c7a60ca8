/*
 * Holds the Spring ApplicationContext in a static field so code that is not injected, such as
 * ObjectMapperUtils, can look up beans, read environment properties and publish events through
 * static calls. The context arrives in one of two ways: Spring calls setApplicationContext on a
 * registered instance, which also sets the init flag, or a caller uses one of the static init
 * methods. Every lookup runs checkContext first. Calls made before a context is stored therefore
 * fail in Asserts.notNull with "application context not init" instead of dereferencing null.
 */
package com.lorrevo.allinflow.flow.util;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.util.Asserts;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationEvent;
import org.springframework.lang.NonNull;

public class SpringContextUtils implements ApplicationContextAware {


    /**
     * Shared by every static method. Null until one of the init paths runs.
     */
    private static ApplicationContext applicationContext;

    /**
     * Becomes true only when Spring injects the context. From then on
     * initApplicationContextIfNotSet cannot overwrite the context Spring supplied.
     */
    private static boolean init = false;

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * Replaces the stored context unconditionally, even one that Spring has already injected.
     */
    public static void initApplicationContext(ApplicationContext applicationContext) {
        SpringContextUtils.applicationContext = applicationContext;
    }

    /**
     * Acts only while Spring has not injected a context. It does not check for a context set
     * earlier through initApplicationContext, so repeated calls before injection keep replacing
     * it.
     */
    public static void initApplicationContextIfNotSet(ApplicationContext applicationContext) {
        if (!init) {
            SpringContextUtils.applicationContext = applicationContext;
        }
    }

    /**
     * Sets the flag before storing the context, so any later initApplicationContextIfNotSet call
     * is ignored.
     */
    @Override
    public void setApplicationContext(@NonNull ApplicationContext applicationContext) {
        init = true;
        SpringContextUtils.initApplicationContext(applicationContext);
    }

    public static <T> T getBean(String name) {
        checkContext();
        // Unchecked cast: the caller's target type is not verified here, so a mismatch shows up as
        // ClassCastException where the result is used.
        return (T) applicationContext.getBean(name);
    }

    /**
     * Returns a lazy provider rather than a bean. This lets callers such as ObjectMapperUtils fall
     * back when no bean of the type is registered.
     */
    public static <T> ObjectProvider<T> getBeanProvider(Class<T> classType) {
        checkContext();
        return applicationContext.getBeanProvider(classType);
    }

    public static <T> T getBean(Class<T> requiredType) {
        checkContext();
        return applicationContext.getBean(requiredType);
    }

    public static boolean containsBean(String name) {
        checkContext();
        return applicationContext.containsBean(name);
    }

    public static <T> T getBean(String name, Class<T> requiredType) {
        checkContext();
        return applicationContext.getBean(name, requiredType);
    }

    public static String[] getBeanNamesForAnnotation(Class<? extends Annotation> annotationType) {
        checkContext();
        return applicationContext.getBeanNamesForAnnotation(annotationType);
    }

    public static String[] getBeanNamesForType(Class<?> type) {
        checkContext();
        return applicationContext.getBeanNamesForType(type);
    }

    public static <T> Map<String, T> getBeansOfType(Class<T> classType) {
        checkContext();
        return applicationContext.getBeansOfType(classType);
    }

    public static Map<String, Object> getBeansWithAnnotation(Class<? extends Annotation> annotationType) {
        checkContext();
        return applicationContext.getBeansWithAnnotation(annotationType);
    }

    public static <T> List<T> getBeansWithAnnotationToList(Class<? extends Annotation> annotationType) {
        checkContext();
        // Copies the values of the bean map into a new list in the map's iteration order. The
        // element type T is not checked.
        return new ArrayList(applicationContext.getBeansWithAnnotation(annotationType).values());
    }

    public static String[] getBeanDefinitionNames() {
        checkContext();
        return applicationContext.getBeanDefinitionNames();
    }

    public static void publishEvent(ApplicationEvent event) {
        checkContext();
        applicationContext.publishEvent(event);
    }

    public static String getApplicationName() {
        checkContext();
        // Returns null when the property is not defined.
        return applicationContext.getEnvironment().getProperty("spring.application.name");
    }

    public static String getDomain() {
        checkContext();
        return applicationContext.getEnvironment().getProperty("spring.application.domain");
    }

    public static String[] getActiveProfiles() {
        checkContext();
        return applicationContext.getEnvironment().getActiveProfiles();
    }

    private static void checkContext() {
        Asserts.notNull(applicationContext, "application context not init");
    }
}
