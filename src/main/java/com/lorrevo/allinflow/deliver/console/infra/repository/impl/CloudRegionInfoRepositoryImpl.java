/*
 * Serves CloudRegionInfoRepository as the Spring bean "cloudRegionInfoRepositoryImpl". The class
 * body is empty, so callers get only what BaseRepositoryImpl provides for CloudRegionInfoDO and
 * CloudRegionInfoPO through CloudRegionInfoMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.CloudRegionInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.CloudRegionInfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.CloudRegionInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.CloudRegionInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("cloudRegionInfoRepositoryImpl")
public class CloudRegionInfoRepositoryImpl extends BaseRepositoryImpl<CloudRegionInfoDO, CloudRegionInfoPO, CloudRegionInfoMapper> implements CloudRegionInfoRepository {

}
