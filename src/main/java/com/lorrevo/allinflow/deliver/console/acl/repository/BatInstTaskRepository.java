/*
 * Data access for BatInstTaskDO rows; it declares nothing beyond what BaseRepository already
 * provides.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstTaskDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface BatInstTaskRepository extends BaseRepository<BatInstTaskDO> {
}
