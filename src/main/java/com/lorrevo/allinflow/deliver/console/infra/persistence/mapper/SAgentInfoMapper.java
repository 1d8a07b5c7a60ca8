/*
 * Binds BaseMapper's generic operations to SAgentInfoPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.SAgentInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface SAgentInfoMapper extends BaseMapper<SAgentInfoPO> {
}
