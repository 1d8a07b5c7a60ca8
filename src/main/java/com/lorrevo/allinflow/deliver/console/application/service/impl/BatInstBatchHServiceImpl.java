/*
 * Spring service bean batInstBatchHServiceImpl whose operations all come from BaseServiceImpl,
 * typed to BatInstBatchHDTO, BatInstBatchHDO and BatInstBatchHRepository, with nothing added here.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatInstBatchHRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstBatchHDO;
import com.lorrevo.allinflow.deliver.console.facade.BatInstBatchHService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstBatchHDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("batInstBatchHServiceImpl")
public class BatInstBatchHServiceImpl extends BaseServiceImpl<BatInstBatchHDTO, BatInstBatchHDO, BatInstBatchHRepository> implements BatInstBatchHService {
}
