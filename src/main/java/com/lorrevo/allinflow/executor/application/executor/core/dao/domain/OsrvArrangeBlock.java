/*
 * Describes one node in a tree of arranged blocks. A block may hold a condition with an else flag,
 * and the model, service instance, service and method it executes, with input and output variables
 * and their initialisers. It may also hold assignments, loop source and target variables, a result
 * initialiser, validation rules, an optional section or table, and child blocks. Lists start empty
 * and getters hand out the live lists, so callers add directly to a block's own collections.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import java.util.ArrayList;
import java.util.List;

public class OsrvArrangeBlock {

	/**
	 * Each constant pairs a lowercase code with a Chinese display name; nothing in this class
	 * looks constants up by code.
	 */
	public enum BlockType{
		Section("section","片段"),
		VisualParent("visualParent","片段的虚拟父级"),
		Validate("validate","校验片段"),
		Table("table","编排表格");
		private String code;
		private String name;

		BlockType(String code, String name) {
			this.code = code;
			this.name = name;
		}

		public String getCode() {
			return code;
		}

		/**
		 * Enum constants are single shared instances, so setCode or setName changes the value
		 * every user of that constant sees for the rest of the run.
		 */
		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
	/**
	 * hasCond and appendElse are primitives, so they default to false and can never be null; their
	 * getters use the get prefix rather than is.
	 */
	private boolean hasCond;
	private boolean appendElse;
	private String cond;
	private String condComment;
	private SrvModelInfo execModelInfo;
	private String execServiceInstance;
	private String execService;
	private String execMethod;
	private OsrvArrangeDeclareVar execInput;
	/**
	 * Every list field starts as an empty ArrayList, so a fresh block never returns null from
	 * these getters unless a setter stores null.
	 */
	private List<OsrvArrangeDeclareVar> varInputInits = new ArrayList<>();
	private OsrvArrangeDeclareVar execOutput;
	private List<OsrvArrangeDeclareVar> varOutputInits = new ArrayList<>();
	private List<OsrvArrangeBlockAssign> assignList = new ArrayList<>();
	private OsrvArrangeDeclareVar loopTargetVar;
	private OsrvArrangeDeclareVar loopSrcVar;
	private OsrvArrangeDeclareVar resultInitVar;
	/**
	 * Stored as a String; nothing here converts it to or from BlockType, so a value outside the
	 * enum's codes is kept as given.
	 */
	private String blockType;

	private OsrvArrangeSection section;
	private OsrvArrangeTable table;
	/**
	 * children nests blocks to any depth, so code that walks a block must recurse through
	 * getChildren.
	 */
	private List<OsrvArrangeBlock> children = new ArrayList<>();

	private List<OsrvArrangeValidateRule> validateList = new ArrayList<>();

	public String getBlockType() {
		return blockType;
	}

	public void setBlockType(String blockType) {
		this.blockType = blockType;
	}

	public OsrvArrangeSection getSection() {
		return section;
	}

	public void setSection(OsrvArrangeSection section) {
		this.section = section;
	}


	public OsrvArrangeTable getTable() {
		return table;
	}

	public void setTable(OsrvArrangeTable table) {
		this.table = table;
	}

	public boolean getHasCond() {
		return hasCond;
	}

	public void setHasCond(boolean hasCond) {
		this.hasCond = hasCond;
	}

	public String getCond() {
		return cond;
	}

	public void setCond(String cond) {
		this.cond = cond;
	}

	public String getExecService() {
		return execService;
	}

	public void setExecService(String execService) {
		this.execService = execService;
	}

	public String getExecMethod() {
		return execMethod;
	}

	public void setExecMethod(String execMethod) {
		this.execMethod = execMethod;
	}

	public OsrvArrangeDeclareVar getExecInput() {
		return execInput;
	}

	public void setExecInput(OsrvArrangeDeclareVar execInput) {
		this.execInput = execInput;
	}

	public List<OsrvArrangeDeclareVar> getVarInputInits() {
		return varInputInits;
	}

	public void setVarInputInits(List<OsrvArrangeDeclareVar> varInputInits) {
		this.varInputInits = varInputInits;
	}

	public OsrvArrangeDeclareVar getExecOutput() {
		return execOutput;
	}

	public void setExecOutput(OsrvArrangeDeclareVar execOutput) {
		this.execOutput = execOutput;
	}

	public List<OsrvArrangeDeclareVar> getVarOutputInits() {
		return varOutputInits;
	}

	public void setVarOutputInits(List<OsrvArrangeDeclareVar> varOutputInits) {
		this.varOutputInits = varOutputInits;
	}

	public List<OsrvArrangeBlockAssign> getAssignList() {
		return assignList;
	}

	public void setAssignList(List<OsrvArrangeBlockAssign> assignList) {
		this.assignList = assignList;
	}

	public OsrvArrangeDeclareVar getLoopTargetVar() {
		return loopTargetVar;
	}

	public void setLoopTargetVar(OsrvArrangeDeclareVar loopTargetVar) {
		this.loopTargetVar = loopTargetVar;
	}

	public OsrvArrangeDeclareVar getLoopSrcVar() {
		return loopSrcVar;
	}

	public void setLoopSrcVar(OsrvArrangeDeclareVar loopSrcVar) {
		this.loopSrcVar = loopSrcVar;
	}

	public List<OsrvArrangeBlock> getChildren() {
		return children;
	}

	/**
	 * Replaces the list object itself; a list obtained earlier from getChildren no longer reflects
	 * this block afterwards.
	 */
	public void setChildren(List<OsrvArrangeBlock> children) {
		this.children = children;
	}

	public String getCondComment() {
		return condComment;
	}

	public void setCondComment(String condComment) {
		this.condComment = condComment;
	}

	public boolean getAppendElse() {
		return appendElse;
	}

	public void setAppendElse(boolean appendElse) {
		this.appendElse = appendElse;
	}

	public SrvModelInfo getExecModelInfo() {
		return execModelInfo;
	}

	public void setExecModelInfo(SrvModelInfo execModelInfo) {
		this.execModelInfo = execModelInfo;
	}

	public String getExecServiceInstance() {
		return execServiceInstance;
	}

	public void setExecServiceInstance(String execServiceInstance) {
		this.execServiceInstance = execServiceInstance;
	}

	public List<OsrvArrangeValidateRule> getValidateList() {
		return validateList;
	}

	public void setValidateList(List<OsrvArrangeValidateRule> validateList) {
		this.validateList = validateList;
	}

	public OsrvArrangeDeclareVar getResultInitVar() {
		return resultInitVar;
	}

	public void setResultInitVar(OsrvArrangeDeclareVar resultInitVar) {
		this.resultInitVar = resultInitVar;
	}
}
