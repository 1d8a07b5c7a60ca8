/*
 * Serves PluginFolderInfoRepository as the Spring bean "pluginFolderInfoRepositoryImpl". It adds
 * nothing, so every operation is the BaseRepositoryImpl one, bound to PluginFolderInfoDO,
 * PluginFolderInfoPO and PluginFolderInfoMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginFolderInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginFolderInfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginFolderInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginFolderInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginFolderInfoRepositoryImpl")
public class PluginFolderInfoRepositoryImpl extends BaseRepositoryImpl<PluginFolderInfoDO, PluginFolderInfoPO, PluginFolderInfoMapper> implements PluginFolderInfoRepository {
}
