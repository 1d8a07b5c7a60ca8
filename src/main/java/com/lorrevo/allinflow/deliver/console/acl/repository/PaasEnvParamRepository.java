/*
 * Data access for PaasEnvParamDO rows, adding a delete keyed by environment id and a
 * parameter-group query, both exposed by PaasEnvParamServiceImpl after DTO conversion.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvParamDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;
import java.util.List;

public interface PaasEnvParamRepository extends BaseRepository<PaasEnvParamDO> {

    Integer deleteByEnvId(PaasEnvParamDO paasEnvParam);

    List<PaasEnvParamDO> queryParamGroup(PaasEnvParamDO paasEnvParam);
}
