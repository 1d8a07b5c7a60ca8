/*
 * Mapper for PaasEnvInfoPO adding a maximum env order query and an owner summary list query.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvInfoPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvInfoSummaryPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

public interface PaasEnvInfoMapper extends BaseMapper<PaasEnvInfoPO> {

    /**
     * Takes no arguments; the boxed Integer can be null, so callers must check before using it.
     */
    Integer queryMaxEnvOrder();

    List<PaasEnvInfoSummaryPO> queryAllOwnerSummaryByPage(PaasEnvInfoPO po);
}
