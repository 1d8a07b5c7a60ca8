/*
 * Serves CloudEcsInfoRepository as the Spring bean "cloudEcsInfoRepositoryImpl". Every operation
 * is inherited from BaseRepositoryImpl, which is bound here to CloudEcsInfoDO, CloudEcsInfoPO and
 * CloudEcsInfoMapper, because this class declares nothing itself.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.CloudEcsInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.CloudEcsInfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.CloudEcsInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.CloudEcsInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("cloudEcsInfoRepositoryImpl")
public class CloudEcsInfoRepositoryImpl extends BaseRepositoryImpl<CloudEcsInfoDO, CloudEcsInfoPO, CloudEcsInfoMapper> implements CloudEcsInfoRepository {

}
