/*
 * Describes one candidate node by code and name, together with the handlers who may process it as
 * a list of FlowNodeUsrDTO.
 */
package com.lorrevo.allinflow.executor.facade.dto;

import java.util.List;

/**
 * <p/>
 * <b>功能：</b>工作流节点及其处理人DTO定义<br>
 */
public class FlowRetNodeDTO {
	/**
	 * 下一节点
	 */

	private String currTskNode;
	/**
	 * 下一节点名称
	 */

	private String currTskNodeName;
	/**
	 * 该节点处理人列表
	 */

	private List<FlowNodeUsrDTO> nodeUsrList;

	public String getCurrTskNode() {
		return currTskNode;
	}

	public void setCurrTskNode(String currTskNode) {
		this.currTskNode = currTskNode;
	}

	public String getCurrTskNodeName() {
		return currTskNodeName;
	}

	public void setCurrTskNodeName(String currTskNodeName) {
		this.currTskNodeName = currTskNodeName;
	}

	/**
	 * Returns the stored list reference, which is null until set; the setter keeps the caller's
	 * list rather than copying it, so later changes to that list show through here.
	 */
	public List<FlowNodeUsrDTO> getNodeUsrList() {
		return nodeUsrList;
	}

	public void setNodeUsrList(List<FlowNodeUsrDTO> nodeUsrList) {
		this.nodeUsrList = nodeUsrList;
	}

	
}
