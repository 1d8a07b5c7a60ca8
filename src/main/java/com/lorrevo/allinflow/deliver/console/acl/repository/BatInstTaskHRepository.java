/*
 * Repository port for BatInstTaskHDO records, declaring nothing beyond the inherited base
 * operations.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstTaskHDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface BatInstTaskHRepository extends BaseRepository<BatInstTaskHDO> {
}
