/*
 * Registers the Spring bean "cloudBaseInfoRepositoryImpl", which serves CloudBaseInfoRepository
 * through CloudBaseInfoMapper. It adds no methods of its own, so every operation comes from
 * BaseRepositoryImpl, typed by the domain object, persistence object and mapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.CloudBaseInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.CloudBaseInfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.CloudBaseInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.CloudBaseInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("cloudBaseInfoRepositoryImpl")
public class CloudBaseInfoRepositoryImpl extends BaseRepositoryImpl<CloudBaseInfoDO, CloudBaseInfoPO, CloudBaseInfoMapper> implements CloudBaseInfoRepository {

}
