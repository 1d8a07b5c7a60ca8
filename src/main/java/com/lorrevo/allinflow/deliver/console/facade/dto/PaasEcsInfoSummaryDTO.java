/*
 * Holds a server count together with the environment and version unit it is tied to, as four
 * String fields with plain accessors.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 *
 *  服务器汇总对象(DTO)
 *
 */
public class PaasEcsInfoSummaryDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;
    /** 环境标识 **/
    private String envId;
    /** 版本单元标识 **/
    private String paasDuId;
    /** 版本单元名称 **/
    private String paasDuName;
    /** 服务器数量 **/
    private String ecsNum;

    public String getEnvId() {
        return envId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    /**
     * The count is a String, not a number, so callers must parse it, and nothing here stops
     * non-numeric text.
     */
    public String getEcsNum() {
        return ecsNum;
    }

    public void setEcsNum(String ecsNum) {
        this.ecsNum = ecsNum;
    }

    public String getPaasDuId() {
        return paasDuId;
    }

    public void setPaasDuId(String paasDuId) {
        this.paasDuId = paasDuId;
    }

    public String getPaasDuName() {
        return paasDuName;
    }

    public void setPaasDuName(String paasDuName) {
        this.paasDuName = paasDuName;
    }
}
