/*
 * Spring service bean for PaasTaskRptgen records that adds nothing; its behaviour is inherited
 * from BaseServiceImpl, bound to the PaasTaskRptgen DTO, entity and repository named here.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskRptgenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskRptgenDO;
import com.lorrevo.allinflow.console.facade.PaasTaskRptgenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskRptgenDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskRptgenServiceImpl extends BaseServiceImpl<PaasTaskRptgenDTO, PaasTaskRptgenDO, PaasTaskRptgenRepository> implements PaasTaskRptgenService {
}
