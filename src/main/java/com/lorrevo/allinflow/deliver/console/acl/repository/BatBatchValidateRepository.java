/*
 * Repository port for batch validation records, declaring nothing beyond the inherited base
 * operations.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchValidateDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface BatBatchValidateRepository extends BaseRepository<BatBatchValidateDO> {
}
