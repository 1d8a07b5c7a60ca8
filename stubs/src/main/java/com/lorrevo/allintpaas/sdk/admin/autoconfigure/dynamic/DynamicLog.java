/*
 * Stand-in for the platform administration service's DynamicLog: the mark on a service method
 * whose calls that service shows in its activity feed. The feed is not rebuilt here, so the mark
 * has no effect.
 */
package com.lorrevo.allintpaas.sdk.admin.autoconfigure.dynamic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DynamicLog {

    Action action();

    DynamicLogType dynamicType();

    String moduleCode() default "";

    String bizKey() default "";

    String text() default "";

    enum Action { Add, Update, Delete }

    enum DynamicLogType { Ecs }
}
