/*
 * Holds one environment's record as fields with plain accessors: identity, name, description,
 * order, portal and authentication addresses, state, type, customization values, tenant id and an
 * all flag. Several fields carry a Describe label, and envState and envType also name EnvState and
 * EnvType as their code types. diffPrefix builds a short label from the id alone.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.allinflow.deliver.console.types.EnvState;
import com.lorrevo.allinflow.deliver.console.types.EnvType;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

/**
 *
 * 环境信息对象(DTO)
 *
 */
public class PaasEnvInfoDTO extends BaseInfo {
    /**
     * Explicit version ID for Java serialization; changing it makes instances written under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 环境标识 **/
    @Describe("环境标识")
    private String envId;
    /** 环境名称 **/
    @Describe("环境名称")
    private String envName;
    /** 环境描述 **/
    @Describe("环境描述")
    private String envDesc;
    /** 环境序号 **/
    private Integer envOrder;

    private String archType;
    /** 应用门户地址 **/
    @Describe("应用门户地址")
    private String envAppsPortal;

    /** 环境认证地址 **/
    @Describe("认证地址")
    private String envCasServer;

    /**
     * envCustom holds a single String while envCustoms below holds a list; they are set
     * separately, and nothing here keeps them in step.
     */
    private String envCustom;
    /** 环境状态 **/
    @Describe(value = "环境状态", type = EnvState.class)
    private String envState;
    /** 环境类型 **/
    @Describe(value = "环境类型", type = EnvType.class)
    private String envType;

    /**
     * innerEnv has no Describe label, and any String is accepted.
     */
    private String innerEnv;
    /** 定制信息 **/
    private List<String> envCustoms;

    /** 同步全部标识 **/
    private String all;
    /** 租户标识 **/
    private String subsId;

    /**
     * Returns "#" followed by envId, so envId "dev1" gives "#dev1", and a null id gives "#null"
     * because String.format prints null as text. Unlike PaasEcsInfoDTO.diffPrefix, it includes no
     * name or type.
     */
    public String diffPrefix() {
        String id = getEnvId();
        return String.format("#%s", id);
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getEnvId() {
        return envId;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvDesc(String envDesc) {
        this.envDesc = envDesc;
    }

    public String getEnvDesc() {
        return envDesc;
    }

    public void setEnvOrder(Integer envOrder) {
        this.envOrder = envOrder;
    }

    public Integer getEnvOrder() {
        return envOrder;
    }

    public void setArchType(String archType) {
        this.archType = archType;
    }

    public String getArchType() {
        return archType;
    }

    public void setEnvAppsPortal(String envAppsPortal) {
        this.envAppsPortal = envAppsPortal;
    }

    public String getEnvAppsPortal() {
        return envAppsPortal;
    }

    public void setEnvCasServer(String envCasServer) {
        this.envCasServer = envCasServer;
    }

    public String getEnvCasServer() {
        return envCasServer;
    }


    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getEnvCustom() {
        return envCustom;
    }

    public void setEnvCustom(String envCustom) {
        this.envCustom = envCustom;
    }

    public List<String> getEnvCustoms() {
        return envCustoms;
    }

    /**
     * Stores the given list reference itself, so later changes by the caller show through
     * getEnvCustoms.
     */
    public void setEnvCustoms(List<String> envCustoms) {
        this.envCustoms = envCustoms;
    }

    public String getEnvState() {
        return envState;
    }

    public void setEnvState(String envState) {
        this.envState = envState;
    }

    public String getInnerEnv() {
        return innerEnv;
    }

    public void setInnerEnv(String innerEnv) {
        this.innerEnv = innerEnv;
    }

    public String getEnvType() {
        return envType;
    }

    public void setEnvType(String envType) {
        this.envType = envType;
    }
}
