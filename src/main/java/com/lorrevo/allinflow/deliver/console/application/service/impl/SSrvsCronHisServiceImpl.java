/*
 * Registers a Spring bean named sSrvsCronHisServiceImpl for SSrvsCronHisService. It declares no
 * members, so all its behaviour comes from BaseServiceImpl, typed with SSrvsCronHisDTO,
 * SSrvsCronHisDO and SSrvsCronHisRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.SSrvsCronHisRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.SSrvsCronHisDO;
import com.lorrevo.allinflow.deliver.console.facade.SSrvsCronHisService;
import com.lorrevo.allinflow.deliver.console.facade.dto.SSrvsCronHisDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sSrvsCronHisServiceImpl")
public class SSrvsCronHisServiceImpl extends BaseServiceImpl<SSrvsCronHisDTO, SSrvsCronHisDO, SSrvsCronHisRepository> implements SSrvsCronHisService {
}
