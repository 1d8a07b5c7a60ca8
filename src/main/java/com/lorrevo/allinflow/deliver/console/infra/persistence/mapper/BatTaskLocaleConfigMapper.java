/*
 * Binds BaseMapper's generic operations to BatTaskLocaleConfigPO and declares no further methods
 * of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatTaskLocaleConfigPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface BatTaskLocaleConfigMapper extends BaseMapper<BatTaskLocaleConfigPO> {
}
