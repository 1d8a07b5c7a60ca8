/*
 * Repository port for BatInstBatchDO records, declaring nothing beyond the inherited base
 * operations.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstBatchDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface BatInstBatchRepository extends BaseRepository<BatInstBatchDO> {
}
