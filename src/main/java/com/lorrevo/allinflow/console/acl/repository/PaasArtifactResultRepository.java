/*
 * Repository contract for PaasArtifactResultDO, adding nothing to BaseRepository.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasArtifactResultDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasArtifactResultRepository extends BaseRepository<PaasArtifactResultDO> {
}
