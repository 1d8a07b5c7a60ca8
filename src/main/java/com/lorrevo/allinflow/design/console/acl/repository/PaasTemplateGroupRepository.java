package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateGroupDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用模板配置关联信息数据仓库类
 */
public interface PaasTemplateGroupRepository extends BaseRepository<PaasTemplateGroupDO> {

}
