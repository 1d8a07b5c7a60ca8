/*
 * Spring service for PaasTaskHis records that adds no members; its work is done by
 * BaseServiceImpl, parameterised with the PaasTaskHis DTO, entity and repository types.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskHisRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskHisDO;
import com.lorrevo.allinflow.console.facade.PaasTaskHisService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskHisDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskHisServiceImpl extends BaseServiceImpl<PaasTaskHisDTO, PaasTaskHisDO, PaasTaskHisRepository> implements PaasTaskHisService {
}
