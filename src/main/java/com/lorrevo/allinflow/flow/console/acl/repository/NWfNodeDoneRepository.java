/*
 * Types BaseRepository to NWfNodeDoneDo and adds list, lookup, delete, selective update and insert
 * operations, plus a batch insert that takes NWfNodeDoneDto objects rather than entities.
 */
package com.lorrevo.allinflow.flow.console.acl.repository;

import com.lorrevo.allinflow.flow.console.domain.entity.NWfNodeDoneDo;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDoneDto;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

public interface NWfNodeDoneRepository extends BaseRepository<NWfNodeDoneDo> {

    List<NWfNodeDoneDo> selectList(String nodeInstanceId);

    int insertNodeHisBatch(List<NWfNodeDoneDto> nodeDoneList);

    int deleteAllNodeDone(String nodeInstanceId);

    /**
     * Takes nodeId before instanceId; both are Strings, so swapping them still compiles.
     */
    NWfNodeDoneDo selectInfo(String nodeId, String instanceId);

    int updateSelective(NWfNodeDoneDo nodeDoneDo);

    int insertSelective(NWfNodeDoneDo nodeDone);
}
