package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginFolderInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 构建插件目录信息表数据仓库类
 */
public interface PluginFolderInfoRepository extends BaseRepository<PluginFolderInfoDO> {

}
