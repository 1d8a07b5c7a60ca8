/*
 * Data access for BatTaskLocaleConfigDO rows, relying entirely on operations inherited from
 * BaseRepository, with no additions of its own.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.BatTaskLocaleConfigDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface BatTaskLocaleConfigRepository extends BaseRepository<BatTaskLocaleConfigDO> {
}
