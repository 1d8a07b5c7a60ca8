/*
 * Data access for BatTaskUnitConfigDO rows, adding bulk deletes named for a stage id, a batch id
 * and batch logs, plus a String lookup of the largest id for a given batchId and stageId pair.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatTaskUnitConfigDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface BatTaskUnitConfigRepository extends BaseRepository<BatTaskUnitConfigDO> {

    int deleteByStageId(BatTaskUnitConfigDO batTaskUnitConfig);

    int deleteByBatchId(BatTaskUnitConfigDO batTaskUnitConfig);

    int deleteLogByBatchId(BatTaskUnitConfigDO batTaskUnitConfig);

    String queryMaxId(String batchId, String stageId);
}
