/*
 * Data-access contract for PaasTemplateActionDO, adding one delete whose criteria travel in the
 * DO.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateActionDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用模板配置服务组件数据仓库类
 */
public interface PaasTemplateActionRepository extends BaseRepository<PaasTemplateActionDO> {

    int deleteByAppTemplateId(PaasTemplateActionDO paasTemplateActionDO);

}
