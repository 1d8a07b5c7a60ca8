/*
 * Exposes PluginFolderInfoService as a Spring bean whose behaviour comes wholly from
 * BaseServiceImpl, typed on PluginFolderInfoDTO, PluginFolderInfoDO and
 * PluginFolderInfoRepository, with no methods or fields of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginFolderInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginFolderInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginFolderInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginFolderInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * By-name injection or a qualifier must use this explicit bean name.
 */
@Service("pluginFolderInfoServiceImpl")
public class PluginFolderInfoServiceImpl extends BaseServiceImpl<PluginFolderInfoDTO, PluginFolderInfoDO, PluginFolderInfoRepository> implements PluginFolderInfoService {
}
