/*
 * Serves paged queries over batch configuration records, one for application batches and one for
 * template batches. Each query copies the domain object into a persistence object and runs the
 * matching mapper statement with it. It then records paging details through pageSet and copies the
 * rows back into domain objects.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatBatchInfoConfigRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchInfoConfigDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatBatchInfoConfigMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatBatchInfoConfigPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 应用批量配置信息
 *
 */
@Service("batBatchInfoConfigRepositoryImpl")
public class BatBatchInfoConfigRepositoryImpl extends BaseRepositoryImpl<BatBatchInfoConfigDO, BatBatchInfoConfigPO, BatBatchInfoConfigMapper> implements BatBatchInfoConfigRepository {
    @Override
    public List<BatBatchInfoConfigDO> queryAppsBatchByPage(BatBatchInfoConfigDO batBatchInfoConfig) {
        BatBatchInfoConfigPO param = beanCopy(batBatchInfoConfig,BatBatchInfoConfigPO.class);
        List<BatBatchInfoConfigPO> list =getMapper().queryAppsBatchByPage(param);
        // Paging details are set on param, the same object the mapper received, and only after the
        // query has run.
        pageSet(list,param);
        return beansCopy(list,BatBatchInfoConfigDO.class);
    }

    @Override
    public List<BatBatchInfoConfigDO> queryTemplateBatchByPage(BatBatchInfoConfigDO batBatchInfoConfig) {
        BatBatchInfoConfigPO param = beanCopy(batBatchInfoConfig,BatBatchInfoConfigPO.class);
        // Same flow as the application query; only the mapper statement differs.
        List<BatBatchInfoConfigPO> list =getMapper().queryTemplateBatchByPage(param);
        pageSet(list,param);
        return beansCopy(list,BatBatchInfoConfigDO.class);
    }
}
