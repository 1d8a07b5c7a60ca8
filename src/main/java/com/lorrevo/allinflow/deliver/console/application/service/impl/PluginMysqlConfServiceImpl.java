/*
 * Spring service bean for MySQL plugin configuration records. All of its behaviour comes from
 * BaseServiceImpl, typed with the DTO, entity and repository for these records, and it adds no
 * members of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginMysqlConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginMysqlConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginMysqlConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginMysqlConfDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginMysqlConfServiceImpl")
public class PluginMysqlConfServiceImpl extends BaseServiceImpl<PluginMysqlConfDTO, PluginMysqlConfDO, PluginMysqlConfRepository> implements PluginMysqlConfService {

}
