/*
 * Carries one scheduled job run record: record id, job code and description, state, start and end
 * time, cost time, agent node, result description and a free text all field. The accessors only
 * store and return values, with no checks and no derivation between fields.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

/**
 * 任务执行历史
 */
public class SSrvsCronHisDTO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/** 记录ID **/
	private String recordId;

	/** 定时任务编号 **/
	private String jobCode;

	/** 定时任务描述 **/
	private String jobDesc;

	/** 状态 **/
	private String state;

	/** 任务开始时间 **/
	private String startTime;

	/** 任务结束时间 **/
	private String endTime;

	/** 任务花费时间 **/
	private BigDecimal costTime;

	/** 节点 **/
	private String agentId;
	/** 结果描述 **/
	private String resultDesc;

	/**全部信息 **/
	private String all;

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}

	public String getJobCode() {
		return jobCode;
	}

	public void setJobDesc(String jobDesc) {
		this.jobDesc = jobDesc;
	}

	public String getJobDesc() {
		return jobDesc;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}

	/**
	 * Times are plain strings; nothing here parses them or checks that start comes before end.
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	/**
	 * Cost time is set separately and never computed from the start and end times, so it can
	 * disagree with them; BigDecimal keeps fractional values exact.
	 */
	public void setCostTime(BigDecimal costTime) {
		this.costTime = costTime;
	}

	public BigDecimal getCostTime() {
		return costTime;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}

	public String getResultDesc() {
		return resultDesc;
	}

	/**
	 * Not built from the other fields; callers set it directly.
	 */
	public String getAll() { return all; }

	public void setAll(String all) { this.all = all; }
}
