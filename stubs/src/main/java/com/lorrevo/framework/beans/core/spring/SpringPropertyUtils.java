/*
 * Stand-in for the outside framework's SpringPropertyUtils: a setting from the Spring
 * Environment, which this bean receives at start; before that, from application.properties.
 */
package com.lorrevo.framework.beans.core.spring;

import com.lorrevo.framework.beans.core.util.PropertiesUtil;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class SpringPropertyUtils implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(Environment env) {
        environment = env;
    }

    public static String getProperty(String key) {
        return environment != null ? environment.getProperty(key) : PropertiesUtil.getPropertyByKey("application", key);
    }
}
