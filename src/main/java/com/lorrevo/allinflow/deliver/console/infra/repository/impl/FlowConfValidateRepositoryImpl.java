/*
 * Serves FlowConfValidateRepository as the Spring bean "flowConfValidateRepositoryImpl". Since the
 * body is empty, callers use only the BaseRepositoryImpl operations, typed by FlowConfValidateDO,
 * FlowConfValidatePO and FlowConfValidateMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfValidateRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfValidateDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowConfValidateMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfValidatePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import org.springframework.stereotype.Service;

@Service("flowConfValidateRepositoryImpl")
public class FlowConfValidateRepositoryImpl extends BaseRepositoryImpl<FlowConfValidateDO, FlowConfValidatePO, FlowConfValidateMapper> implements FlowConfValidateRepository {
}
