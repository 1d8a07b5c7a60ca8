package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasSoftInstalledDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 安装工具已安装关联信息数据仓库类
 */
public interface PaasSoftInstalledRepository extends BaseRepository<PaasSoftInstalledDO> {

}
