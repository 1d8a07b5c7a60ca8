/*
 * Declares no methods; all its mapper operations come from BaseMapper typed to
 * PaasArtifactResultPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasArtifactResultPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasArtifactResultMapper extends BaseMapper<PaasArtifactResultPO> {
}
