/*
 * Data-access contract for PaasTemplateParamDO, adding one delete whose criteria travel in the DO.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateParamDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用模板定义任务参数信息数据仓库类
 */
public interface PaasTemplateParamRepository extends BaseRepository<PaasTemplateParamDO> {

    int deleteByAppTemplateId(PaasTemplateParamDO paasTemplateParamDO);

}
