/*
 * Data access for PaasEnvInfoDO rows, adding a parameterless lookup of the largest env order as an
 * Integer and a per-owner summary list.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoSummaryDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;
import java.util.List;

public interface PaasEnvInfoRepository extends BaseRepository<PaasEnvInfoDO> {

    Integer queryMaxEnvOrder();

    List<PaasEnvInfoSummaryDO> queryAllOwnerSummary(PaasEnvInfoDO paasEnvInfoVo);
}
