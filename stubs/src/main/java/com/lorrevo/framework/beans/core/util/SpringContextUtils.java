/*
 * Stand-in for the outside framework's SpringContextUtils: the project's own
 * flow.util.SpringContextUtils under the framework's name (AllinapaasExecutorAutoConfiguration registers it).
 */
package com.lorrevo.framework.beans.core.util;

public class SpringContextUtils extends com.lorrevo.allinflow.flow.util.SpringContextUtils {
}
