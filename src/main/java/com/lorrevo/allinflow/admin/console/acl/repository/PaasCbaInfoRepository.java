/*
 * Repository contract for PaasCbaInfoDO, adding nothing to the inherited BaseRepository
 * operations.
 */
package com.lorrevo.allinflow.admin.console.acl.repository;

import com.lorrevo.allinflow.admin.console.domain.entity.PaasCbaInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasCbaInfoRepository extends BaseRepository<PaasCbaInfoDO> {
}
