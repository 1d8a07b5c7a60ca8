/*
 * Spring service bean paasSoftInstalledServiceImpl declaring no methods; it inherits every
 * operation from BaseServiceImpl over PaasSoftInstalledRepository and its DTO and DO types.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasSoftInstalledRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasSoftInstalledDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasSoftInstalledService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasSoftInstalledDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasSoftInstalledServiceImpl")
public class PaasSoftInstalledServiceImpl extends BaseServiceImpl<PaasSoftInstalledDTO, PaasSoftInstalledDO, PaasSoftInstalledRepository> implements PaasSoftInstalledService {
}
