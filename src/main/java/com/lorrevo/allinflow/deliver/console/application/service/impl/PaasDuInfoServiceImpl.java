/*
 * DU info service whose three extra queries share one pattern. Each copies the filter DTO into the
 * matching module or sysinfo DO, runs the repository query, records a total on the caller's DTO
 * and returns the map rows unchanged. The totals come from PageInterceptor.totalOf applied to the
 * returned list, whereas PaasDeployInfoServiceImpl and PaasDuModuleServiceImpl read the total off
 * the parameter DO.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDuInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuModuleDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuSysinfoDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasDuInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuModuleDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuSysinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.base.PageInterceptor;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("paasDuInfoServiceImpl")
public class PaasDuInfoServiceImpl extends BaseServiceImpl<PaasDuInfoDTO, PaasDuInfoDO, PaasDuInfoRepository> implements PaasDuInfoService {

    @Override
    public List<Map> queryRelationModuleListByPage(PaasDuModuleDTO paramModule) {
        List<Map> list = getRepository().queryRelationModuleListByPage(beanCopy(paramModule, PaasDuModuleDO.class));
        // The total is derived from the returned list itself, so this line must follow the query;
        // the caller's DTO then carries the count for paging.
        paramModule.setTotal(PageInterceptor.totalOf(list));
        return list;
    }

    @Override
    public List<Map> queryRelationSysListByPage(PaasDuSysinfoDTO paramSys) {
        List<Map> list = getRepository().queryRelationSysListByPage(beanCopy(paramSys, PaasDuSysinfoDO.class));
        paramSys.setTotal(PageInterceptor.totalOf(list));
        return list;
    }

    @Override
    public List<Map> queryDuSummary(PaasDuSysinfoDTO paramSys) {
        List<Map> list = getRepository().queryDuSummary(beanCopy(paramSys, PaasDuSysinfoDO.class));
        paramSys.setTotal(PageInterceptor.totalOf(list));
        return list;
    }
}
