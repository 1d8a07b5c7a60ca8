/*
 * Declares MyBatis queries and deletes on NWfNode records, keyed by callback node id, by an
 * instance and node id pair, or by batch id.
 */
package com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper;

import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfNodePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 数据访问接口
 */
public interface NWfNodeMapper extends BaseMapper<NWfNodePO> {

    /**
     * Returns a list, so more than one node can match a single callback node id.
     */
    List<NWfNodePO> queryByNodeId(@Param("callbackNodeId") String callbackNodeId);

    NWfNodePO selectInfo(@Param("instanceId") String instanceId, @Param("nodeId") String nodeId);

    int deleteNodeInfo(@Param("instanceId") String instanceId, @Param("nodeId") String nodeId);

    /**
     * 根据批次ID删除所有节点
     */
    int deleteAllNode(@Param("batchId") String batchId);
}
