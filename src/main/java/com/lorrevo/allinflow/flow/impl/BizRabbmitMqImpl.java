/*
 * Publishes the flow instance through Spring AMQP's template, using its business type as the
 * routing key.
 */
package com.lorrevo.allinflow.flow.impl;

import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.allinflow.flow.util.WorkFlowUtil;

import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("BizRabbmitMqImpl")
public class BizRabbmitMqImpl extends StudioBizInterface {

    @Autowired
    private AmqpTemplate amqpTemplate;

    /**
     * 按业务类型进行投递
     * 业务参数，需要包含业务类型信息
     * @param instanceInfo
     */
    @Override
    public void bizOp(ResultInstanceDto instanceInfo) {
        String bizType = instanceInfo.getBizType();
        // A null or empty business type skips sending, so no error is raised and nothing reaches
        // the broker.
        if (!WorkFlowUtil.isNullOrEmpty(bizType)) {
            // The queue id is written back onto the instance before sending, so the published
            // object records its own destination; for example, bizType "loan" is sent with the
            // routing key "loan".
            String queueId = bizType;
            instanceInfo.setQueueId(queueId);
            amqpTemplate.convertAndSend(queueId, instanceInfo);
        }
    }


    @Override
    public int getOrder() {
        return 1;
    }

    @Override
    public String desc() {
        return "MQ(业务类型)";
    }

    @Override
    public String key() {
        return "BizRabbmitMqImpl";
    }

    @Override
    public String orgId() {
        return null;
    }
}
