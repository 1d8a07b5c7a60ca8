/*
 * Adds Integer counts of related items, each null until set, to an environment's descriptive
 * fields; Lombok makes most accessors, while the three single-letter counters get hand-written
 * ones.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasEnvInfoSummaryDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String envId;
    private String envName;
    private String envDesc;
    private Integer envOrder;
    private String archType;
    private String envCustom;
    private String envState;
    private String envType;
    private Integer regNum;
    private Integer appNum;
    private Integer dbNum;
    private Integer otherNum;
    private Integer bspCNum;
    private Integer bspENum;
    private Integer bfpCNum;
    private Integer bfpENum;
    private Integer paramNum;
    private Integer subsNum;
    private Integer duNum;
    private Integer ecsNum;
    private Integer hNum;
    private Integer vNum;
    private Integer cNum;

    /**
     * Named gethNum so bean introspection reports property hNum; Lombok skips its own getter when
     * a method of the same name, ignoring case, exists, so no getHNum is added.
     */
    public Integer gethNum() {
        return hNum;
    }

    public void sethNum(Integer hNum) {
        this.hNum = hNum;
    }

    /**
     * Same pattern as gethNum, and the setters follow it too.
     */
    public Integer getvNum() {
        return vNum;
    }

    public void setvNum(Integer vNum) {
        this.vNum = vNum;
    }

    public Integer getcNum() {
        return cNum;
    }

    public void setcNum(Integer cNum) {
        this.cNum = cNum;
    }
}
