/*
 * Binds BaseMapper's generic operations to BatBatchValidatePO and declares no further methods of
 * its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatBatchValidatePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface BatBatchValidateMapper extends BaseMapper<BatBatchValidatePO> {
}
