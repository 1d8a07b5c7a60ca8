/*
 * Holds deployment directories and tool locations as static fields. They are read from Spring
 * properties once, when the class is first initialised. It also offers helpers that build a
 * template code directory path and normalise application codes. Because the static block runs at
 * class load, the property source must be ready before any field or method here is first touched.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.apps;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.framework.beans.core.spring.SpringPropertyUtils;

import java.io.File;

public class SdEnvUtil {

    public static String TEMPLATE_PATH;
    public static String DOCS_PATH;
    public static String METATASK_PATH;

    public static String PROJECT_TMP_PATH;

    public static String PROJECT_PATH;
    public static String BUILD_PATH;
    public static String MAVEN_PATH;
    public static String MAVEN_SETTINGS_PATH;
    /**
     * These three operation names are fixed constants and are not read from configuration.
     */
    public static String OPS_JAR_START = "jar-start";
    public static String OPS_JAR_RESTART = "jar-restart";
    public static String OPS_JAR_STOP = "jar-stop";

    public static String JAVA_HOME_OPENJDK_11;

    public static String MIDDLE_CONFIG_PATH;

    static {
        TEMPLATE_PATH = SpringPropertyUtils.getProperty("tdp.template.path");
        PROJECT_PATH = SpringPropertyUtils.getProperty("tdp.project.path");
        MAVEN_PATH = SpringPropertyUtils.getProperty("tdp.maven.path");
        BUILD_PATH = SpringPropertyUtils.getProperty("tdp.build.path");
        MAVEN_SETTINGS_PATH = SpringPropertyUtils.getProperty("tdp.maven.settings.path");
        DOCS_PATH = SpringPropertyUtils.getProperty("tdp.docs.path");
        METATASK_PATH = SpringPropertyUtils.getProperty("tdp.metatask.path");
        PROJECT_TMP_PATH = SpringPropertyUtils.getProperty("project.tmp.path");
        JAVA_HOME_OPENJDK_11 = SpringPropertyUtils.getProperty("openjdk.11.java.home");
        MIDDLE_CONFIG_PATH = SpringPropertyUtils.getProperty("tdp.middleware.config.path");
    }

    /**
     * 获取模板根路径
     */
    public static final String getTemplatePath(String appTemplateId) {
        // Example: with TEMPLATE_PATH "/t", id "web" and separator "/", the result is
        // "/t/web-template/web-code/". The trailing separator lets callers append file names
        // directly.
        return TEMPLATE_PATH + File.separator + appTemplateId + "-template" + File.separator + appTemplateId + "-code" + File.separator;
    }

    /**
     * 获取应用模板仓库中的运维脚本路径(模板仓库下的 {模板ID}-script 目录), 应用无模板时为 null
     */
    public static final String getTemplateScriptPath(PaasAppsInfo appInfo) {
        if (appInfo == null || appInfo.getAppTemplateId() == null) {
            return null;
        }
        String appTemplateId = appInfo.getAppTemplateId();
        return TEMPLATE_PATH + File.separator + appTemplateId + "-template" + File.separator + appTemplateId + "-script";
    }

    /**
     * 转换应用名称，将下划线和点替换为连字符
     */
    public static final String wrapperAppCode(String appCode) {
        // The regex matches an underscore or a literal dot, so "my_app.v2" becomes "my-app-v2". A
        // null appCode throws NullPointerException.
        appCode = appCode.replaceAll("_|\\.", "-");
        return appCode;
    }

    /**
     * 应用生成的工程所在路径: 工程根路径下以应用代码(wrapperAppCode)命名的目录
     */
    public static final String getAppBuildOutputPath(PaasAppsInfo appInfo) {
        return PROJECT_PATH + wrapperAppCode(appInfo.getAppCode());
    }

}
