/*
 * Repository contract for PaasTaskRptgenDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskRptgenDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskRptgenRepository extends BaseRepository<PaasTaskRptgenDO> {
}
