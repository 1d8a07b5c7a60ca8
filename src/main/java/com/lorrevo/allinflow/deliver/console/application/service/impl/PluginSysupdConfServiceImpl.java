/*
 * Spring service bean for Sysupd plugin configuration records. Every operation is inherited from
 * BaseServiceImpl, parameterised by its DTO, entity and repository types, and no members of its
 * own are declared.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginSysupdConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginSysupdConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginSysupdConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginSysupdConfDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginSysupdConfServiceImpl")
public class PluginSysupdConfServiceImpl extends BaseServiceImpl<PluginSysupdConfDTO, PluginSysupdConfDO, PluginSysupdConfRepository> implements PluginSysupdConfService {

}
