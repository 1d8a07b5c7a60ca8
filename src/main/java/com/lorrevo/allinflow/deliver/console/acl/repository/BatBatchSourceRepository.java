/*
 * Repository port for batch source records with only the inherited base operations.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchSourceDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface BatBatchSourceRepository extends BaseRepository<BatBatchSourceDO> {
}
