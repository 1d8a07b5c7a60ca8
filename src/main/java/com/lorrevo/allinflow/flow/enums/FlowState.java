/*
 * Lists the one-letter codes kept as a flow's execution state: running, hung, waiting, ended,
 * editing, refused, cancelled and exception.
 */
package com.lorrevo.allinflow.flow.enums;

/**
 * 流程状态
 */
public class FlowState {
    /**
     * Blocks instantiation.
     */
    private FlowState() {}
	/**
	 * 流程执行状态-正在执行	
	 */
	public static final String RUN = "R";

	/**
	 * 流程执行状态-挂起中
	 */
	public static final String HUNG = "H";

	/**
	 * 流程执行状态-等待中	
	 */
	public static final String WAITTING = "W";

	/**
	 * 流程执行状态-流程结束	
	 */
	public static final String END = "E";

	/**
	 * 流程执行状态-编辑中	
	 */
	public static final String EDIT = "B";

	/**
	 * 流程执行状态-已拒绝	
	 */
	public static final String REFUSE = "F";

	/**
	 * 流程执行状态-已作废	
	 */
	public static final String CANCEL = "C";

	/**
	 * 流程执行状态-异常
	 */
	public static final String EXCEPTION = "U";

}
