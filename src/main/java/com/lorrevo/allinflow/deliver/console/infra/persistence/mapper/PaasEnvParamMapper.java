/*
 * Mapper for PaasEnvParamPO adding a delete by env id returning an Integer and a parameter group
 * list query.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvParamPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

public interface PaasEnvParamMapper extends BaseMapper<PaasEnvParamPO> {

    Integer deleteByEnvId(PaasEnvParamPO po);

    List<PaasEnvParamPO> queryParamGroup(PaasEnvParamPO po);
}
