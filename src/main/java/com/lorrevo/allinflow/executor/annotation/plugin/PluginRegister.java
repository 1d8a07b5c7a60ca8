/*
 * Attaches plugin metadata to a class, kept at runtime so reflection on the type can read it.
 */
package com.lorrevo.allinflow.executor.annotation.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PluginRegister {
    /**
     * pluginId and pluginName are the only elements without defaults; all others default to an
     * empty string.
     */
    String pluginId();

    String pluginName();

    String pluginDesc() default "";

    String pluginConfigUrl() default "";

    String pluginCatalog() default "";

    String pluginType() default "";

    String pluginSource() default "";

    String createUser() default "";

    String createTime() default "";

    String lastModifyUser() default "";

    String lastModifyTime() default "";

    String needOtherDsVar() default "";
}
