/*
 * Repository for node-done records, keyed by batch id or by instance and node ids. Reads fetch
 * persistence objects from the inherited mapper and convert them to domain objects. Single-record
 * writes first convert the domain object to the persistence type, but the batch insert hands its
 * DTOs to the mapper as they are.
 */
package com.lorrevo.allinflow.flow.consolse.infra.repository.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfNodeDoneRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfNodeDoneDo;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDoneDto;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper.NWfNodeDoneMapper;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfNodeDonePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 *
 * 节点处理完成临时表(查看在这里)仓库实现
 */
@Service("nWfNodeDoneRepositoryImpl")
public class NWfNodeDoneRepositoryImpl extends BaseRepositoryImpl<NWfNodeDoneDo,NWfNodeDonePO, NWfNodeDoneMapper> implements NWfNodeDoneRepository {

    @Override
    public List<NWfNodeDoneDo> selectList(String batchId) {

        // Fetches the records of one batch, and beansCopy turns the persistence list into a domain
        // list.
        List<NWfNodeDonePO> list = getMapper().selectList(batchId);
        return (List<NWfNodeDoneDo>)beansCopy(list,NWfNodeDoneDo.class);
    }

    @Override
    public int insertNodeHisBatch(List<NWfNodeDoneDto> nWfNodeDoneDtoList) {
        // Nothing is converted here, so the mapper's statement must read the DTO type's fields
        // directly.
        return getMapper().insertNodeHisBatch(nWfNodeDoneDtoList);
    }

    @Override
    public int deleteAllNodeDone(String batchId) {
        // Removes the records that share the batch id and passes the mapper's int result back
        // unchanged.
        return getMapper().deleteAllNodeDone(batchId);
    }

    @Override
    public NWfNodeDoneDo selectInfo(String instanceId, String nodeId) {
        NWfNodeDonePO nWfNodeDonePO =  getMapper().selectInfo(instanceId,nodeId);
        return (NWfNodeDoneDo) beanCopy(nWfNodeDonePO,NWfNodeDoneDo.class);
    }

    @Override
    public int updateSelective(NWfNodeDoneDo nWfNodeDoneDo) {
        // The conversion comes first because the mapper accepts only the persistence type.
        NWfNodeDonePO nWfNodeDonePO = (NWfNodeDonePO)beanCopy(nWfNodeDoneDo,NWfNodeDonePO.class);
        return getMapper().updateSelective(nWfNodeDonePO);
    }

    @Override
    public int insertSelective(NWfNodeDoneDo nWfNodeDoneDo) {
        NWfNodeDonePO nWfNodeDonePO = (NWfNodeDonePO)beanCopy(nWfNodeDoneDo,NWfNodeDonePO.class);
        return getMapper().insertSelective(nWfNodeDonePO);
    }
}
