/*
 * Extends the CpnConfNodeDO repository with reads, writes and deletes keyed by a node id or a
 * component id. Per its own comment, deleteByBizCpnId leaves parameters alone, so a full removal
 * also needs delAllParamsByNodeId for each node.
 */
package com.lorrevo.allinflow.cpn.acl.repository;

import com.lorrevo.allinflow.cpn.domain.entity.CpnConfNodeDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 插件组件节点配置表持久对象接口
 *
 */
public interface CpnConfNodeRepository extends BaseRepository<CpnConfNodeDO> {

    /***
     * 根据流水线组件实例编号查询下级组件列表信息，不包含参数配置信息
     */
    List<CpnConfNodeDO> queryByBizCpnId(String CpnId);

    /**
     * 删除流水线下所有节点配置 - 不包含参数，路由，分支信息
     */
    int deleteByBizCpnId(String flowInstId);

    /***
     * 删除节点下所有参数配置，包含规则，路由，分支信息
     */
    int delAllParamsByNodeId(String cpnNodeId);

    /**
     * Reads a single node by cpnNodeId, the same key that delAllParamsByNodeId takes.
     */
    CpnConfNodeDO queryInfo(String cpnNodeId);

    int updateInfo(CpnConfNodeDO cpnConfNodeDTO);

    /**
     * Takes the entity type, even though the parameter is named cpnConfNodeDTO.
     */
    int insertInfo(CpnConfNodeDO cpnConfNodeDTO);
}
