/*
 * Binds BaseMapper's generic operations to BatInstTaskPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatInstTaskPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface BatInstTaskMapper extends BaseMapper<BatInstTaskPO> {
}
