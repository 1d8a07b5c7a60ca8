/*
 * Extends the CpnConfParamDO repository. Writes take the CpnConfParamDO entity, while conditional
 * queries and deletes take CpnConfParamDTO, so callers must pass whichever type each method
 * expects.
 */
package com.lorrevo.allinflow.cpn.acl.repository;

import com.lorrevo.allinflow.cpn.domain.entity.CpnConfParamDO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 插件组件配置模板拆解表持久对象接口
 *
 */
public interface CpnConfParamRepository extends BaseRepository<CpnConfParamDO> {

    /***
     * 新增模板配置参数
     */
    int insertInfo(CpnConfParamDO cpnConfParamDO);

    /***
     * 条件查询模板配置信息
     */
    List<CpnConfParamDO> queryByCondition(CpnConfParamDTO cpnConfParamDTO);

    /**
     * 删除模板配置参数map
     *
     * @return 删除行数
     */
    int deleteCpnConfParam(CpnConfParamDTO cpnConfParamDTO);

    /**
     * 根据cpnId查询配置参数 映射模板参数
     */
    List<CpnConfParamDO> queryByCpnId(String cpnId);

    /**
     * Update counterpart to insertInfo, taking the entity rather than the DTO.
     */
    int updateInfo(CpnConfParamDO cpnConfParamDO);

    /**
     * Takes the same DTO as queryByCondition but returns a single CpnConfParamDO instead of a
     * list.
     */
    CpnConfParamDO queryByInfo(CpnConfParamDTO cpnConfParamDTO);
}
