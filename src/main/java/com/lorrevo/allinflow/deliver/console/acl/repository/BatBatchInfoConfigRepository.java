/*
 * Repository port for batch configuration records, adding to the base operations two list queries
 * named for application and template batches, each taking a DO and returning DOs.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchInfoConfigDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;
import java.util.List;

public interface BatBatchInfoConfigRepository extends BaseRepository<BatBatchInfoConfigDO> {

    List<BatBatchInfoConfigDO> queryAppsBatchByPage(BatBatchInfoConfigDO batBatchInfoConfig);

    List<BatBatchInfoConfigDO> queryTemplateBatchByPage(BatBatchInfoConfigDO batBatchInfoConfig);
}
