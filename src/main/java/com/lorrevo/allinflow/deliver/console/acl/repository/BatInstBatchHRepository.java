/*
 * Repository port for BatInstBatchHDO records, declaring nothing beyond the inherited base
 * operations.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstBatchHDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface BatInstBatchHRepository extends BaseRepository<BatInstBatchHDO> {
}
