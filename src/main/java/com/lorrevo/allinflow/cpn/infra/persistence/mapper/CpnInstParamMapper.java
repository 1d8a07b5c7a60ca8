/*
 * MyBatis mapper for component parameter records. Queries filter by a CpnInstParamDTO, by a
 * CpnInstParamPO, or by named keys such as batch, task, flow, flow node and component node ids.
 * Writes come either as single rows or as lists.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.mapper;

import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnInstParamDTO;
import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnInstParamPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 组件参数信息登记表
 */
public interface CpnInstParamMapper extends BaseMapper<CpnInstParamPO> {
    /**
     * 单条插入
     * @param cpnInstParamPO
     * @return
     */
    public int insertSelective(CpnInstParamPO cpnInstParamPO);

    /**
     * 单表条件查询
     * @param cpnInstParamDTO
     * @return
     */
    public List<CpnInstParamPO> queryByCondition(CpnInstParamDTO cpnInstParamDTO);

    public List<CpnInstParamPO> queryCpnTechParamList(CpnInstParamDTO cpnInstParamDTO);

    public int insertList(List<CpnInstParamPO> list);

    public List<CpnInstParamPO> queryInfo(@Param("batchId") String batchId,@Param("cpnId") String cpnId);

    public int deleteCpnTechParam(CpnInstParamPO cpnInstParamPO);

    public int updateInfo(List<CpnInstParamPO> cpnInstParamPOList);

    public List<CpnInstParamPO> queryByCpnId(CpnInstParamPO cpnInstParamPO);
    /**
     * 获取组件作用域内所有的配置项
     * @param taskId
     * @return
     */
    public List<CpnInstParamPO> queryCpnConfParam(@Param("taskId") String taskId);

    /**
     * Takes the same three keys as queryBaseCpnParam, so callers pass them in the same order: flow
     * id, flow node id, component node id.
     */
    public List<CpnInstParamPO> queryByFlowParam(@Param("flowId") String flowId,@Param("flowNodeId") String flowNodeId,@Param("cpnNodeId") String cpnNodeId);

    public List<CpnInstParamPO> queryBaseCpnParam(@Param("flowId") String flowId,@Param("flowNodeId")  String flowNodeId,@Param("cpnNodeId") String cpnNodeId);

    public int batchInfo(List<CpnInstParamDTO> cpnInstParamDTOList);

}
