/*
 * Spring service for CBA group records with no methods of its own; all it offers comes from
 * BaseServiceImpl bound to PaasCbaGroupDTO, PaasCbaGroupDO and PaasCbaGroupRepository, which
 * PaasCbaGroupRepositoryImpl implements.
 */
package com.lorrevo.allinflow.admin.console.application.service.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasCbaGroupRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasCbaGroupDO;
import com.lorrevo.allinflow.admin.console.facade.PaasCbaGroupService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasCbaGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasCbaGroupServiceImpl extends BaseServiceImpl<PaasCbaGroupDTO, PaasCbaGroupDO, PaasCbaGroupRepository> implements PaasCbaGroupService {
}
