/*
 * Thin service over the completed-node repository. Single-record reads and selective writes
 * convert between the DTO and the domain entity with beanCopy or beansCopy, while the batch insert
 * and batch delete pass their arguments straight through. The orchestration service uses
 * updateSelective followed by insertSelective as an upsert. It uses selectList, insertNodeHisBatch
 * and deleteAllNodeDone in that order to move a batch's records into history.
 */
package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfNodeDoneRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfNodeDoneDo;
import com.lorrevo.allinflow.flow.console.facade.NWfNodeDoneService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDoneDto;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("nWfNodeDoneServiceImpl")
public class NWfNodeDoneServiceImpl extends BaseServiceImpl<NWfNodeDoneDto, NWfNodeDoneDo, NWfNodeDoneRepository> implements NWfNodeDoneService {
    @Autowired
    private NWfNodeDoneRepository nWfNodeDoneRepository;

    /**
     * Read by the node backup step to carry over the existing next node and next user for this
     * instance and node.
     */
    @Override
    public NWfNodeDoneDto selectInfo(String instanceId, String nodeId) {
        NWfNodeDoneDo nWfNodeDoneDo = nWfNodeDoneRepository.selectInfo(instanceId,nodeId);
        return beanCopy(nWfNodeDoneDo, NWfNodeDoneDto.class);
    }

    public int update(NWfNodeDoneDto nWfNodeDoneDto) {
        return 0;
    }

    @Override
    public List<NWfNodeDoneDto> selectList(String batchId) {
        List<NWfNodeDoneDo> list = nWfNodeDoneRepository.selectList(batchId);
        return beansCopy(list,NWfNodeDoneDto.class);
    }

    /**
     * The DTO list reaches the repository unconverted, unlike the single-record writes.
     */
    @Override
    public int insertNodeHisBatch(List<NWfNodeDoneDto> nWfNodeDoneDtoList) {
        return nWfNodeDoneRepository.insertNodeHisBatch(nWfNodeDoneDtoList);
    }

    @Override
    public int deleteAllNodeDone(String batchId) {
        return nWfNodeDoneRepository.deleteAllNodeDone(batchId);
    }

    /**
     * Returns the repository's affected row count, and a count of 0 is what makes the backup step
     * fall back to insertSelective.
     */
    @Override
    public int updateSelective(NWfNodeDoneDto nWfNodeDoneDto) {
        NWfNodeDoneDo nWfNodeDoneDo = beanCopy(nWfNodeDoneDto, NWfNodeDoneDo.class);
        return nWfNodeDoneRepository.updateSelective(nWfNodeDoneDo);
    }

    @Override
    public int insertSelective(NWfNodeDoneDto nWfNodeDoneDto) {
        NWfNodeDoneDo nWfNodeDoneDo = beanCopy(nWfNodeDoneDto, NWfNodeDoneDo.class);
        return nWfNodeDoneRepository.insertSelective(nWfNodeDoneDo);
    }
}
