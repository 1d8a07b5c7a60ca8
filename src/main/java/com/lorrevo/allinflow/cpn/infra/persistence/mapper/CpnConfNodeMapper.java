/*
 * MyBatis mapper for component node records. On top of BaseMapper it adds lookups by business
 * component id and by node id, selective insert and update, and two deletes.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.mapper;

import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfNodePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 配置化组件模型-组件节点登记表
 */
public interface CpnConfNodeMapper extends BaseMapper<CpnConfNodePO> {

    /**
     * 集合查询
     * @param cpnConfNodePO
     * @return
     */
    public List<CpnConfNodePO> queryByBizCpnId(CpnConfNodePO cpnConfNodePO);

    /**
     * 根据业务组件编号删除节点信息
     * @param bizCpnId
     * @return
     */
    public int deleteByBizCpnId(String bizCpnId);

    /**
     * 根据节点id删除其配置项
     * @param nodeConfId
     * @return
     */
    public int delAllParamsByNodeId(String nodeConfId);

    /**
     * The bound SQL refers to the argument as nodeId. Returns null when no row matches, and
     * MyBatis throws when several rows match.
     */
    public CpnConfNodePO queryInfo(@Param("nodeId") String nodeId);
    /**
     * 根据主键更新
     * @param cpnConfNodePO
     * @return
     */
    public int updateSelective(CpnConfNodePO cpnConfNodePO);

    public int insertSelective(CpnConfNodePO cpnConfNodePO);
}
