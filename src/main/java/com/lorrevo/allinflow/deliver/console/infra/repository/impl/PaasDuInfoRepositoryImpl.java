/*
 * Persists delivery unit records through PaasDuInfoMapper and reads lists of maps filtered by
 * module or system-info criteria. Besides the inherited base mapper, it holds PaasDuModuleMapper
 * and PaasDuSysinfoMapper. Only updateByPk uses them, to push a unit's name and type into the rows
 * that carry its paasDuId. The relation and summary queries return raw maps from the base mapper,
 * without paging or DO conversion.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDuInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuModuleDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuSysinfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasDuInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasDuModuleMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasDuSysinfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuInfoPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuModulePO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuSysinfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("paasDuInfoRepositoryImpl")
public class PaasDuInfoRepositoryImpl extends BaseRepositoryImpl<PaasDuInfoDO, PaasDuInfoPO, PaasDuInfoMapper> implements PaasDuInfoRepository {
    /**
     * Injected here and used only by updateByPk, alongside the sysinfo mapper below.
     */
    @Autowired
    private PaasDuModuleMapper paasDuModuleMapper;
    @Autowired
    private PaasDuSysinfoMapper paasDuSysinfoMapper;

    /**
     * The returned count covers only the unit row; the module and system-info updates run
     * afterwards and their counts are discarded. Nothing is caught, so a null input fails at
     * toString() before any write. A failure in a later update is thrown after the unit row has
     * already been written.
     */
    @Override
    public int updateByPk(PaasDuInfoDO inPaasDuInfoDO) {
        logger.debug("当前修改数据为:" + inPaasDuInfoDO.toString());
        int num = 0;
        PaasDuInfoPO paasDuInfo = new PaasDuInfoPO();
        beanCopy(inPaasDuInfoDO, paasDuInfo);
        num = this.getMapper().updateByPk(paasDuInfo);
        // 按交付单元ID同步更新模块及系统关联数据中的交付单元名称/类型
        PaasDuModulePO moduleUpdate = new PaasDuModulePO();
        // A fresh PO holding only id, name and type is built instead of copying the whole DO, so
        // updateByPaasDuId receives no other input fields.
        moduleUpdate.setPaasDuId(inPaasDuInfoDO.getPaasDuId());
        moduleUpdate.setPaasDuName(inPaasDuInfoDO.getPaasDuName());
        moduleUpdate.setPaasDuType(inPaasDuInfoDO.getPaasDuType());
        paasDuModuleMapper.updateByPaasDuId(moduleUpdate);
        PaasDuSysinfoPO sysinfoUpdate = new PaasDuSysinfoPO();
        sysinfoUpdate.setPaasDuId(inPaasDuInfoDO.getPaasDuId());
        sysinfoUpdate.setPaasDuName(inPaasDuInfoDO.getPaasDuName());
        sysinfoUpdate.setPaasDuType(inPaasDuInfoDO.getPaasDuType());
        paasDuSysinfoMapper.updateByPaasDuId(sysinfoUpdate);

        logger.debug("根据条件:" + inPaasDuInfoDO + "修改的数据条数为" + num);
        return num;

    }

    /**
     * Returns the mapper's maps unchanged: no pageSet and no DO conversion happen here. A null
     * mapper result fails at size().
     */
    @Override
    public List<Map> queryRelationModuleListByPage(PaasDuModuleDO paasDuModuleDO) {
        logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:");
        PaasDuModulePO paasDuModulePO = new PaasDuModulePO();
        beanCopy(paasDuModuleDO, paasDuModulePO);
        List<Map> result = this.getMapper().queryRelationModuleListByPage(paasDuModulePO);
        logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:" + result.size());
        return result;
    }

    /**
     * Same pattern, using system-info criteria for the relation statement.
     */
    @Override
    public List<Map> queryRelationSysListByPage(PaasDuSysinfoDO paasDuSysinfoDO) {
        logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:");
        PaasDuSysinfoPO paasDuSysinfoPO = new PaasDuSysinfoPO();
        beanCopy(paasDuSysinfoDO, paasDuSysinfoPO);
        List<Map> result = this.getMapper().queryRelationSysListByPage(paasDuSysinfoPO);
        logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:" + result.size());
        return result;
    }

    /**
     * Same pattern as the relation queries, but against the summary statement.
     */
    @Override
    public List<Map> queryDuSummary(PaasDuSysinfoDO paasDuSysinfoDO) {
        logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:");
        PaasDuSysinfoPO paasDuSysinfoPO = new PaasDuSysinfoPO();
        beanCopy(paasDuSysinfoDO, paasDuSysinfoPO);
        List<Map> result = this.getMapper().queryDuSummary(paasDuSysinfoPO);
        logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:" + result.size());
        return result;
    }
}
