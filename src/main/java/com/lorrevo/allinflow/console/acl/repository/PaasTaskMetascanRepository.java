/*
 * Repository contract for PaasTaskMetascanDO, adding nothing to BaseRepository.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskMetascanDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskMetascanRepository extends BaseRepository<PaasTaskMetascanDO> {
}
