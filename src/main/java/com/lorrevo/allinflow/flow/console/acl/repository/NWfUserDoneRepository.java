/*
 * Types BaseRepository to NWfUserDoneDo and adds list, query, delete and selective insert
 * operations, with the batch insert and queryAll taking NWfUserDoneDto rather than the entity.
 */
package com.lorrevo.allinflow.flow.console.acl.repository;

import com.lorrevo.allinflow.flow.console.domain.entity.NWfUserDoneDo;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserDoneDto;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

public interface NWfUserDoneRepository extends BaseRepository<NWfUserDoneDo> {

    List<NWfUserDoneDo> selectList(String nodeInstanceId);

    int insertUserHisBatch(List<NWfUserDoneDto> workflowUserDone);

    int deleteAllUserDone(String nodeInstanceId);

    List<NWfUserDoneDo> queryAll(NWfUserDoneDto nWfUserDoneDto);

    int insertSelective(NWfUserDoneDo userDone);
}
