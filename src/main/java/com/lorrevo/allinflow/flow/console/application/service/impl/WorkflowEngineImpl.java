/*
 * Defers the business callback of a submitted workflow instance until the surrounding transaction
 * commits. afterSubmit only registers a synchronization, and the callback runs in afterCommit, so
 * after a rollback the business bean is never invoked. The callback then hands off to
 * WorkflowBizInterface and picks the asynchronous or same-thread path by the instance's asynDo
 * flag.
 */
package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.flow.WorkflowBizInterface;
import com.lorrevo.allinflow.flow.WorkflowEngineInterface;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.allinflow.flow.exception.WorkflowException;
import com.lorrevo.allinflow.flow.util.WorkFlowUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

@Service("workflowEngineImpl")
public class WorkflowEngineImpl implements WorkflowEngineInterface {

    @Autowired
    private WorkflowBizInterface bizService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void afterSubmit(final ResultInstanceDto instanceInfo) throws WorkflowException {
        /**
         * TransactionSynchronizationManager.registerSynchronization
         * 注册事务同步回调,等当前事务提交后再执行业务处理.
         */
        TransactionSynchronization sync= new TransactionSynchronizationAdapter() {
            @Override
            public void afterCommit() {
                String bizBeanId = instanceInfo.getBizBeanId();
                // Instances without a bizBeanId have no callback and are skipped.
                if (!WorkFlowUtil.isNullOrEmpty(bizBeanId)) {
                    // Only the exact string "1" selects the @Async path; any other value,
                    // including null, runs synchronously.
                    if ("1".equals(instanceInfo.getAsynDo())) {//异步处理
                        bizService.saynBizOp(instanceInfo);
                    } else {
                        bizService.afterSubmit(instanceInfo);
                    }
                }
            }
        };
        // Registration needs transaction synchronization to be active, which the @Transactional
        // annotation provides when this method is called through the Spring proxy.
        TransactionSynchronizationManager.registerSynchronization(sync);
    }
}
