/*
 * Spring service for check schemes that declares nothing of its own; SCheckExecutorServiceImpl
 * calls its inherited queryByPk to load a scheme by schemeNo before each run.
 */
package com.lorrevo.allinflow.quality.console.application.service.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.SCheckSchemeRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.SCheckSchemeDO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckSchemeDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckSchemeService;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sCheckSchemeServiceImpl")
public class SCheckSchemeServiceImpl extends BaseServiceImpl<SCheckSchemeDTO, SCheckSchemeDO, SCheckSchemeRepository> implements SCheckSchemeService {
}
