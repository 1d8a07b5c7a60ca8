/*
 * Spring service bean batTaskLocaleConfigServiceImpl with no methods of its own; every operation
 * is inherited from BaseServiceImpl over BatTaskLocaleConfigRepository and its DTO and DO types.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatTaskLocaleConfigRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatTaskLocaleConfigDO;
import com.lorrevo.allinflow.deliver.console.facade.BatTaskLocaleConfigService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatTaskLocaleConfigDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("batTaskLocaleConfigServiceImpl")
public class BatTaskLocaleConfigServiceImpl extends BaseServiceImpl<BatTaskLocaleConfigDTO, BatTaskLocaleConfigDO, BatTaskLocaleConfigRepository> implements BatTaskLocaleConfigService {
}
