/*
 * Declares MyBatis operations on NWfNodeDone records: listing and deletion by batch, batch insert
 * from DTOs, lookup by instance and node, and selective insert and update.
 */
package com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDoneDto;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfNodeDonePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 数据访问接口
 */
public interface NWfNodeDoneMapper extends BaseMapper<NWfNodeDonePO> {

    List<NWfNodeDonePO> selectList(@Param("batchId") String batchId);

    int insertNodeHisBatch(List<NWfNodeDoneDto> nodeDoneDtos);

    int deleteAllNodeDone(@Param("batchId") String batchId);

    NWfNodeDonePO selectInfo(@Param("instanceId") String instanceId, @Param("nodeId") String nodeId);

    int updateSelective(NWfNodeDonePO nodeDonePO);

    int insertSelective(NWfNodeDonePO nodeDonePO);
}
