/*
 * Holds the working state for generating one service method: connection, service model,
 * application, the OsrvArrangeMethod being built, section roots, blocks, declared and local
 * variables, table models, assignment and eval block lists, and a deduplicated import collection.
 * The constructor creates every collection empty, while single-object fields such as method,
 * mustValid and tableClassName stay null until set. addImport keeps importList and importMap in
 * step the same way the class-level context does, but with its own map, so one import can be
 * recorded in both. The remaining helpers read nothing from the context; they serialise objects,
 * read properties with empty-string fallbacks and translate row operation codes.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.executor.types.RowOpType;
import com.lorrevo.framework.beans.freemarker.bo.ModelTableInfoBo;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * 方法服务上下文对象
 *
 */
public class OsrvArrangeContext {

    /** 数据库连接 **/
    private Connection conn;

    /** 模型服务对象 **/
    private SrvModelInfo srvModelInfo;

    /** 应用对象 **/
    private PaasAppsInfo appInfo;

    /** 方法服务对象 **/
    private OsrvArrangeMethod method;
    
    /** 主表类名 **/
    private String tableClassName;

    /** 顶层对象列表 **/
    private List<OsrvArrangeSection> rootList;
    
    /** 导入包装标示 **/
    private boolean importFunc = false;
    
    /** 导入技术组件标示 **/
    private boolean importTcomp = false;
    
    /** block 列表 **/
    private List<OsrvArrangeBlock> blockList;
    
    /** 变量声明对象 **/
    private List<OsrvArrangeDeclareVar> declareVarList;
    
    /** import 语句对象 **/
    private List<OsrvArrangeImport> importList;
    
    /** 表格对象 **/
    private Map<String, ModelTableInfoBo> modelTableMap;
    
    /** 表格对象 **/
    private Map<String, ModelTableInfo> tableMap;
    
    /** 变量列表 **/
    private Map<String, OsrvArrangeDeclareVar> variableMap;
    
    /** import 语句 map**/
    private Map<String, OsrvArrangeImport> importMap;
    
    /** 必输校验项 **/
    private OsrvArrangeMustValid mustValid;
    
    /** 变量栈 **/
    private Stack<OsrvArrangeDeclareVar> localVarStack;
    
    /** 赋值语句列表 **/
    private List<OsrvArrangeBlockAssign> commFieldAssignList;
    
    /** 当前的 eval通用方法列表**/
    private List<OsrvArrangeBlock> evalBlockList;
    
    public OsrvArrangeContext() {
    	this.rootList = new ArrayList<>();
    	this.blockList = new ArrayList<>();
    	this.declareVarList = new ArrayList<>();
    	this.importList = new ArrayList<>();
    	this.importMap = new HashMap<>();
    	this.modelTableMap = new HashMap<>();
    	this.tableMap = new HashMap<>();
    	this.variableMap = new HashMap<>();
    	this.localVarStack = new Stack<>();
    	this.commFieldAssignList = new ArrayList<>();
    	this.evalBlockList = new ArrayList<>();
    }

    /**
     * Chains to this() first so the collections exist before the three references are stored.
     */
    public OsrvArrangeContext(PaasAppsInfo appInfo, SrvModelInfo srvModelInfo, Connection conn) {
        this();
        this.appInfo = appInfo;
        this.srvModelInfo = srvModelInfo;
        this.conn = conn;
    }

    public Connection getConn() {
        return conn;
    }

    public void setConn(Connection conn) {
        this.conn = conn;
    }

    public SrvModelInfo getSrvModelInfo() {
        return srvModelInfo;
    }

    public void setSrvModelInfo(SrvModelInfo srvModelInfo) {
        this.srvModelInfo = srvModelInfo;
    }

    public PaasAppsInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(PaasAppsInfo appInfo) {
        this.appInfo = appInfo;
    }

    public OsrvArrangeMethod getMethod() {
        return method;
    }

    public void setMethod(OsrvArrangeMethod method) {
        this.method = method;
    }
    
    public String getTableClassName() {
		return tableClassName;
	}

	public void setTableClassName(String tableClassName) {
		this.tableClassName = tableClassName;
	}

	public List<OsrvArrangeSection> getRootList() {
		return rootList;
	}

	public void setRootList(List<OsrvArrangeSection> rootList) {
		this.rootList = rootList;
	}
	
    public boolean getImportFunc() {
		return importFunc;
	}

	public void setImportFunc(boolean importFunc) {
		this.importFunc = importFunc;
	}

    public boolean getImportTcomp() {
		return importTcomp;
	}

	public void setImportTcomp(boolean importTcomp) {
		this.importTcomp = importTcomp;
	}

	public List<OsrvArrangeBlock> getBlockList() {
		return blockList;
	}

	public void setBlockList(List<OsrvArrangeBlock> blockList) {
		this.blockList = blockList;
	}

	public List<OsrvArrangeDeclareVar> getDeclareVarList() {
		return declareVarList;
	}

	public void setDeclareVarList(List<OsrvArrangeDeclareVar> declareVarList) {
		this.declareVarList = declareVarList;
	}
	
	public List<OsrvArrangeImport> getImportList() {
		return importList;
	}

