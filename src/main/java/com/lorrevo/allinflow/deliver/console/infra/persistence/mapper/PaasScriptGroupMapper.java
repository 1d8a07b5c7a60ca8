/*
 * Binds BaseMapper's generic operations to PaasScriptGroupPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasScriptGroupPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasScriptGroupMapper extends BaseMapper<PaasScriptGroupPO> {
}
