package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasScriptGroupDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 构建插件关联信息表数据仓库类
 */
public interface PaasScriptGroupRepository extends BaseRepository<PaasScriptGroupDO> {

}
