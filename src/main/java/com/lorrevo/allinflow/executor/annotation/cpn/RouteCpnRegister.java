/*
 * Attaches route component metadata to a class, kept at runtime for reflection. It carries the
 * same text elements as BaseCpnRegister except OwnerAbilityCenter, and it has no params, so no
 * parameter list is declared here.
 */
package com.lorrevo.allinflow.executor.annotation.cpn;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RouteCpnRegister {
    /**
     * cpnId, cpnCode and cpnVersion have no defaults, so each use must set them.
     */
    String cpnId();

    String cpnCode();

    String cpnName() default "";

    String cpnCategory() default "";

    String cpnType() default "";

    String cpnVersion();

    String cpnClass() default "";

    String cpnConfigUrl() default "";

    String ownerBizLine() default "";

    String ownerBizType() default "";

    String ownerBizProduct() default "";

    String cpnState() default "";

    String createUser() default "";

    String createTime() default "";

    String updateUser() default "";

    String cpnRemarks() default "";

    String cpnSheet() default "";
}
