/*
 * Runs the business callback as an after-stage step. It logs the instance id, the current node and
 * the first extension parameter, then hands the instance to the callback service with a newly
 * built UrlBaseDto. It sorts with order 0 and keys itself by its class name.
 */
package com.lorrevo.allinflow.flow.impl;

import com.lorrevo.allinflow.flow.WorkflowBizCallBackService;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.allinflow.flow.console.facade.dto.UrlBaseDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("StudioAfterBizCallBackImpl")
public class StudioAfterBizCallBackImpl extends StudioBizInterface {

    @Autowired
    private WorkflowBizCallBackService workflowBizCallBackService;
    private static final Logger log = LoggerFactory.getLogger(StudioAfterBizCallBackImpl.class);

    @Override
    public void bizOp(ResultInstanceDto instanceInfo) {
        String currentNodeId = instanceInfo.getCurrentNodeId();
        String wfBizExtParam1 = instanceInfo.getWfBizExtParam1();
        log.info("流程后处理，开始执行业务回调》》》实例：【{}】，节点：【{}】, 参数：【{}】 " ,instanceInfo.getInstanceId(),currentNodeId, wfBizExtParam1);
        // The callback service throws a WorkflowException when the config's URL is null or empty,
        // so the URL this new object holds decides whether any call is made.
        UrlBaseDto config = new UrlBaseDto();
        //执行业务回调
        workflowBizCallBackService.callback(instanceInfo , config);
    }


    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public String desc() {
        return "业务回调-后置";
    }

    @Override
    public String key() {
        // Yields "StudioAfterBizCallBackImpl", the same text as the bean name in its @Service
        // annotation.
        return this.getClass().getSimpleName();

    }

    @Override
    public String orgId() {
        return null;
    }
}
