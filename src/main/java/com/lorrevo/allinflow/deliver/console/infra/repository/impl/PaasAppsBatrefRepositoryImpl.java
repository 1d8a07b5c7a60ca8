/*
 * Repository for task-to-batch reference rows that adds a delete by condition on top of the
 * inherited base operations.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasAppsBatrefRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAppsBatrefDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasAppsBatrefMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasAppsBatrefPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 任务引用批量配置
 *
 */
@Service("paasAppsBatrefRepositoryImpl")
public class PaasAppsBatrefRepositoryImpl extends BaseRepositoryImpl<PaasAppsBatrefDO, PaasAppsBatrefPO, PaasAppsBatrefMapper> implements PaasAppsBatrefRepository {


    @Override
    public Integer deleteByCond(PaasAppsBatrefDO paasAppsBatref) {
        // The domain object is copied to a persistence object and passed as the condition. The
        // mapper decides which of its fields filter the delete, and its result is returned as is.
        return getMapper().deleteByCond(beanCopy(paasAppsBatref,PaasAppsBatrefPO.class));
    }
}
