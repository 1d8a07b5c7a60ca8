package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAdapterAppRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAdapterAppDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAdapterAppMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAdapterAppPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * @description: 组件应用关系实现类
 **/
@Service("paasAdapterAppRepositoryImpl")
public class PaasAdapterAppRepositoryImpl extends BaseRepositoryImpl<PaasAdapterAppDO, PaasAdapterAppPO, PaasAdapterAppMapper> implements PaasAdapterAppRepository {

}
