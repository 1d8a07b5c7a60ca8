/*
 * Registers a Spring bean named sSubsIndexServiceImpl for SSubsIndexService. It has no members of
 * its own and inherits everything from BaseServiceImpl, typed with the matching DTO, DO and
 * repository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.SSubsIndexRepository;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsIndexDO;
import com.lorrevo.allinflow.design.console.facade.SSubsIndexService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsIndexDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sSubsIndexServiceImpl")
public class SSubsIndexServiceImpl extends BaseServiceImpl<SSubsIndexDTO, SSubsIndexDO, SSubsIndexRepository> implements SSubsIndexService {
}
