/*
 * Stage configuration service adding a batch-scoped delete to the inherited BaseServiceImpl
 * operations. The DTO is copied into a BatBatchStageConfigDO and the repository's int result is
 * returned unchanged.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatBatchStageConfigRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchStageConfigDO;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchStageConfigService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchStageConfigDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("batBatchStageConfigServiceImpl")
public class BatBatchStageConfigServiceImpl extends BaseServiceImpl<BatBatchStageConfigDTO, BatBatchStageConfigDO, BatBatchStageConfigRepository> implements BatBatchStageConfigService {

    public int deleteByBatchId(BatBatchStageConfigDTO batBatchStageConfig) {
        // No check on the DTO is made here; whatever it holds reaches the repository as the delete
        // condition.
        return getRepository().deleteByBatchId(beanCopy(batBatchStageConfig, BatBatchStageConfigDO.class));
    }
}
