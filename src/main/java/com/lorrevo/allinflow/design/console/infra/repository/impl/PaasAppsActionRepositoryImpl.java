/*
 * Deletes application action records by application id, on top of the generic repository
 * operations from BaseRepositoryImpl; the domain condition is copied into a persistence object
 * before it reaches the mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsActionRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsActionDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsActionMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsActionPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * @description: 应用操作信息表实现类
 */
@Repository("paasAppsActionRepositoryImpl")
public class PaasAppsActionRepositoryImpl extends BaseRepositoryImpl<PaasAppsActionDO, PaasAppsActionPO, PaasAppsActionMapper>
        implements PaasAppsActionRepository {

    /**
     * Copies the condition's properties onto a fresh PaasAppsActionPO so the mapper gets a
     * persistence type, and returns the row count the mapper reports.
     */
    public int deleteByAppId(PaasAppsActionDO inPaasAppsActionDO){
        logger.debug("当前删除数据条件为:"+inPaasAppsActionDO);
        int num = 0;
        PaasAppsActionPO paasAppsAction = new PaasAppsActionPO();
        beanCopy(inPaasAppsActionDO,paasAppsAction);
        num = getMapper().deleteByAppId(paasAppsAction);
        logger.debug("根据条件:"+inPaasAppsActionDO+"删除的数据条数为"+num);
        return num ;
    }
}
