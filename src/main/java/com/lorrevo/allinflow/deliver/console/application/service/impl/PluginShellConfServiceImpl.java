/*
 * Spring service bean for shell plugin configuration records. Its behaviour comes entirely from
 * BaseServiceImpl, bound to the matching DTO, entity and repository types, and it declares nothing
 * further.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginShellConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginShellConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginShellConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginShellConfDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginShellConfServiceImpl")
public class PluginShellConfServiceImpl extends BaseServiceImpl<PluginShellConfDTO, PluginShellConfDO, PluginShellConfRepository> implements PluginShellConfService {

}
