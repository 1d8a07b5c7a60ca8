package com.lorrevo.allinflow.cpn.infra.repository.impl;

import com.lorrevo.allinflow.cpn.acl.repository.CpnConfMasterRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnConfMasterDO;
import com.lorrevo.allinflow.cpn.infra.persistence.mapper.CpnConfMasterMapper;
import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfMasterPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 组件主配置服务实现类
 *
 */
@Service("cpnConfMasterRepositoryImpl")
public class CpnConfMasterRepositoryImpl extends BaseRepositoryImpl<CpnConfMasterDO, CpnConfMasterPO, CpnConfMasterMapper> implements CpnConfMasterRepository {

}
