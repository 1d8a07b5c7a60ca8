/*
 * Spring bean for PaasTaskPagegen records that defines no methods, so every call it handles is
 * served by BaseServiceImpl over the PaasTaskPagegen DTO, entity and repository types.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskPagegenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskPagegenDO;
import com.lorrevo.allinflow.console.facade.PaasTaskPagegenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskPagegenDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskPagegenServiceImpl extends BaseServiceImpl<PaasTaskPagegenDTO, PaasTaskPagegenDO, PaasTaskPagegenRepository> implements PaasTaskPagegenService {
}
