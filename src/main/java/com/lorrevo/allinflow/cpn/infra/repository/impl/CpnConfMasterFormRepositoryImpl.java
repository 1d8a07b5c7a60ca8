/*
 * Read-only lookups of component master-form configuration. Each method asks the mapper for
 * persistence rows by a single key and converts the list to domain objects with the inherited
 * beansCopy, so callers never see the persistence type. Writes come only from the inherited base
 * repository.
 */
package com.lorrevo.allinflow.cpn.infra.repository.impl;

import com.lorrevo.allinflow.cpn.acl.repository.CpnConfMasterFormRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnConfMasterFormDO;
import com.lorrevo.allinflow.cpn.infra.persistence.mapper.CpnConfMasterFormMapper;
import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfMasterFormPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 组件主表单配置服务实现类
 *
 */
@Service("cpnConfMasterFormRepositoryImpl")
public class CpnConfMasterFormRepositoryImpl extends BaseRepositoryImpl<CpnConfMasterFormDO, CpnConfMasterFormPO, CpnConfMasterFormMapper> implements CpnConfMasterFormRepository {
    @Override
    public List<CpnConfMasterFormDO> queryByCpnCode(String cpnCode) {
        List<CpnConfMasterFormPO> list  = getMapper().queryByCpnCode(cpnCode);
        return beansCopy(list,CpnConfMasterFormDO.class);
    }

    /**
     * Takes a flow id rather than a component code. Which rows count as related is decided by the
     * mapper's query, not here.
     */
    @Override
    public List<CpnConfMasterFormDO> queryCpnRelList(String flowId) {
        List<CpnConfMasterFormPO> list  = getMapper().queryCpnRelList(flowId);
        return beansCopy(list,CpnConfMasterFormDO.class);
    }

    @Override
    public List<CpnConfMasterFormDO> queryPrdRelList(String flowId) {
        List<CpnConfMasterFormPO> list  = getMapper().queryPrdRelList(flowId);
        return beansCopy(list,CpnConfMasterFormDO.class);
    }
}
