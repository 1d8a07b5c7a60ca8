/*
 * Repository for component node configuration, sitting between domain objects and the node mapper.
 * Reads fetch persistence rows and convert them to domain objects. Writes first convert the domain
 * object to a persistence object, then pass it to the mapper's selective insert or update and
 * return the mapper's affected-row count.
 */
package com.lorrevo.allinflow.cpn.infra.repository.impl;

import com.lorrevo.allinflow.cpn.acl.repository.CpnConfNodeRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnConfNodeDO;
import com.lorrevo.allinflow.cpn.infra.persistence.mapper.CpnConfNodeMapper;
import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfNodePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 组件节点配置服务实现类
 *
 */
@Service("cpnConfNodeRepositoryImpl")
public class CpnConfNodeRepositoryImpl extends BaseRepositoryImpl<CpnConfNodeDO, CpnConfNodePO, CpnConfNodeMapper> implements CpnConfNodeRepository {
    /**
     * The id is wrapped in an otherwise empty persistence object because this mapper query takes
     * that object as its parameter, not a bare string.
     */
    @Override
    public List<CpnConfNodeDO> queryByBizCpnId(String bizCpnId) {
        CpnConfNodePO cpnConfNodePO = new CpnConfNodePO();
        cpnConfNodePO.setBizCpnId(bizCpnId);
        List<CpnConfNodePO> list = getMapper().queryByBizCpnId(cpnConfNodePO);
        return beansCopy(list,CpnConfNodeDO.class);
    }
    @Override
    public int deleteByBizCpnId(String cpnId){
        return getMapper().deleteByBizCpnId(cpnId);
    }

    /**
     * This runs through the node mapper even though it removes parameters. The count returned is
     * whatever that statement affects for the node id.
     */
    @Override
    public int delAllParamsByNodeId(String nodeId) {
        return getMapper().delAllParamsByNodeId(nodeId);
    }

    @Override
    public CpnConfNodeDO queryInfo(String nodeId) {
        CpnConfNodePO cpnConfNodePO = getMapper().queryInfo(nodeId);
        return beanCopy(cpnConfNodePO,CpnConfNodeDO.class);
    }

    @Override
    public int updateInfo(CpnConfNodeDO cpnConfNodeDO) {
        CpnConfNodePO cpnConfNodePO = beanCopy(cpnConfNodeDO,CpnConfNodePO.class);
        return getMapper().updateSelective(cpnConfNodePO);
    }

    @Override
    public int insertInfo(CpnConfNodeDO cpnConfNodeDO) {
        CpnConfNodePO cpnConfNodePO = beanCopy(cpnConfNodeDO,CpnConfNodePO.class);
        return getMapper().insertSelective(cpnConfNodePO);
    }

}
