/*
 * Data access for PaasAdapterPipelineDO rows, using only the generic operations inherited from
 * BaseRepository, with none added.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAdapterPipelineDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasAdapterPipelineRepository extends BaseRepository<PaasAdapterPipelineDO> {
}
