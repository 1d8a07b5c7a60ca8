/*
 * Binds BaseMapper's generic operations to BatInstTaskHPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatInstTaskHPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface BatInstTaskHMapper extends BaseMapper<BatInstTaskHPO> {
}
