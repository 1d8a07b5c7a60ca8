/*
 * One-method contract that receives a workflow instance result and a URL base and returns a
 * boolean.
 */
package com.lorrevo.allinflow.flow;

import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.allinflow.flow.console.facade.dto.UrlBaseDto;

/**
 * 工作流前置节点 回调接口
 */
public interface WorkflowBizCallBackService {

      boolean callback(ResultInstanceDto instance , UrlBaseDto urlBase);

}
