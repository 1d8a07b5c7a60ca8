/*
 * Spring service bean paasSoftGroupServiceImpl with only inherited BaseServiceImpl operations,
 * bound to PaasSoftGroupDTO, PaasSoftGroupDO and PaasSoftGroupRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasSoftGroupRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasSoftGroupDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasSoftGroupService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasSoftGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasSoftGroupServiceImpl")
public class PaasSoftGroupServiceImpl extends BaseServiceImpl<PaasSoftGroupDTO, PaasSoftGroupDO, PaasSoftGroupRepository> implements PaasSoftGroupService {
}
