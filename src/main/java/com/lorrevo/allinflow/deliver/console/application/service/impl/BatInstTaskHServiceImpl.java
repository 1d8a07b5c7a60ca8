/*
 * Spring service bean batInstTaskHServiceImpl that only binds BaseServiceImpl to BatInstTaskHDTO,
 * BatInstTaskHDO and BatInstTaskHRepository, declaring no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatInstTaskHRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstTaskHDO;
import com.lorrevo.allinflow.deliver.console.facade.BatInstTaskHService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstTaskHDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("batInstTaskHServiceImpl")
public class BatInstTaskHServiceImpl extends BaseServiceImpl<BatInstTaskHDTO, BatInstTaskHDO, BatInstTaskHRepository> implements BatInstTaskHService {
}
