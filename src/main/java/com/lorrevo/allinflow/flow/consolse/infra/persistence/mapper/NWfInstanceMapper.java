/*
 * Declares MyBatis access to NWfInstance records, with a lookup by instance id and node id.
 */
package com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper;

import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfInstancePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Param;

/**
 * 数据访问接口
 */
public interface NWfInstanceMapper extends BaseMapper<NWfInstancePO> {

    NWfInstancePO getInstanceInfo(@Param("instanceId") String instanceId, @Param("nodeId") String nodeId);
}
