/*
 * Unchecked exception that carries only a message, so raising it needs no throws clause.
 */
package com.lorrevo.allinflow.flow.exception;

/**
 * 工作流异常
 */
public class WorkflowException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public WorkflowException(String message) {
        super(message);
    }
}
