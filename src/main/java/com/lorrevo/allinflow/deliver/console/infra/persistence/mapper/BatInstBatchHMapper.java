/*
 * Binds BaseMapper's generic operations to BatInstBatchHPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatInstBatchHPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface BatInstBatchHMapper extends BaseMapper<BatInstBatchHPO> {
}
