/*
 * Persists batch stage configuration rows through the inherited base repository and adds one bulk
 * delete keyed by batch.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatBatchStageConfigRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchStageConfigDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatBatchStageConfigMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatBatchStageConfigPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 批量任务阶段配置表
 *
 */
@Service("batBatchStageConfigRepositoryImpl")
public class BatBatchStageConfigRepositoryImpl extends BaseRepositoryImpl<BatBatchStageConfigDO, BatBatchStageConfigPO, BatBatchStageConfigMapper> implements BatBatchStageConfigRepository {



    @Override
    public int deleteByBatchId(BatBatchStageConfigDO batBatchStageConfig) {
        BatBatchStageConfigPO param = beanCopy(batBatchStageConfig,BatBatchStageConfigPO.class);
        // Copies the domain object to a persistence object and returns the mapper's delete result,
        // so all stages under the batch id go in one call.
        return getMapper().deleteByBatchId(param);
    }
}
