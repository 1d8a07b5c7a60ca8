/*
 * MyBatis mapper for CpnConfMasterFormPO rows. It adds three list queries to the generic
 * BaseMapper operations: one keyed by component code and two keyed by flow id.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.mapper;

import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfMasterFormPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CpnConfMasterFormMapper extends BaseMapper<CpnConfMasterFormPO> {

    public List<CpnConfMasterFormPO> queryByCpnCode(@Param("cpnCode") String cpnCode);

    public List<CpnConfMasterFormPO> queryCpnRelList(@Param("flowId") String flowId);

    public List<CpnConfMasterFormPO> queryPrdRelList(@Param("flowId") String flowId);

}
