/*
 * Wraps a single task sequence number so that FlowInstTaskDTO can hold its child tasks as a list.
 */
package com.lorrevo.allinflow.executor.facade.dto;

/**
 * <p/>
 * <b>功能：</b>工作流任务信息DTO定义<br>
 */
public class FlowTskInfoDTO {


    /**
     * 任务序列号/工作流实例编号
     */
    private String tskSeqNo;

	
	public String getTskSeqNo() {
		return tskSeqNo;
	}

	
	public void setTskSeqNo(String tskSeqNo) {
		this.tskSeqNo = tskSeqNo;
	}
   
    
}
