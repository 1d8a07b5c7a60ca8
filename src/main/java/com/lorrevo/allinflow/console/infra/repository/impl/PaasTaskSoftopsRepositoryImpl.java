/*
 * Spring repository for softops tasks whose behavior is all inherited, so inserts, key updates and
 * key deletes also write paas_task_info through the parent class.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskSoftopsRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskSoftopsDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskSoftopsMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskSoftopsPO;

import org.springframework.stereotype.Repository;

/**
 * The parent reads the second type argument declared here, PaasTaskSoftopsPO, by reflection to
 * build the paas_task_info copy.
 */
@Repository
public class PaasTaskSoftopsRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskSoftopsDO, PaasTaskSoftopsPO, PaasTaskSoftopsMapper> implements PaasTaskSoftopsRepository {
}
