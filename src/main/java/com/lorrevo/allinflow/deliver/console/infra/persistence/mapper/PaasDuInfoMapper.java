/*
 * Mapper for PaasDuInfoPO whose three extra queries take module or sysinfo POs and return rows as
 * raw Maps.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuInfoPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuModulePO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuSysinfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;
import java.util.Map;

public interface PaasDuInfoMapper extends BaseMapper<PaasDuInfoPO> {

    /**
     * Raw Map rows carry no key or value types, so each consumer must know the column labels and
     * cast values.
     */
    List<Map> queryRelationModuleListByPage(PaasDuModulePO po);

    List<Map> queryRelationSysListByPage(PaasDuSysinfoPO po);

    List<Map> queryDuSummary(PaasDuSysinfoPO po);
}
