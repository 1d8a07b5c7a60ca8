package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasScriptGroupRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasScriptGroupDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasScriptGroupMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasScriptGroupPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品组件,
 * 组件实现接口（脚本组定义--提供方）
 * 表结构 paas_script_group: 脚本组表
 */
@Service("paasScriptGroupRepositoryImpl")
public class PaasScriptGroupRepositoryImpl extends BaseRepositoryImpl<PaasScriptGroupDO, PaasScriptGroupPO, PaasScriptGroupMapper>
        implements PaasScriptGroupRepository {

}
