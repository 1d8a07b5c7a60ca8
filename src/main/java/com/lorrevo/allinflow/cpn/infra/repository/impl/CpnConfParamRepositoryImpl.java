/*
 * Repository for component parameter configuration. Single-record writes convert the domain object
 * to a persistence object before calling the mapper's selective insert or update. Condition
 * queries and deletes hand the facade DTO straight to the mapper as its parameter, so the DTO's
 * fields are what the mapper's statements filter on. Results come back as persistence rows and are
 * converted to domain objects.
 */
package com.lorrevo.allinflow.cpn.infra.repository.impl;

import com.lorrevo.allinflow.cpn.acl.repository.CpnConfParamRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnConfParamDO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.allinflow.cpn.infra.persistence.mapper.CpnConfParamMapper;
import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfParamPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 组件参数服务实现类
 *
 */
@Service("cpnConfParamRepositoryImpl")
public class CpnConfParamRepositoryImpl extends BaseRepositoryImpl<CpnConfParamDO, CpnConfParamPO, CpnConfParamMapper> implements CpnConfParamRepository {


    @Override
    public int insertInfo(CpnConfParamDO cpnConfParamDO) {
        CpnConfParamPO cpnConfParamPO = beanCopy(cpnConfParamDO,CpnConfParamPO.class);
        return getMapper().insertSelective(cpnConfParamPO);
    }

    /**
     * The input is not converted: the DTO goes to the mapper unchanged, and only the matching rows
     * are converted.
     */
    @Override
    public List<CpnConfParamDO> queryByCondition(CpnConfParamDTO input) {
        List<CpnConfParamPO> list = getMapper().queryByCondition(input);
        return beansCopy(list,CpnConfParamDO.class);
    }

    @Override
    public int deleteCpnConfParam(CpnConfParamDTO input) {
        return getMapper().deleteCpnConfParam(input);
    }

    @Override
    public List<CpnConfParamDO> queryByCpnId(String cpnId) {
        List<CpnConfParamPO> list = getMapper().queryByCpnId(cpnId);
        return beansCopy(list,CpnConfParamDO.class);
    }

    @Override
    public int updateInfo(CpnConfParamDO cpnConfParamDO) {
        CpnConfParamPO cpnConfParamPO = beanCopy(cpnConfParamDO,CpnConfParamPO.class);
        return getMapper().updateSelective(cpnConfParamPO);
    }

    /**
     * Returns a single object, unlike queryByCondition, which returns a list for the same kind of
     * input.
     */
    @Override
    public CpnConfParamDO queryByInfo(CpnConfParamDTO input) {
        CpnConfParamPO cpnConfParamPO = getMapper().queryByInfo(input);
        return beanCopy(cpnConfParamPO,CpnConfParamDO.class);
    }
}
