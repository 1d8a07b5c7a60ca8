/*
 * Holds one assignment entry: statement text, an optional comment, a semicolon flag, and
 * OsrvEvalIsrv and OsrvEvalVar values. OsrvArrangeBlock keeps these in its assignList.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

public class OsrvArrangeBlockAssign {

	private String statement;
	private String comment;
	/**
	 * Starts true, so only an explicit setAppendSemicolon(false) turns the flag off.
	 */
	private boolean appendSemicolon = true;

	private OsrvEvalIsrv evalIsrv;

	private OsrvEvalVar evalVar;

	public String getStatement() {
		return statement;
	}

	public void setStatement(String statement) {
		this.statement = statement;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean getAppendSemicolon() {
		return appendSemicolon;
	}

	public void setAppendSemicolon(boolean appendSemicolon) {
		this.appendSemicolon = appendSemicolon;
	}

	public OsrvEvalIsrv getEvalIsrv() {
		return evalIsrv;
	}

	public void setEvalIsrv(OsrvEvalIsrv evalIsrv) {
		this.evalIsrv = evalIsrv;
	}

	public OsrvEvalVar getEvalVar() {
		return evalVar;
	}

	public void setEvalVar(OsrvEvalVar evalVar) {
		this.evalVar = evalVar;
	}
}
