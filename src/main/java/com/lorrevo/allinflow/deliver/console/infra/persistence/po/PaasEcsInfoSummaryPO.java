/*
 * Carries one count of servers against an environment and DU, with the DU name alongside, as plain
 * getter and setter pairs with no logic of their own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasEcsInfoSummaryPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * 环境ID
     **/
    private String envId;

    private String paasDuId;

    private String paasDuName;

    /**
     * The count is text here, unlike the Integer counts in the environment summary, so a value
     * such as 12 is held as "12" and must be parsed before arithmetic.
     */
    private String ecsNum;

    public String getEnvId() {
        return envId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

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
