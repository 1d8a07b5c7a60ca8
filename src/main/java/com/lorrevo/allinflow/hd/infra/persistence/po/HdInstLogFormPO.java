/*
 * Carries one run-log row for a data-processing task: its ids, operator, start and end text, cost,
 * state and message. Each value sits in its own field behind a plain setter and getter with no
 * checks. hdId and hdName repeat the task fields of HdConfMasterFormPO, and HdInstLogFormMapper
 * and its repository are parameterized with this type.
 */
package com.lorrevo.allinflow.hd.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

/**
 * @description: 数据处理记录流水实体类
 **/
public class HdInstLogFormPO extends BaseInfo{
	private static final long serialVersionUID = 1L;
//数据处理流水号
	private String logId;
//数据处理id
	private String hdId;
//任务名称
	private String hdName;
//操作人
	private String operationUser;
//开始时间
	private String startTime;
//结束时间
	private String endTime;
//处理耗时
	private BigDecimal costTime;
//处理状态
	private String hdState;
//执行日志
	private String errorMsg;

	public void setLogId (String logId) {
		this.logId = logId;
	}

	public String getLogId () {
		return logId;
	}

	public void setHdId (String hdId) {
		this.hdId = hdId;
	}

	public String getHdId () {
		return hdId;
	}

	public void setHdName (String hdName) {
		this.hdName = hdName;
	}

	public String getHdName () {
		return hdName;
	}

	public void setOperationUser (String operationUser) {
		this.operationUser = operationUser;
	}

	public String getOperationUser () {
		return operationUser;
	}

	public void setStartTime (String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime () {
		return startTime;
	}

	public void setEndTime (String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime () {
		return endTime;
	}

	/**
	 * costTime is stored as given and is never computed here from startTime and endTime;
	 * BigDecimal keeps a value such as 1.25 exact.
	 */
	public void setCostTime (BigDecimal costTime) {
		this.costTime = costTime;
	}

	public BigDecimal getCostTime () {
		return costTime;
	}

	/**
	 * hdState is free text; this class enforces no set of allowed states.
	 */
	public void setHdState (String hdState) {
		this.hdState = hdState;
	}

	public String getHdState () {
		return hdState;
	}

	public void setErrorMsg (String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg () {
		return errorMsg;
	}
}
