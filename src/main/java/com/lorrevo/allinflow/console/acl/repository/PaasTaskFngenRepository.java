/*
 * Repository contract for PaasTaskFngenDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskFngenDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskFngenRepository extends BaseRepository<PaasTaskFngenDO> {
}
