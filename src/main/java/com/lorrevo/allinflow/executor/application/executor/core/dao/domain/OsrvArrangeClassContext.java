/*
 * Collects the state needed while assembling one generated class: the database connection,
 * application info, service model catalog, class name, suffix, error mapping settings, the
 * per-method OsrvArrangeContext objects and the class-level imports. Imports live in two
 * structures that addImport keeps in step: importList keeps insertion order and importMap is keyed
 * for duplicate detection. Both constructors create these collections, the three-argument one by
 * chaining to the no-argument one, so imports can be added straight after construction.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 类代码上下文
 *
 */
public class OsrvArrangeClassContext {
    /**
     * 数据库连接
     */
    private Connection conn;

    /**
     * 应用对象
     */
    private PaasAppsInfo appInfo;

    /**
     * import 语句对象
     */
    private List<OsrvArrangeImport> importList;

    /**
     * import 语句 map
     */
    private Map<String, OsrvArrangeImport> importMap;

    /**
     * 服务模型目录
     */
    private String srvModelCatalog;

    /**
     * 类名
     */
    private String className;

    /**
     * 后缀
     */
    private String serviceSuffix;

    /**
     * 方法上下文对象
     */
    List<OsrvArrangeContext> methodCtxList;

    /**
     * 技术组件列表
     */
    List<Map<String, String>> technicalComponents = new ArrayList<>();

    /**
     * 是否有错误映射
     */
    private Boolean hasErrorMapping = false;

    /**
     * 错误异常类
     */
    private String errorClassName;

    /**
     * Starts with an empty import list, import map and method context list; technicalComponents is
     * already initialised where it is declared, and hasErrorMapping starts as false.
     */
    public OsrvArrangeClassContext() {
        this.importList = new ArrayList<>();
        this.importMap = new HashMap<>();
        this.methodCtxList = new ArrayList<>();
    }

    /**
     * this() must run first so the collections exist; the connection is only held by reference and
     * is not opened or closed here.
     */
    public OsrvArrangeClassContext(PaasAppsInfo appInfo, String srvModelCatalog, Connection conn) {
        this();
        this.appInfo = appInfo;
        this.srvModelCatalog = srvModelCatalog;
        this.conn = conn;
    }

    /**
     * A null or empty list does nothing; each element goes through the single-item addImport, so
     * duplicates inside the list are dropped too and the first occurrence wins.
     */
    public void addImport(List<OsrvArrangeImport> importVOList) {
        if (CollectionUtils.isNotEmpty(importVOList)) {
            for (OsrvArrangeImport importVO : importVOList) {
                this.addImport(importVO);
            }
        }
    }

    /**
     * 追加导入类对象,防止重复导入
     */
    public boolean addImport(OsrvArrangeImport importVO) {
        // The key is the class name alone unless the project code is non-blank; then project code,
        // import type and class name are joined, so project p1, type po and class Foo give
        // p1poFoo, and a blank type adds nothing. importVO must not be null.
        String key = importVO.getClassName();
        String importType = importVO.getImportType();
        if (StringUtils.isBlank(importType)) {
            importType = "";
        }
        if(StringUtils.isNotBlank(importVO.getProjectCode())) {
            key = importVO.getProjectCode() + importType + key;
        }

        // Only an unseen key is added to both list and map and reports true; a repeat leaves both
        // untouched and returns false.
        if(this.importMap.get(key) == null) {
            this.importList.add(importVO);
            this.importMap.put(key, importVO);
            return true;
        }
        return false;
    }
    
    public List<OsrvArrangeImport> getImportList() {
        return importList;
    }

    public void setImportList(List<OsrvArrangeImport> importList) {
        this.importList = importList;
    }

    public Map<String, OsrvArrangeImport> getImportMap() {
        return importMap;
    }

    /**
     * addImport relies on the map and importList describing the same entries; replacing only one
     * of them lets duplicates through or hides entries already listed.
     */
    public void setImportMap(Map<String, OsrvArrangeImport> importMap) {
        this.importMap = importMap;
    }

    public List<OsrvArrangeContext> getMethodCtxList() {
        return methodCtxList;
    }

    public void setMethodCtxList(List<OsrvArrangeContext> methodCtxList) {
        this.methodCtxList = methodCtxList;
    }

	public String getSrvModelCatalog() {
		return srvModelCatalog;
	}

	public void setSrvModelCatalog(String srvModelCatalog) {
		this.srvModelCatalog = srvModelCatalog;
	}

	public String getServiceSuffix() {
		return serviceSuffix;
	}

	public void setServiceSuffix(String serviceSuffix) {
		this.serviceSuffix = serviceSuffix;
	}

    public Connection getConn() {
        return conn;
    }

    public void setConn(Connection conn) {
        this.conn = conn;
    }

	public PaasAppsInfo getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(PaasAppsInfo appInfo) {
		this.appInfo = appInfo;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Boolean getHasErrorMapping() {
		return hasErrorMapping;
	}

	public void setHasErrorMapping(Boolean hasErrorMapping) {
		this.hasErrorMapping = hasErrorMapping;
	}

	public String getErrorClassName() {
		return errorClassName;
	}

	public void setErrorClassName(String errorClassName) {
		this.errorClassName = errorClassName;
	}
}
