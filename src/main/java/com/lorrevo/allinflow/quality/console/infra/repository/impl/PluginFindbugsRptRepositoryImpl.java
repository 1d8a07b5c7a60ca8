/*
 * Stores FindBugs reports. The batch insert first hands a PluginFindbugsRptPO copy of each report
 * with a non-blank appId to the mapper's updateAppReportToOld. It then inserts the whole list
 * through the base repository and returns that call's result.
 */
package com.lorrevo.allinflow.quality.console.infra.repository.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.PluginFindbugsRptRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.PluginFindbugsRptDO;
import com.lorrevo.allinflow.quality.console.infra.persistence.mapper.PluginFindbugsRptMapper;
import com.lorrevo.allinflow.quality.console.infra.persistence.po.PluginFindbugsRptPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * findbugs报告表仓库实现类
 */
@Service("pluginFindbugsRptRepositoryImpl")
public class PluginFindbugsRptRepositoryImpl extends BaseRepositoryImpl<PluginFindbugsRptDO, PluginFindbugsRptPO, PluginFindbugsRptMapper> implements PluginFindbugsRptRepository {

    @Override
    public int batchInsert(List<PluginFindbugsRptDO> paramDOList) {
        // For null or empty input, no mapper call happens. For blank appIds such as "" or "  ",
        // the report is inserted with no prior mapper call.
        if(CollectionUtils.isNotEmpty(paramDOList)){
            paramDOList.forEach(p->{
                if(StringUtils.isNotBlank(p.getAppId())){
                    PluginFindbugsRptPO pluginFindbugsRptPO=  beanCopy(p, PluginFindbugsRptPO.class);
                    // Called once per qualifying report in list order, so duplicate appIds cause
                    // duplicate calls. A failure stops the loop and skips the insert below.
                    getMapper().updateAppReportToOld(pluginFindbugsRptPO);
                }
            });
        }
        // Runs only after every mapper call has returned, so the update precedes the rows this
        // batch adds.
        return super.batchInsert(paramDOList);
    }
}
