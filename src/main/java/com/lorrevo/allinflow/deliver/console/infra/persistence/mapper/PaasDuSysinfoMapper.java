/*
 * Mapper for PaasDuSysinfoPO adding an update by paas du id, a batch insert and a conditional
 * delete.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuSysinfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

public interface PaasDuSysinfoMapper extends BaseMapper<PaasDuSysinfoPO> {

    int updateByPaasDuId(PaasDuSysinfoPO po);

    /**
     * A single unnamed List reaches the statement under the names collection and list.
     */
    int batchInsert(List<PaasDuSysinfoPO> list);

    Integer deleteByCond(PaasDuSysinfoPO po);
}
