/*
 * Repository contract for PaasTaskComimportDO, adding nothing to BaseRepository.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskComimportDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskComimportRepository extends BaseRepository<PaasTaskComimportDO> {
}
