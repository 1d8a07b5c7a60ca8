/*
 * Serves SParamInfoRepository as the Spring bean "sParamInfoRepositoryImpl". It adds no methods,
 * so all operations are inherited from BaseRepositoryImpl bound to SParamInfoDO, SParamInfoPO and
 * SParamInfoMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.SParamInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.SParamInfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.SParamInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.SParamInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("sParamInfoRepositoryImpl")
public class SParamInfoRepositoryImpl extends BaseRepositoryImpl<SParamInfoDO, SParamInfoPO, SParamInfoMapper> implements SParamInfoRepository {

}
