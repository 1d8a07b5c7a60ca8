/*
 * Carries one indicator definition as a plain bean. It holds descriptive text, business
 * classification, calculation and summary rules, lifecycle dates and publish state, plus links by
 * id to a category, a subscription, an application and a dsl record. Each field has a getter that
 * returns it and a setter that overwrites it. Nothing validates, defaults or derives a value, so
 * fields stay null until set and setters can be called in any order.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class DictIndexInfo extends BaseInfo {

    /**
     * Explicit serialization version id, kept constant across field additions.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String idxId;
    /**
     * 所属分类ID
     */
    private String packageId;
    /**
     * 指标名称
     */
    private String idxName;
    /**
     * 指标公共名称
     */
    private String idxCommName;
    /**
     * 指标等级
     */
    private Integer idxLevel;
    /**
     * 指标业务分类
     */
    private String idxBusi;
    /**
     * 指标业务分类指定
     */
    private String idxBusiSpecify;
    /**
     * 指标类型
     */
    private String idxType;
    /**
     * 指标监管报表
     */
    private String idxControlReport;
    /**
     * 指标系统规则
     */
    private String idxSysRule;
    /**
     * 指标维度
     */
    private String idxDimension;
    /**
     * 指标汇总方式指定
     */
    private String idxSumSpecify;
    /**
     * 指标公共汇总规则
     */
    private String idxCommSumRule;
    /**
     * 指标应用场景
     */
    private String idxScene;
    /**
     * 指标统计单位
     */
    private String idxCountUnit;
    /**
     * 指标计算公式
     */
    private String idxCountFormula;
    /**
     * 指标统计方式指定
     */
    private String idxCountSpecify;
    /**
     * 指标实现系统
     */
    private String idxImplSys;
    /**
     * 业务部门
     */
    private String bussDept;
    /**
     * 备注
     */
    private String remark;
    /**
     * 发布日期
     */
    private String publishDate;
    /**
     * 失效日期
     */
    private String expiresDate;
    /**
     * 创建人
     */
    private String createUser;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 最后修改人
     */
    private String lastModifyUser;
    /**
     * 最后修改时间
     */
    private String lastModifyTime;
    /**
     * 发布状态
     */
    private String publishState;
    /**
     * 发布时间
     */
    private String publishTime;
    /**
     * 订阅ID
     */
    private String subsId;
    /**
     * application_id
     */
    private String appId;
    /**
     * dsl ID
     */
    private String dslId;




    public void setIdxId(String idxId) {
	  this.idxId = idxId;
    }

    public String getIdxId() {
	  return idxId;
    }
    /**
     * packageId holds a category id as a plain string, and nothing here checks that such a
     * category exists.
     */
    public void setPackageId(String packageId) {
	  this.packageId = packageId;
    }

    public String getPackageId() {
	  return packageId;
    }
    public void setIdxName(String idxName) {
	  this.idxName = idxName;
    }

    public String getIdxName() {
	  return idxName;
    }
    public void setIdxCommName(String idxCommName) {
	  this.idxCommName = idxCommName;
    }

    public String getIdxCommName() {
	  return idxCommName;
    }
    /**
     * idxLevel is the only numeric field and is a boxed Integer, so it can be null.
     */
    public void setIdxLevel(Integer idxLevel) {
	  this.idxLevel = idxLevel;
    }

    public Integer getIdxLevel() {
	  return idxLevel;
    }
    public void setIdxBusi(String idxBusi) {
	  this.idxBusi = idxBusi;
    }

    public String getIdxBusi() {
	  return idxBusi;
    }
    public void setIdxBusiSpecify(String idxBusiSpecify) {
	  this.idxBusiSpecify = idxBusiSpecify;
    }

    public String getIdxBusiSpecify() {
	  return idxBusiSpecify;
    }
    public void setIdxType(String idxType) {
	  this.idxType = idxType;
    }

    public String getIdxType() {
	  return idxType;
    }
    public void setIdxControlReport(String idxControlReport) {
	  this.idxControlReport = idxControlReport;
    }

    public String getIdxControlReport() {
	  return idxControlReport;
    }
    public void setIdxSysRule(String idxSysRule) {
	  this.idxSysRule = idxSysRule;
    }

    public String getIdxSysRule() {
	  return idxSysRule;
    }
    /**
     * Dimension, summary and count rules are free-text strings; no structure is imposed on them
     * here.
     */
    public void setIdxDimension(String idxDimension) {
	  this.idxDimension = idxDimension;
    }

    public String getIdxDimension() {
	  return idxDimension;
    }
    public void setIdxSumSpecify(String idxSumSpecify) {
	  this.idxSumSpecify = idxSumSpecify;
    }

    public String getIdxSumSpecify() {
	  return idxSumSpecify;
    }
    public void setIdxCommSumRule(String idxCommSumRule) {
	  this.idxCommSumRule = idxCommSumRule;
    }

    public String getIdxCommSumRule() {
	  return idxCommSumRule;
    }
    public void setIdxScene(String idxScene) {
	  this.idxScene = idxScene;
    }

    public String getIdxScene() {
	  return idxScene;
    }
    public void setIdxCountUnit(String idxCountUnit) {
	  this.idxCountUnit = idxCountUnit;
    }

    public String getIdxCountUnit() {
	  return idxCountUnit;
    }
    /**
     * The formula is kept as raw text; this class neither parses nor evaluates it.
     */
    public void setIdxCountFormula(String idxCountFormula) {
	  this.idxCountFormula = idxCountFormula;
    }

    public String getIdxCountFormula() {
	  return idxCountFormula;
    }
    public void setIdxCountSpecify(String idxCountSpecify) {
	  this.idxCountSpecify = idxCountSpecify;
    }

    public String getIdxCountSpecify() {
	  return idxCountSpecify;
    }
    public void setIdxImplSys(String idxImplSys) {
	  this.idxImplSys = idxImplSys;
    }

    public String getIdxImplSys() {
	  return idxImplSys;
    }
    public void setBussDept(String bussDept) {
	  this.bussDept = bussDept;
    }

    public String getBussDept() {
	  return bussDept;
    }
    public void setRemark(String remark) {
	  this.remark = remark;
    }

    public String getRemark() {
	  return remark;
    }
    /**
     * publishDate and expiresDate are strings with no enforced format, and nothing here keeps
     * expiresDate after publishDate. Comparing them as strings orders them correctly only when
     * both use the same zero-padded pattern, such as yyyy-MM-dd.
     */
    public void setPublishDate(String publishDate) {
	  this.publishDate = publishDate;
    }

    public String getPublishDate() {
	  return publishDate;
    }
    public void setExpiresDate(String expiresDate) {
	  this.expiresDate = expiresDate;
    }

    public String getExpiresDate() {
	  return expiresDate;
    }
    public void setCreateUser(String createUser) {
	  this.createUser = createUser;
    }

    public String getCreateUser() {
	  return createUser;
    }
    /**
     * createTime and lastModifyTime are set only by callers; the setters do not stamp the current
     * time.
     */
    public void setCreateTime(String createTime) {
	  this.createTime = createTime;
    }

    public String getCreateTime() {
	  return createTime;
    }
    public void setLastModifyUser(String lastModifyUser) {
	  this.lastModifyUser = lastModifyUser;
    }

    public String getLastModifyUser() {
	  return lastModifyUser;
    }
    public void setLastModifyTime(String lastModifyTime) {
	  this.lastModifyTime = lastModifyTime;
    }

    public String getLastModifyTime() {
	  return lastModifyTime;
    }

    /**
     * 获取发布状态
     */
    public String getPublishState() {
        return publishState;
    }

    /**
     * 设置发布状态
     */
    public void setPublishState(String publishState) {
        // publishState and publishTime are independent fields: setting one leaves the other
        // unchanged, so callers must keep them consistent.
        this.publishState = publishState;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * subsId, appId and dslId are stored ids only; no lookup or check against other records
     * happens here.
     */
    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDslId() {
        return dslId;
    }

    /**
     * Like every setter here, this accepts null and overwrites the previous value without
     * returning anything.
     */
    public void setDslId(String dslId) {
        this.dslId = dslId;
    }

}
