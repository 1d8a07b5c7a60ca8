/*
 * Binds BaseMapper's generic operations to PaasScriptInfoPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasScriptInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasScriptInfoMapper extends BaseMapper<PaasScriptInfoPO> {
}
