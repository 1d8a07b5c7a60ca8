/*
 * Mapper for PaasEcsInfoPO with deletes, paged and summary list queries, map-row lists and a
 * count; every method except queryEcsSummaryByEnvId takes a PaasEcsInfoPO, and the return types
 * range from PO lists to summary types.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEcsInfoPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEcsInfoSummaryPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEcsInfoWorkerSummaryPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvInfoSummaryPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;
import java.util.Map;

public interface PaasEcsInfoMapper extends BaseMapper<PaasEcsInfoPO> {

    int deleteByPaasDuId(PaasEcsInfoPO po);

    List<PaasEcsInfoPO> queryAllWithEnvInfoByPage(PaasEcsInfoPO po);

    List<PaasEcsInfoSummaryPO> queryCatalogEcsSummaryList(PaasEcsInfoPO po);

    List<PaasEcsInfoSummaryPO> queryPaasEcsInfoPOSummaryList(PaasEcsInfoPO po);

    List<PaasEcsInfoWorkerSummaryPO> queryTdpWorkerSummaryByPage(PaasEcsInfoPO po);

    /**
     * Returns one summary object: null when no row matches, and MyBatis throws if more than one
     * does.
     */
    PaasEnvInfoSummaryPO queryEcsSummaryByEnvId(PaasEnvInfoSummaryPO po);

    /**
     * Each row is a map keyed by column label, so callers read values by string key and cast them.
     */
    List<Map<String, Object>> paasEnvDuEcsListByPage(PaasEcsInfoPO po);

    List<Map<String, Object>> paasEnvSubsEcsListByPage(PaasEcsInfoPO po);

    Integer deleteByCond(PaasEcsInfoPO po);

    /**
     * Integer rather than int, so a null from the statement reaches the caller instead of causing
     * a binding error.
     */
    Integer countAppEcsNum(PaasEcsInfoPO po);
}
