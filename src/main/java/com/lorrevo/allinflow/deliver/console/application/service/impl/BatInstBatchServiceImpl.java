/*
 * Spring service bean batInstBatchServiceImpl adding nothing to BaseServiceImpl, which it binds to
 * BatInstBatchDTO, BatInstBatchDO and BatInstBatchRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatInstBatchRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstBatchDO;
import com.lorrevo.allinflow.deliver.console.facade.BatInstBatchService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstBatchDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("batInstBatchServiceImpl")
public class BatInstBatchServiceImpl extends BaseServiceImpl<BatInstBatchDTO, BatInstBatchDO, BatInstBatchRepository> implements BatInstBatchService {
}
