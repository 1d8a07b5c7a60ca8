/*
 * Data-access contract for PaasOpsTemplateDO rows, built on BaseRepository's generic operations.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasOpsTemplateDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 运维部署模板信息表数据仓库类
 */
public interface PaasOpsTemplateRepository extends BaseRepository<PaasOpsTemplateDO> {

    /**
     * Takes no arguments and returns a String.
     */
    String queryMaxOpsTemplateId();

}
