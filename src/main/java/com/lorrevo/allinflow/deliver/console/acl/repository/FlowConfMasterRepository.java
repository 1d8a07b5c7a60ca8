/*
 * Extends the FlowConfMasterDO repository with two paged list queries that take a FlowConfMasterDO
 * filter, plus one lookup by cpnId.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfMasterDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 流水线定义主表持久对象接口
 *
 */
public interface FlowConfMasterRepository extends BaseRepository<FlowConfMasterDO> {

    List<FlowConfMasterDO> queryAppsBatchByPage(FlowConfMasterDO flowConfMasterDO);

    List<FlowConfMasterDO> queryTemplateBatchByPage(FlowConfMasterDO flowConfMaster);

    /**
     * Shares its name and cpnId argument with CpnConfMasterFormRepository.queryCpnRelList but
     * returns FlowConfMasterDO records.
     */
    List<FlowConfMasterDO> queryCpnRelList(String cpnId);

}
