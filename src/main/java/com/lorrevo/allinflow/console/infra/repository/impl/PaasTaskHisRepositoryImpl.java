/*
 * Spring repository bean for task history that extends BaseRepositoryImpl directly, not
 * PaasTaskSubRepositoryImpl as the per-type task repositories do; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskHisRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskHisDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskHisMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskHisPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskHisRepositoryImpl extends BaseRepositoryImpl<PaasTaskHisDO, PaasTaskHisPO, PaasTaskHisMapper> implements PaasTaskHisRepository {
}
