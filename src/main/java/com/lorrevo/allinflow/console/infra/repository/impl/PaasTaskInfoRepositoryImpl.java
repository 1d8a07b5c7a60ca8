/*
 * Spring repository bean for task info that extends BaseRepositoryImpl directly, not
 * PaasTaskSubRepositoryImpl as the per-type task repositories do; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskInfoRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskInfoDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskInfoMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskInfoRepositoryImpl extends BaseRepositoryImpl<PaasTaskInfoDO, PaasTaskInfoPO, PaasTaskInfoMapper> implements PaasTaskInfoRepository {
}
