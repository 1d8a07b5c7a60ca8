/*
 * Spring service bean for Node.js plugin configuration records. Everything it does is inherited
 * from BaseServiceImpl through its DTO, entity and repository type parameters, and it declares no
 * members of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginNodejsConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginNodejsConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginNodejsConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginNodejsConfDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginNodejsConfServiceImpl")
public class PluginNodejsConfServiceImpl extends BaseServiceImpl<PluginNodejsConfDTO, PluginNodejsConfDO, PluginNodejsConfRepository> implements PluginNodejsConfService {

}
