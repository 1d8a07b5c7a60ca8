/*
 * Binds BaseMapper's generic operations to SSrvsCronHisPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.SSrvsCronHisPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface SSrvsCronHisMapper extends BaseMapper<SSrvsCronHisPO> {
}
