/*
 * Binds BaseMapper's generic operations to BatInstBatchPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatInstBatchPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface BatInstBatchMapper extends BaseMapper<BatInstBatchPO> {
}
