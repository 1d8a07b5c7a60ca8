/*
 * Binds BaseMapper's generic operations to SSrvsCronConfPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.SSrvsCronConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface SSrvsCronConfMapper extends BaseMapper<SSrvsCronConfPO> {
}
