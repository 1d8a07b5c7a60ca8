/*
 * Registers a second bean over the same DTO, DO and repository types as the portal service. Its
 * name, sSubsDatasourceService, has no Impl suffix, so lookups by name must use that exact string.
 * It declares no members of its own.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.SSubsDatasourceRepository;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsDatasourceDO;
import com.lorrevo.allinflow.design.console.facade.SSubsDatasourceService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsDatasourceDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sSubsDatasourceService")
public class SSubsDatasourceServiceImpl extends BaseServiceImpl<SSubsDatasourceDTO, SSubsDatasourceDO, SSubsDatasourceRepository> implements SSubsDatasourceService {
}
