/*
 * Registers a Spring bean named sSrvsCronConfServiceImpl for SSrvsCronConfService. It declares no
 * members, so all its behaviour comes from BaseServiceImpl, typed with SSrvsCronConfDTO,
 * SSrvsCronConfDO and SSrvsCronConfRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.SSrvsCronConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.SSrvsCronConfDO;
import com.lorrevo.allinflow.deliver.console.facade.SSrvsCronConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.SSrvsCronConfDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sSrvsCronConfServiceImpl")
public class SSrvsCronConfServiceImpl extends BaseServiceImpl<SSrvsCronConfDTO, SSrvsCronConfDO, SSrvsCronConfRepository> implements SSrvsCronConfService {
}
