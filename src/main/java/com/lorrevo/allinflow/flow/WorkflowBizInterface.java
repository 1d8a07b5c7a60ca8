package com.lorrevo.allinflow.flow;

import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;

/**
 *
 * 推动业务发展
 *
 */
public interface WorkflowBizInterface {
  //对业务进行判断处理
  void saynBizOp(ResultInstanceDto instance);
  //业务提交
  void afterSubmit(ResultInstanceDto instance);
}
