/*
 * Spring service bean for Wt condition plugin records. It gets all of its operations from
 * BaseServiceImpl, typed with the condition DTO, entity and repository, and adds no members or
 * overrides.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginWtConditionRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginWtConditionDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginWtConditionService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginWtConditionDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginWtConditionServiceImpl")
public class PluginWtConditionServiceImpl extends BaseServiceImpl<PluginWtConditionDTO, PluginWtConditionDO, PluginWtConditionRepository> implements PluginWtConditionService {

}
