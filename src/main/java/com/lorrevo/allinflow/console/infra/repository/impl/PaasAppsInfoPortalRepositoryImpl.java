/*
 * Serves the app-info portal queries by delegating to PaasAppsInfoPortalMapper. Each query method
 * passes its mapper statement to the private query helper, which copies the DO into a new PO, runs
 * the statement, hands paging to pageSet with the caller's DO, and copies the rows back into DOs.
 * appIdReset alone skips the helper and returns the mapper's int unchanged. The bean copy and
 * paging helpers come from FrameworkService.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasAppsInfoPortalRepository;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasAppsInfoPortalMapper;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDO;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsInfoPO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PaasAppsInfoPortalRepositoryImpl implements PaasAppsInfoPortalRepository, FrameworkService {

    /**
     * Spring injects the mapper into this field; it is the only state the class holds.
     */
    @Autowired
    private PaasAppsInfoPortalMapper mapper;

    /** Runs a query with the PO of the given record and answers DOs; a paged query's total lands in the record. */
    private List<PaasAppsInfoDO> query(PaasAppsInfoDO param, Function<PaasAppsInfoPO, List<PaasAppsInfoPO>> statement) {
        // The mapper receives a fresh PaasAppsInfoPO filled from the DO, never the DO itself.
        List<PaasAppsInfoPO> rows = statement.apply(beanCopy(param, new PaasAppsInfoPO()));
        // pageSet gets the raw mapper result before conversion, so it sees that list, not the
        // copied DO list, and writes into the caller's DO, which therefore changes as a side
        // effect of every query.
        pageSet(rows, param);
        return beansCopy(rows, PaasAppsInfoDO.class);
    }

    @Override
    public List<PaasAppsInfoDO> queryAppByReferencedByPage(PaasAppsInfoDO param) {
        return query(param, mapper::queryAppByReferencedByPage);
    }

    @Override
    public List<PaasAppsInfoDO> queryAppsInfoData(PaasAppsInfoDO param) {
        return query(param, mapper::queryAppsInfoData);
    }

    @Override
    public List<PaasAppsInfoDO> queryAppsInfoDataByPage(PaasAppsInfoDO param) {
        return query(param, mapper::queryAppsInfoDataByPage);
    }

    @Override
    public List<PaasAppsInfoDO> queryDDspaasAppsInfoDataByPage(PaasAppsInfoDO param) {
        return query(param, mapper::queryDDspaasAppsInfoDataByPage);
    }

    @Override
    public List<PaasAppsInfoDO> queryComponentApp(PaasAppsInfoDO param) {
        return query(param, mapper::queryComponentApp);
    }

    @Override
    public List<PaasAppsInfoDO> queryAppReferenceComponentsByPage(PaasAppsInfoDO param) {
        return query(param, mapper::queryAppReferenceComponentsByPage);
    }

    @Override
    public List<PaasAppsInfoDO> queryPlatformComponentAppByPage(PaasAppsInfoDO param) {
        return query(param, mapper::queryPlatformComponentAppByPage);
    }

    @Override
    public int appIdReset(String appId, String newAppId) {
        return mapper.appIdReset(appId, newAppId);
    }

    @Override
    public List<PaasAppsInfoDO> queryReferenceApp(PaasAppsInfoDO param) {
        return query(param, mapper::queryReferenceApp);
    }
}