	public void setImportList(List<OsrvArrangeImport> importList) {
		this.importList = importList;
	}

	/**
     * 追加导入类对象,防止重复导入
     */
    public boolean addImport(OsrvArrangeImport importVO) {
        String key = importVO.getClassName();
        String importType = importVO.getImportType();
        if (StringUtils.isBlank(importType)) {
            importType = "";
        }
        if(StringUtils.isNotBlank(importVO.getProjectCode())) {
            key = importVO.getProjectCode() + importType + key;
        }

        // Returns true only when the key is new, after adding to both list and map; importVO must
        // not be null.
        if(this.importMap.get(key) == null) {
            this.importList.add(importVO);
            this.importMap.put(key, importVO);
            return true;
        }
        return false;
    }

	public Map<String, ModelTableInfoBo> getModelTableMap() {
		return modelTableMap;
	}

	/**
	 * Sets modelTableMap despite the parameter name; the separate tableMap field of ModelTableInfo
	 * objects only changes through setTableMap.
	 */
	public void setModelTableMap(Map<String, ModelTableInfoBo> tableMap) {
		this.modelTableMap = tableMap;
	}

	public Map<String, OsrvArrangeDeclareVar> getVariableMap() {
		return variableMap;
	}

	public void setVariableMap(Map<String, OsrvArrangeDeclareVar> variableMap) {
		this.variableMap = variableMap;
	}

	public Map<String, OsrvArrangeImport> getImportMap() {
		return importMap;
	}

	public void setImportMap(Map<String, OsrvArrangeImport> importMap) {
		this.importMap = importMap;
	}

	public OsrvArrangeMustValid getMustValid() {
		return mustValid;
	}

	public void setMustValid(OsrvArrangeMustValid mustValid) {
		this.mustValid = mustValid;
	}

	/**
	 * 输出对象的json字符串
	 */
	public String debugToString(Object obj) {
		// Serialises any object with fastjson and does not touch this context's fields.
		return JSON.toJSONString(obj);
	}

	/**
	 * 取对象的属性为空时返回默认值
	 * 
	 */
	public String wrapperNull(Object obj, String key, String defaultVal) {
		// A blank property value, including whitespace only, falls back to defaultVal, and a blank
		// default falls back to the empty string; a value of a single space with default N yields
		// N, and with a null default yields an empty string. The result is never null.
		String val = this.wrapperNull(obj, key);
		if (StringUtils.isBlank(val)) {
			val = defaultVal;
		}
		if (StringUtils.isBlank(val)) {
			val = "";
		}
		return val;
	}

	/**
	 * 取对象的属性为null时返回空字符串
	 * 
	 */
	public String wrapperNull(Object obj, String key) {
		// Resolves a property in one of three ways: a Map is read with MapUtils.getString using
		// the whole key, even one with dots; a dotted key on any other object walks getters
		// segment by segment, so method.methodName calls getMethod and then getMethodName on its
		// result, stopping early once a step returns null; any other key makes a single getter
		// call. key must not be null when obj is not a Map.
		String value = null;
		if (obj instanceof Map) {
			value = MapUtils.getString((Map) obj, key);
		} else if (key.contains(".")) {
			// StringUtils.split ignores empty segments, so a..b walks the same two getters as a.b.
			String[] keyPaths = StringUtils.split(key, ".");
			Object val = obj;
			for (int i = 0; i < keyPaths.length && val != null; i++) {
				// Exceptions from the getter call are not caught here and reach the caller.
				val = ReflectionTestUtils.invokeGetterMethod(val, keyPaths[i]);
			}
			if (val != null) {
				value = val.toString();
			}
		} else {
			Object val = ReflectionTestUtils.invokeGetterMethod(obj, key);
			if (val != null) {
				value = val.toString();
			}
		}
		// Missing map keys, null intermediate values and null properties all end up as the empty
		// string.
		if (value == null) {
			return "";
		}
		return value;
	}

	public Stack<OsrvArrangeDeclareVar> getLocalVarStack() {
		return localVarStack;
	}

	public void setLocalVarStack(Stack<OsrvArrangeDeclareVar> localVarStack) {
		this.localVarStack = localVarStack;
	}
	/**
	 * 行操作类型转换
	 */
	public String rowOpTypeTrans2Name(String code) {
		// Delegates to RowOpType.trans2Name without reading the context.
		return RowOpType.trans2Name(code);
	}

	public List<OsrvArrangeBlockAssign> getCommFieldAssignList() {
		return commFieldAssignList;
	}

	public void setCommFieldAssignList(List<OsrvArrangeBlockAssign> commFieldAssignList) {
		this.commFieldAssignList = commFieldAssignList;
	}

	public Map<String, ModelTableInfo> getTableMap() {
		return tableMap;
	}

	public void setTableMap(Map<String, ModelTableInfo> tableMap) {
		this.tableMap = tableMap;
	}

	public List<OsrvArrangeBlock> getEvalBlockList() {
		return evalBlockList;
	}

	public void setEvalBlockList(List<OsrvArrangeBlock> evalBlockList) {
		this.evalBlockList = evalBlockList;
	}
	
}
