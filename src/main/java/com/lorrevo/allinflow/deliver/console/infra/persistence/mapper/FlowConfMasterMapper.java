/*
 * Mapper for FlowConfMasterPO adding app and template batch list queries plus a lookup by cpnId.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfMasterPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;
import java.util.List;

public interface FlowConfMasterMapper extends BaseMapper<FlowConfMasterPO> {

    List<FlowConfMasterPO> queryAppsBatchByPage(FlowConfMasterPO param);

    List<FlowConfMasterPO> queryTemplateBatchByPage(FlowConfMasterPO param);

    List<FlowConfMasterPO> queryCpnRelList(String cpnId);
}
