/*
 * Adds one owner query to the base repository for delivery unit modules. It fills a PO from the DO
 * and runs queryDistinctAllOwnerByPage. It then gives the results and query PO to pageSet and
 * converts them to DOs.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDuModuleRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuModuleDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasDuModuleMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuModulePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("paasDuModuleRepositoryImpl")
public class PaasDuModuleRepositoryImpl extends BaseRepositoryImpl<PaasDuModuleDO, PaasDuModulePO, PaasDuModuleMapper> implements PaasDuModuleRepository {

    /**
     * Any exception from copying, the query, pageSet or conversion is logged and swallowed,
     * leaving list null. A null return therefore signals failure, as distinct from a query that
     * found no rows.
     */
    @Override
    public List<PaasDuModuleDO> queryDistinctAllOwner(PaasDuModuleDO paasDuModuleDO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasDuModuleDO> list = null;
        try {
            PaasDuModulePO paasDuModulePO = new PaasDuModulePO();
            beanCopy(paasDuModuleDO, paasDuModulePO);
            List<PaasDuModulePO> paasDuModules = getMapper().queryDistinctAllOwnerByPage(paasDuModulePO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasDuModules.size());
            pageSet(paasDuModules, paasDuModulePO);
            list = this.beansCopy(paasDuModules, PaasDuModuleDO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
