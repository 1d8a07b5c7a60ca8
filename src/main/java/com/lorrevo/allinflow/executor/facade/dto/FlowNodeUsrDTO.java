/*
 * Pairs one node handler's identifier with the handler's display name, as an element of
 * FlowRetNodeDTO's handler list; both fields start null and the accessors store and return them
 * unchanged.
 */
package com.lorrevo.allinflow.executor.facade.dto;

/**
 * <p/>
 * <b>功能：</b>工作流节点处理人DTO定义<br>
 */
public class FlowNodeUsrDTO {


    /**
     * 节点处理人
     */

    private String currNodeProcr;
    /**
     * 节点处理人姓名
     */

    private String currNodeProcrName;

	public String getCurrNodeProcr() {
		return currNodeProcr;
	}

	
	public void setCurrNodeProcr(String currNodeProcr) {
		this.currNodeProcr = currNodeProcr;
	}

	
	public String getCurrNodeProcrName() {
		return currNodeProcrName;
	}

	
	public void setCurrNodeProcrName(String currNodeProcrName) {
		this.currNodeProcrName = currNodeProcrName;
	}
    
}
