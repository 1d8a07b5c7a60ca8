package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasApptypeTemplateDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用分类下的应用模板信息数据仓库类
 */
public interface PaasApptypeTemplateRepository extends BaseRepository<PaasApptypeTemplateDO> {

}
