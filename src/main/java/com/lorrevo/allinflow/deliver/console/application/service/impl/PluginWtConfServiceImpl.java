/*
 * Spring service bean for Wt plugin configuration records. It holds no members of its own, and all
 * of its behaviour is inherited from BaseServiceImpl through the matching DTO, entity and
 * repository types.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginWtConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginWtConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginWtConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginWtConfDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginWtConfServiceImpl")
public class PluginWtConfServiceImpl extends BaseServiceImpl<PluginWtConfDTO, PluginWtConfDO, PluginWtConfRepository> implements PluginWtConfService {

}
