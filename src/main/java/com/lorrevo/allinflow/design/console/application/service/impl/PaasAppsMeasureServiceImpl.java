/*
 * Spring bean for app measure records that adds nothing to the generic DTO/DO operations
 * BaseServiceImpl provides through PaasAppsMeasureRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsMeasureRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsMeasureDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsMeasureService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsMeasureDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasAppsMeasureServiceImpl")
public class PaasAppsMeasureServiceImpl extends BaseServiceImpl<PaasAppsMeasureDTO, PaasAppsMeasureDO, PaasAppsMeasureRepository> implements PaasAppsMeasureService {
}
