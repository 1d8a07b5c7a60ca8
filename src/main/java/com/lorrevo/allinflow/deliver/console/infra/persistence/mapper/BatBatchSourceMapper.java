/*
 * Binds BaseMapper's generic operations to BatBatchSourcePO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatBatchSourcePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface BatBatchSourceMapper extends BaseMapper<BatBatchSourcePO> {
}
