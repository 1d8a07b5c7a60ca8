/*
 * Runs the business callback attached to a workflow instance. The bean named by the instance's
 * bizBeanId is fetched from the Spring context, cast to StudioBizInterface and handed the
 * instance. saynBizOp does this under @Async, and afterSubmit does it on the caller's thread; both
 * share bizOp.
 */
package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.flow.WorkflowBizInterface;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.allinflow.flow.exception.WorkflowException;
import com.lorrevo.allinflow.flow.impl.StudioBizInterface;
import com.lorrevo.allinflow.flow.util.ApplicationContextUtil;

import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service("workflowBizInterfaceImpl")
public class WorkflowBizImpl implements WorkflowBizInterface {

    @Async
    @Override
    public void saynBizOp(ResultInstanceDto instanceInfo) {
        bizOp(instanceInfo);
    }

    @Override
    public void afterSubmit(ResultInstanceDto instanceInfo) {
        bizOp(instanceInfo);
    }

    private void bizOp(ResultInstanceDto instanceInfo) throws WorkflowException {
        // 调用业务服务接口,如果发生异常则忽略,不影响工作流流程
        try {
            // A bean that is not a StudioBizInterface fails the cast and is swallowed by the catch
            // below, like any other failure.
            StudioBizInterface biz = (StudioBizInterface) ApplicationContextUtil.getBean(instanceInfo.getBizBeanId());
            biz.bizOp(instanceInfo);
        } catch (Exception e) {
            LoggerFactory.getLogger(WorkflowBizImpl.class).warn("Business callback failed; workflow continues", e);
        }
    }
}
