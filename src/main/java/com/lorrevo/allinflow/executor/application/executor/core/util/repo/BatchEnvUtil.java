/*
 * Collects the filesystem and tool paths the executor uses, each read from a Spring configuration
 * property once, when the class is initialised. Fields with initialisers are assigned first, in
 * declaration order, and the static block then fills the rest. Every field is public, static and
 * non-final, so all callers share one copy that any of them can overwrite.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.repo;

import com.lorrevo.framework.beans.core.spring.SpringPropertyUtils;

public class BatchEnvUtil {

	/**
	 * 扫描模板配置文件，生成项目的模板地址
	 */
	public static String TEMPLATE_PATH = SpringPropertyUtils.getProperty("tdp.template.path");

	/**
	 * 项目生成的编译输出物路径
	 */
	public static String PROJECT_PATH = SpringPropertyUtils.getProperty("tdp.project.path");
	/**
	 * Assigned from tdp.docs.path in the static block below, so it stays null until class
	 * initialisation finishes.
	 */
	public static String DOCS_PATH;

	/** 元任务临时文件路径 */
	public static String METATASK_PATH;
	/**
	 * 项目生成的编译输出物路径
	 */
	public static String PROJECT_TMP_PATH;
	/**
	 * 执行MAVEN编译打包命令
	 */
	public static String BUILD_PATH;

	public static String MAVEN_PATH = SpringPropertyUtils.getProperty("tdp.maven.path");

	/**
	 * 指定maven编译使用的本地仓库路径
	 */
	public static String MAVEN_SETTINGS_PATH;

	/**
	 * java11路径
	 */
	public static String JAVA_HOME_OPENJDK_11;

	/**
	 * 中间件配置文件路径
	 */
	public static String MIDDLE_CONFIG_PATH;

	static {
		BUILD_PATH = SpringPropertyUtils.getProperty("tdp.build.path");

		/**
		 * 指定maven编译使用的本地仓库路径
		 */
		MAVEN_SETTINGS_PATH = SpringPropertyUtils.getProperty("tdp.maven.settings.path");

		/**
		 * 项目文档临时路径
		 */
		DOCS_PATH = SpringPropertyUtils.getProperty("tdp.docs.path");

		/** 元任务临时文件路径 */
		METATASK_PATH = SpringPropertyUtils.getProperty("tdp.metatask.path");

		/**
		 * 项目生成的编译输出物路径
		 */
		PROJECT_TMP_PATH = SpringPropertyUtils.getProperty("project.tmp.path");

		/**
		 * java11
		 */
		JAVA_HOME_OPENJDK_11 = SpringPropertyUtils.getProperty("openjdk.11.java.home");

		/**
		 * 中间件配置文件加载路径
		 */
		MIDDLE_CONFIG_PATH = SpringPropertyUtils.getProperty("tdp.middleware.config.path");
	}

}
