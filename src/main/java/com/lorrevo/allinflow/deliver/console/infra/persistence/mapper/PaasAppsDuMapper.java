/*
 * Mapper for PaasAppsDuPO adding deleteByAppId and five list queries; every method takes a
 * PaasAppsDuPO, so its set properties act as the statement's parameters.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasAppsDuPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

public interface PaasAppsDuMapper extends BaseMapper<PaasAppsDuPO> {

    int deleteByAppId(PaasAppsDuPO po);

    List<PaasAppsDuPO> querySubsInfoDuAllByPage(PaasAppsDuPO po);

    List<PaasAppsDuPO> querySubsAppDeployNum(PaasAppsDuPO po);

    List<PaasAppsDuPO> queryDistinctDuAllByPage(PaasAppsDuPO po);

    List<PaasAppsDuPO> queryDuEcsAllByPage(PaasAppsDuPO po);

    List<PaasAppsDuPO> querySubsAllDu(PaasAppsDuPO po);
}
