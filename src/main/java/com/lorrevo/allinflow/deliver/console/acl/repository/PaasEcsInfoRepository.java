/*
 * Data access for PaasEcsInfoDO rows, mostly adding read queries. Summary queries return dedicated
 * summary types: per ECS, per catalog, per worker and one per environment. The two paged
 * environment listings instead return rows as string-keyed maps. Deletes are keyed by PaasDuId or
 * by an arbitrary condition DO, and countAppEcsNum returns an Integer.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoSummaryDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoWorkerSummaryDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoSummaryDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;
import java.util.List;
import java.util.Map;

public interface PaasEcsInfoRepository extends BaseRepository<PaasEcsInfoDO> {

    int deleteByPaasDuId(PaasEcsInfoDO inPaasEcsInfoDO);

    List<PaasEcsInfoDO> queryAllWithEnvInfoByPage(PaasEcsInfoDO paasEcsInfoDO);

    List<PaasEcsInfoSummaryDO> queryPaasEcsInfoSummaryList(PaasEcsInfoDO paasEcsInfoDO);

    List<PaasEcsInfoSummaryDO> queryCatalogEcsSummaryList(PaasEcsInfoDO paasEcsInfoDO);

    List<PaasEcsInfoWorkerSummaryDO> queryTdpWorkerSummary(PaasEcsInfoDO paasEcsInfoDO);

    /**
     * The only single-row query here; one summary type serves as both filter and result.
     */
    PaasEnvInfoSummaryDO queryEcsSummaryByEnvId(PaasEnvInfoSummaryDO paasEnvInfoSummaryDO);

    List<Map<String, Object>> paasEnvDuEcsListByPage(PaasEcsInfoDO param);

    List<Map<String, Object>> paasEnvSubsEcsListByPage(PaasEcsInfoDO param);

    Integer deleteByCond(PaasEcsInfoDO param);

    Integer countAppEcsNum(PaasEcsInfoDO param);
}
