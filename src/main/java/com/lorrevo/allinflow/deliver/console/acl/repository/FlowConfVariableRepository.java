/*
 * Extends the FlowConfVariableDO repository with two list lookups. One is by batch id and
 * parameter code, the other by parameter key and cpnId.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfVariableDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 流水线定义全局变量表，定义了流水线全局内的环境变量，这个变量包含了各个节点的构建参数和环境变量。持久对象接口
 *
 */
public interface FlowConfVariableRepository extends BaseRepository<FlowConfVariableDO> {

    List<FlowConfVariableDO> queryFlowParam(String batchId, String paramCode);

    /**
     * The key comes first and the cpnId second, the reverse of the id-first order in
     * queryFlowParam.
     */
    List<FlowConfVariableDO> queryCpnParam(String paramKey, String cpnId);
}
