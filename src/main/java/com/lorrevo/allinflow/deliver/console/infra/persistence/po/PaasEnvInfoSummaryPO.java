/*
 * Combines one environment's descriptive values with a set of Integer counts, all as plain fields
 * behind getters and setters that hold no logic. The counts are boxed, so any of them reads back
 * as null rather than 0 until it is set, and nothing here checks that they add up or relate to
 * each other. Whatever fills the object decides every value.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 环境统计
 *
 */
public class PaasEnvInfoSummaryPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * ID
     **/
    private String envId;
    /**
     * 名称
     **/
    private String envName;
    /**
     * 描述
     **/
    private String envDesc;
    /**
     * 排序
     **/
    private Integer envOrder;

    /**
     * 架构类型
     **/
    private String archType;
    /**
     * 制品库地址
     **/
    private String envCustom;

    /**
     * 状态
     **/
    private String envState;

    /**
     * 环境类别
     **/
    private String envType;

    /**
     * Each count below is an Integer, so reading one into an int without a null check throws
     * NullPointerException for a count that was never set.
     */
    private Integer regNum;

    private Integer appNum;

    private Integer dbNum;

    private Integer otherNum;

    /**
     * Accessors are named getBspCNum and setBspCNum; under JavaBeans naming these map to a
     * property called bspCNum, matching the field.
     */
    private Integer bspCNum;

    private Integer bspENum;

    private Integer bfpCNum;

    private Integer bfpENum;

    private Integer paramNum;

    private Integer subsNum;

    private Integer duNum;

    /**
     * This count is an Integer, whereas the server count in the server summary object is text.
     */
    private Integer ecsNum;

    private Integer hNum;

    private Integer vNum;

    private Integer cNum;

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getEnvId() {
        return envId;
    }


    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getEnvDesc() {
        return envDesc;
    }

    public void setEnvDesc(String envDesc) {
        this.envDesc = envDesc;
    }

    public Integer getEnvOrder() {
        return envOrder;
    }

    public void setEnvOrder(Integer envOrder) {
        this.envOrder = envOrder;
    }

    public Integer getRegNum() {
        return regNum;
    }

    public void setRegNum(Integer regNum) {
        this.regNum = regNum;
    }

    public Integer getAppNum() {
        return appNum;
    }

    public void setAppNum(Integer appNum) {
        this.appNum = appNum;
    }

    public Integer getDbNum() {
        return dbNum;
    }

    public void setDbNum(Integer dbNum) {
        this.dbNum = dbNum;
    }

    public String getArchType() {
        return archType;
    }

    public void setArchType(String archType) {
        this.archType = archType;
    }

    public Integer getOtherNum() {
        return otherNum;
    }

    public void setOtherNum(Integer otherNum) {
        this.otherNum = otherNum;
    }

    public Integer getBspCNum() {
        return bspCNum;
    }

    public void setBspCNum(Integer bspCNum) {
        this.bspCNum = bspCNum;
    }

    public Integer getBspENum() {
        return bspENum;
    }

    public void setBspENum(Integer bspENum) {
        this.bspENum = bspENum;
    }

    public Integer getBfpCNum() {
        return bfpCNum;
    }

    public void setBfpCNum(Integer bfpCNum) {
        this.bfpCNum = bfpCNum;
    }

    public Integer getBfpENum() {
        return bfpENum;
    }

    public void setBfpENum(Integer bfpENum) {
        this.bfpENum = bfpENum;
    }

    public Integer getParamNum() {
        return paramNum;
    }

    public void setParamNum(Integer paramNum) {
        this.paramNum = paramNum;
    }

    public Integer getSubsNum() {
        return subsNum;
    }

    public void setSubsNum(Integer subsNum) {
        this.subsNum = subsNum;
    }

    public Integer getDuNum() {
        return duNum;
    }

    public void setDuNum(Integer duNum) {
        this.duNum = duNum;
    }

    public Integer getEcsNum() {
        return ecsNum;
    }

    public void setEcsNum(Integer ecsNum) {
        this.ecsNum = ecsNum;
    }

    /**
     * The lower-case letter after get and set matters for JavaBeans naming: gethNum maps to the
     * property hNum, while getHNum would map to HNum, since names starting with two capitals keep
     * their case.
     */
    public Integer gethNum() {
        return hNum;
    }

    public void sethNum(Integer hNum) {
        this.hNum = hNum;
    }

    /**
     * Named like gethNum for the same reason; renaming it to getVNum would change the property
     * name to VNum.
     */
    public Integer getvNum() {
        return vNum;
    }

    public void setvNum(Integer vNum) {
        this.vNum = vNum;
    }

    /**
     * Same pattern again: getcNum maps to property cNum.
     */
    public Integer getcNum() {
        return cNum;
    }

    public void setcNum(Integer cNum) {
        this.cNum = cNum;
    }

    /**
     * Stored as a single string; unlike the environment object, this summary has no list form of
     * the value.
     */
    public String getEnvCustom() {
        return envCustom;
    }

    public void setEnvCustom(String envCustom) {
        this.envCustom = envCustom;
    }

    public String getEnvState() {
        return envState;
    }

    public void setEnvState(String envState) {
        this.envState = envState;
    }

    public String getEnvType() {
        return envType;
    }

    public void setEnvType(String envType) {
        this.envType = envType;
    }
}
