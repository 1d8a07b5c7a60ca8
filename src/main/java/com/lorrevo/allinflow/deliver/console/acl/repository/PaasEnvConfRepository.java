/*
 * Data access for PaasEnvConfDO rows, adding no methods to those inherited from BaseRepository.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasEnvConfRepository extends BaseRepository<PaasEnvConfDO> {
}
