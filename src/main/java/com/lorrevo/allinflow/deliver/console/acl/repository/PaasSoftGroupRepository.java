package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasSoftGroupDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 安装工具组件信息数据仓库类
 */
public interface PaasSoftGroupRepository extends BaseRepository<PaasSoftGroupDO> {

}
