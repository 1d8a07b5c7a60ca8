/*
 * Spring service for PaasTaskQrygen records without members of its own; BaseServiceImpl does the
 * work, parameterised with the PaasTaskQrygen DTO, entity and repository types.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskQrygenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskQrygenDO;
import com.lorrevo.allinflow.console.facade.PaasTaskQrygenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskQrygenDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskQrygenServiceImpl extends BaseServiceImpl<PaasTaskQrygenDTO, PaasTaskQrygenDO, PaasTaskQrygenRepository> implements PaasTaskQrygenService {
}
