package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateDevDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用模板配置设备组件数据仓库类
 */
public interface PaasTemplateDevRepository extends BaseRepository<PaasTemplateDevDO> {

}
