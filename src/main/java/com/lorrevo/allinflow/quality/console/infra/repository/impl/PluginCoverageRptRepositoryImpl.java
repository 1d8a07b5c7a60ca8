/*
 * Stores coverage reports with the same batch insert override. For every report with a non-blank
 * appId, a copied persistence object goes to the mapper's updateAppReportToOld. Once all those
 * calls finish, the base class inserts the full list and its return value is passed back.
 */
package com.lorrevo.allinflow.quality.console.infra.repository.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.PluginCoverageRptRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.PluginCoverageRptDO;
import com.lorrevo.allinflow.quality.console.infra.persistence.mapper.PluginCoverageRptMapper;
import com.lorrevo.allinflow.quality.console.infra.persistence.po.PluginCoverageRptPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 表仓库实现类
 */
@Service("pluginCoverageRptRepositoryImpl")
public class PluginCoverageRptRepositoryImpl extends BaseRepositoryImpl<PluginCoverageRptDO, PluginCoverageRptPO, PluginCoverageRptMapper> implements PluginCoverageRptRepository {

    @Override
    public int batchInsert(List<PluginCoverageRptDO> paramDOList) {
        // The update loop is guarded against null or empty input, but the list is still handed to
        // the base insert afterwards.
        if(CollectionUtils.isNotEmpty(paramDOList)){
            paramDOList.forEach(p->{
                if(StringUtils.isNotBlank(p.getAppId())){
                    PluginCoverageRptPO pluginCoverageRptPO=  beanCopy(p, PluginCoverageRptPO.class);
                    // Blank-appId items skip this call only. Repeated appIds repeat the call, and
                    // any exception here aborts the method before the insert.
                    getMapper().updateAppReportToOld(pluginCoverageRptPO);
                }
            });
        }
        // All mapper calls complete before this batch's rows are written by the base class. Items
        // skipped above are inserted too.
        return super.batchInsert(paramDOList);
    }

}
