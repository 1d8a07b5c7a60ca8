/*
 * Spring repository bean that implements PaasCbaInfoRepository wholly through BaseRepositoryImpl,
 * binding PaasCbaInfoDO, PaasCbaInfoPO and PaasCbaInfoMapper together.
 */
package com.lorrevo.allinflow.admin.console.infra.repository.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasCbaInfoRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasCbaInfoDO;
import com.lorrevo.allinflow.admin.console.infra.persistence.mapper.PaasCbaInfoMapper;
import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasCbaInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasCbaInfoRepositoryImpl extends BaseRepositoryImpl<PaasCbaInfoDO, PaasCbaInfoPO, PaasCbaInfoMapper> implements PaasCbaInfoRepository {
}
