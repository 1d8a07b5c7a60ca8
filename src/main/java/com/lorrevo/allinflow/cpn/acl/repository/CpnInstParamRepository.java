/*
 * Extends the CpnInstParamDO repository with reads and writes for instance parameters. insertInfo
 * combines one instance entity with a list of CpnConfParamDTO. updateInfo and batchInfo each take
 * a list, updateInfo of entities and batchInfo of CpnInstParamDTO.
 */
package com.lorrevo.allinflow.cpn.acl.repository;

import com.lorrevo.allinflow.cpn.domain.entity.CpnInstParamDO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnInstParamDTO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 插件组件技术配置拆解表持久对象接口
 *
 */
public interface CpnInstParamRepository extends BaseRepository<CpnInstParamDO> {

    /***
     * 批量插入组件技术配置表
     */
    int insertInfo(CpnInstParamDO cpnInstParamDO, List<CpnConfParamDTO> paramList);

    /***
     *
     * 根据插件实例参数详细表信息
     */
    List<CpnInstParamDO> queryCpnTechParamList(CpnInstParamDTO cpnInstParamDTO);

    /**
     * Keyed by both a cpnId and a cpnInstId, whereas queryByCpnId pairs cpnId with a flowId.
     */
    List<CpnInstParamDO> queryInfo(String cpnId, String cpnInstId);

    /***
     * 批量删除拆分的参数值
     */
    int deleteCpnTechParam(CpnInstParamDO cpnInstParamDTO);

    /**
     * Takes a whole list of entities in one call rather than a single record.
     */
    int updateInfo(List<CpnInstParamDO> cpnInstParamDOS);

    /***
     * 根据cpnId查询参数信息，不包含 参数模板的预设配置加载
     */
    List<CpnInstParamDO> queryByCpnId(String cpnId, String flowId);

    /***
     * 根据cpnId 查询下级参数预设信息，基于instId
     */
    List<CpnInstParamDO> queryCpnConfParam(String cpnId);

    /**
     * 根据flowId 、paramName 查询参数信息
     */
    List<CpnInstParamDO> queryByFlowParam(String flowId, String paramName, String cpnCode);

    /**
     * Same argument shape as queryByFlowParam, except the third String is a cpnId instead of a
     * cpnCode. Both are Strings, so passing the wrong one still compiles.
     */
    List<CpnInstParamDO> queryBaseCpnParam(String flowId, String paramName, String cpnId);

    /**
     * Takes CpnInstParamDTO objects, although its parameter is named cpnConfParamDTOS.
     */
    int batchInfo(List<CpnInstParamDTO> cpnConfParamDTOS);
}
