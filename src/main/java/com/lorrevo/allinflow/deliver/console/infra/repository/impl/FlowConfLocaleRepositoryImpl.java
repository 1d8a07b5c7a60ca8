/*
 * Serves FlowConfLocaleRepository as the Spring bean "flowConfLocaleRepositoryImpl". It declares
 * no members, so every operation is inherited from BaseRepositoryImpl working over
 * FlowConfLocaleDO, FlowConfLocalePO and FlowConfLocaleMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfLocaleRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfLocaleDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowConfLocaleMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfLocalePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import org.springframework.stereotype.Service;

@Service("flowConfLocaleRepositoryImpl")
public class FlowConfLocaleRepositoryImpl extends BaseRepositoryImpl<FlowConfLocaleDO, FlowConfLocalePO, FlowConfLocaleMapper> implements FlowConfLocaleRepository {
}
