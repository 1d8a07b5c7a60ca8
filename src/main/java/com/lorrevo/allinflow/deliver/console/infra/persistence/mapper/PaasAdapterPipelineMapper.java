/*
 * Binds BaseMapper's generic operations to PaasAdapterPipelinePO and declares no further methods
 * of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasAdapterPipelinePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasAdapterPipelineMapper extends BaseMapper<PaasAdapterPipelinePO> {
}
