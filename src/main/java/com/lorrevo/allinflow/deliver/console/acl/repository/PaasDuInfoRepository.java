/*
 * Data access for PaasDuInfoDO rows whose extra queries return untyped Map rows instead of
 * entities. Two are paged relation listings (modules and system info) and one is a summary. Each
 * is filtered by a PaasDuModuleDO or PaasDuSysinfoDO rather than a PaasDuInfoDO.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuModuleDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuSysinfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;
import java.util.List;
import java.util.Map;

public interface PaasDuInfoRepository extends BaseRepository<PaasDuInfoDO> {

    List<Map> queryRelationModuleListByPage(PaasDuModuleDO paasDuModuleDO);

    List<Map> queryRelationSysListByPage(PaasDuSysinfoDO paasDuSysinfoDO);

    List<Map> queryDuSummary(PaasDuSysinfoDO paasDuSysinfoDO);
}
