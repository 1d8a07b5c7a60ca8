/*
 * Data-access contract for PaasTemplateComDO, adding one delete whose criteria travel in the DO.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateComDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用模板配置组件数据仓库类
 */
public interface PaasTemplateComRepository extends BaseRepository<PaasTemplateComDO> {

    int deleteByAppTemplateId(PaasTemplateComDO paasTemplateComDO);

}
