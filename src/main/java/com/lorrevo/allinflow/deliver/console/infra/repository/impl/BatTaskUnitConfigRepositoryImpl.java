/*
 * Stores task unit configuration, offers deletes by stage or by batch, and builds the next task id
 * for a stage. To build an id it reads the stage from the stage repository to get its order. It
 * then asks the mapper for the current highest task id of that batch and stage and increments its
 * last two digits.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatBatchStageConfigRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.BatTaskUnitConfigRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchStageConfigDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatTaskUnitConfigDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatTaskUnitConfigMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatTaskUnitConfigPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 任务单元配置
 *
 */
@Service("batTaskUnitConfigRepositoryImpl")
public class BatTaskUnitConfigRepositoryImpl extends BaseRepositoryImpl<BatTaskUnitConfigDO, BatTaskUnitConfigPO, BatTaskUnitConfigMapper> implements BatTaskUnitConfigRepository {

    /**
     * Used only by queryMaxId to look up the stage and its order.
     */
    @Autowired
    private BatBatchStageConfigRepository batBatchStageConfigRepository;

    @Override
    public int deleteByStageId(BatTaskUnitConfigDO batTaskUnitConfig) {
        BatTaskUnitConfigPO param = beanCopy(batTaskUnitConfig,BatTaskUnitConfigPO.class);
        return getMapper().deleteByStageId(param);
    }

    @Override
    public int deleteByBatchId(BatTaskUnitConfigDO batTaskUnitConfig) {
        BatTaskUnitConfigPO param = beanCopy(batTaskUnitConfig,BatTaskUnitConfigPO.class);
        return getMapper().deleteByBatchId(param);
    }

    @Override
    public int deleteLogByBatchId(BatTaskUnitConfigDO batTaskUnitConfig) {
        BatTaskUnitConfigPO param = beanCopy(batTaskUnitConfig,BatTaskUnitConfigPO.class);
        return getMapper().deleteByBatchId(param);
    }

    /**
     * 生成任务编号：批次编号 + 两位阶段序号 + 两位流水号
     */
    @Override
    public String queryMaxId(String batchId, String stageId) {
        BatBatchStageConfigDO s = new BatBatchStageConfigDO();
        s.setStageId(stageId);
        s.setBatchId(batchId);
        // Lookup by batch and stage id; a missing stage stops id generation with an exception.
        s =  batBatchStageConfigRepository.queryByPk(s);
        if (s == null){
            throw new RuntimeException("任务阶段不能为空！");
        }
        Integer stageOrder = s.getStageOrder();
        if(stageOrder == null){
            // A stage without an order counts as stage 01.
            stageOrder = 1;
        }
        String taskId = getMapper().queryMaxId(batchId,stageId);
        int num = 0;
        if (StringUtils.isNotBlank(taskId)){
            String last2Num = StringUtils.substring(taskId,taskId.length()-2);
            // Takes the last two characters of the highest id, and a blank or non-numeric value
            // counts as 0, so the first task becomes 01. Example: batch B1, order 3, highest
            // B10307 gives B10308.
            num = NumberUtils.toInt(last2Num,0);
        }
        // leftPad pads to two digits but never truncates, so an order of 100 or a sequence past 99
        // gives a longer id.
        return String.format("%s%s%s",batchId,StringUtils.leftPad(String.valueOf(stageOrder),2,"0"),StringUtils.leftPad(String.valueOf(num+1),2,"0"));
    }
}
