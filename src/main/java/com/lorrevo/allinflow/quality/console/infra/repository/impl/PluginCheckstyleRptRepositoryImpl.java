package com.lorrevo.allinflow.quality.console.infra.repository.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.PluginCheckstyleRptRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.PluginCheckstyleRptDO;
import com.lorrevo.allinflow.quality.console.infra.persistence.mapper.PluginCheckstyleRptMapper;
import com.lorrevo.allinflow.quality.console.infra.persistence.po.PluginCheckstyleRptPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * checkstyle报告表仓库实现类
 */
@Service("pluginCheckstyleRptRepositoryImpl")
public class PluginCheckstyleRptRepositoryImpl extends BaseRepositoryImpl<PluginCheckstyleRptDO, PluginCheckstyleRptPO, PluginCheckstyleRptMapper> implements PluginCheckstyleRptRepository {

    @Override
    public int batchInsert(List<PluginCheckstyleRptDO> paramDOList) {
        // A null or empty list skips straight to the base insert. Reports whose appId is null, ""
        // or only spaces get no mapper call but are still inserted.
        if(CollectionUtils.isNotEmpty(paramDOList)){
            paramDOList.forEach(p->{
                if(StringUtils.isNotBlank(p.getAppId())){
                    PluginCheckstyleRptPO checkstyleRptPO= beanCopy(p,PluginCheckstyleRptPO.class);
                    // There is one mapper call per qualifying report, so two reports with the same
                    // appId cause two calls. If a call throws, forEach stops and the insert is
                    // never reached.
                    getMapper().updateAppReportToOld(checkstyleRptPO);
                }
            });
        }
        return super.batchInsert(paramDOList);
    }

    
}
