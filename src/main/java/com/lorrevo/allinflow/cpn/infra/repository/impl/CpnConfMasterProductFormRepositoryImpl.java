package com.lorrevo.allinflow.cpn.infra.repository.impl;

import com.lorrevo.allinflow.cpn.acl.repository.CpnConfMasterProductFormRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnConfMasterProductFormDO;
import com.lorrevo.allinflow.cpn.infra.persistence.mapper.CpnConfMasterProductFormMapper;
import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfMasterProductFormPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 组件产品表单配置服务实现类
 *
 */
@Service("cpnConfMasterProductFormRepositoryImpl")
public class CpnConfMasterProductFormRepositoryImpl extends BaseRepositoryImpl<CpnConfMasterProductFormDO, CpnConfMasterProductFormPO, CpnConfMasterProductFormMapper> implements CpnConfMasterProductFormRepository {

}
