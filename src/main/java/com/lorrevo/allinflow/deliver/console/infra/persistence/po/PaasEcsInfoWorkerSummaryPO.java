/*
 * Holds three Integer counts as plain fields behind getters and setters, with no logic of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasEcsInfoWorkerSummaryPO extends BaseInfo {

    /**
     * All three counts are boxed, so each reads back as null, not 0, until it is set.
     */
    private Integer alsNum;

    private Integer mmsNum;

    private Integer tasNum;


    public Integer getAlsNum() {
        return alsNum;
    }

    public void setAlsNum(Integer alsNum) {
        this.alsNum = alsNum;
    }

    public Integer getMmsNum() {
        return mmsNum;
    }

    public void setMmsNum(Integer mmsNum) {
        this.mmsNum = mmsNum;
    }

    public Integer getTasNum() {
        return tasNum;
    }

    public void setTasNum(Integer tasNum) {
        this.tasNum = tasNum;
    }
}
