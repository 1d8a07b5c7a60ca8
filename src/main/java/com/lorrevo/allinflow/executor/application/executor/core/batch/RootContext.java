/*
 * Holds the state that all nodes of one batch share: batch identifiers, a variable pool, the id of
 * the next node, and keyed maps of base context, flow instance nodes, flow configuration nodes and
 * component configuration nodes. BatchTaskThread passes one instance into every plugin context, so
 * these maps use ConcurrentHashMap for concurrent access by task threads. Each setter stores what
 * BeanUtility.beanCopy returns for the argument and a newly created empty object, not the caller's
 * reference. Getters return the stored map entry, or null for an unknown key.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.CpnConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Desc:  运行节点流程上下文
 */
public class RootContext implements Serializable {

    private String batchId;
    private String batchSerialNo;
    /**
     * Not initialised here, so it stays null until setVariablePool is called.
     */
    private ConcurrentHashMap<String,Object> variablePool;

    /**
     * ConcurrentHashMap rejects null keys and values, so every setter below throws
     * NullPointerException for a null key.
     */
    private Map<String,BaseContext> baseContextMap = new ConcurrentHashMap<>();          /* 基础基础信息 */

    private Map<String,FlowInstNode> flowInstNodeMap = new ConcurrentHashMap<>();        /* 流程实例节点信息 */

    private Map<String,FlowConfNode> flowConfNodeMap = new ConcurrentHashMap<>();        /* 流程配置节点信息 */

    private Map<String,CpnConfNode> cpnConfNodeMap = new ConcurrentHashMap<>();        /* 组件配置信息节点信息 */

    //下一个将要执行的节点
    private String curTaskId;

    public BaseContext getBaseContext(String key) {
        return baseContextMap.get(key);
    }

    public void setBaseContext(String key, BaseContext baseContext) {
        baseContextMap.put(key, BeanUtility.beanCopy(baseContext,new BaseContext()));
    }

    public FlowInstNode getFlowInstNode(String key) {
        return flowInstNodeMap.get(key);
    }

    public void setFlowInstNode(String key,FlowInstNode flowInstNode) {
        flowInstNodeMap.put(key,BeanUtility.beanCopy(flowInstNode,new FlowInstNode()));
    }

    public  FlowConfNode getFlowConfNode(String key) {
        return flowConfNodeMap.get(key);
    }

    public void setFlowConfNode(String key, FlowConfNode flowConfNode) {
        flowConfNodeMap.put(key, BeanUtility.beanCopy(flowConfNode,new FlowConfNode()));
    }

    public CpnConfNode getCpnConfNode(String key) {
        return cpnConfNodeMap.get(key);
    }

    public void setCpnConfNode(String key, CpnConfNode cpnConfNode) {
        cpnConfNodeMap.put(key, BeanUtility.beanCopy(cpnConfNode,new CpnConfNode()));
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchSerialNo() {
        return batchSerialNo;
    }

    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    public ConcurrentHashMap<String, Object> getVariablePool() {
        return variablePool;
    }

    public void setVariablePool(ConcurrentHashMap<String, Object> variablePool) {
        this.variablePool = variablePool;
    }

    public String getCurTaskId() {
        return curTaskId;
    }

    /**
     * A plain field with no synchronisation, unlike the maps above.
     */
    public void setCurTaskId(String curTaskId) {
        this.curTaskId = curTaskId;
    }

}
