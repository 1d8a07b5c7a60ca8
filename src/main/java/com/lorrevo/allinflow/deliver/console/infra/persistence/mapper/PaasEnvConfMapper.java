/*
 * Binds BaseMapper's generic operations to PaasEnvConfPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasEnvConfMapper extends BaseMapper<PaasEnvConfPO> {
}
