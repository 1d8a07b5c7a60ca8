/*
 * Mapper for PaasDuModulePO adding an update keyed by paas du id and a distinct owner list query.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuModulePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

public interface PaasDuModuleMapper extends BaseMapper<PaasDuModulePO> {

    int updateByPaasDuId(PaasDuModulePO po);

    List<PaasDuModulePO> queryDistinctAllOwnerByPage(PaasDuModulePO po);
}
