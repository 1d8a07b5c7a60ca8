/*
 * MyBatis mapper for component configuration items. Queries and deletes take a CpnConfParamDTO as
 * the filter, and writes take a CpnConfParamPO.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.mapper;

import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfParamPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

/**
 * 组件配置项信息表
 */
public interface CpnConfParamMapper extends BaseMapper<CpnConfParamPO> {

    public List<CpnConfParamPO> queryByCondition(CpnConfParamDTO cpnConfParamDTO);

    public int insertSelective(CpnConfParamPO cpnConfParamPO);

    public int deleteCpnConfParam(CpnConfParamDTO cpnConfParamDTO);

    public List<CpnConfParamPO> queryByCpnId(String cpnId);

    public int updateSelective(CpnConfParamPO cpnConfParamPO);

    /**
     * Single-row lookup: returns null when nothing matches, and MyBatis throws when the filter
     * matches more than one row.
     */
    public CpnConfParamPO queryByInfo(CpnConfParamDTO cpnConfParamDTO);
}
