/*
 * Repository port for batch stage configurations, adding deleteByBatchId, which takes a stage DO
 * and returns an int.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchStageConfigDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface BatBatchStageConfigRepository extends BaseRepository<BatBatchStageConfigDO> {

    int deleteByBatchId(BatBatchStageConfigDO batBatchStageConfig);
}
