package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasScriptInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasScriptInfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasScriptInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasScriptInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品组件,
 * 组件实现接口（脚本文件定义--提供方）
 * 表结构 paas_script_info: 脚本文件表
 */
@Service("paasScriptInfoRepositoryImpl")
public class PaasScriptInfoRepositoryImpl extends BaseRepositoryImpl<PaasScriptInfoDO, PaasScriptInfoPO, PaasScriptInfoMapper>
        implements PaasScriptInfoRepository {

}
