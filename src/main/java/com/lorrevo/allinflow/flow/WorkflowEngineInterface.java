/*
 * One-method contract run after submission; implementations signal failure by throwing the checked
 * WorkflowException.
 */
package com.lorrevo.allinflow.flow;

import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.allinflow.flow.exception.WorkflowException;

/**
 * 工作流引擎执行 流程操作  实现类
 */
public interface WorkflowEngineInterface {
     void afterSubmit(ResultInstanceDto instance)throws WorkflowException;
}
