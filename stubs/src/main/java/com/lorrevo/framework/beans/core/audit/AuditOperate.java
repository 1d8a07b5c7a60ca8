/*
 * Stand-in for the outside framework's AuditOperate: marks a service method as an audited
 * operation (kind of action, audit type, the business key, name and text as ${...} templates).
 * No audit trail is written here.
 */
package com.lorrevo.framework.beans.core.audit;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AuditOperate {

    Action action();

    String auditType();

    String bizKey();

    String bizName();

    String text() default "";

    enum Action {
        Add, Update, Delete
    }
}
