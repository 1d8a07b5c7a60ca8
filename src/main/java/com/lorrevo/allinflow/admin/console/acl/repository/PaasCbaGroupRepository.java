/*
 * Repository contract for PaasCbaGroupDO that declares nothing beyond what BaseRepository
 * provides.
 */
package com.lorrevo.allinflow.admin.console.acl.repository;

import com.lorrevo.allinflow.admin.console.domain.entity.PaasCbaGroupDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasCbaGroupRepository extends BaseRepository<PaasCbaGroupDO> {
}
