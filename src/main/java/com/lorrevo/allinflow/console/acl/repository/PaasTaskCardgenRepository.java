/*
 * Repository contract for PaasTaskCardgenDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskCardgenDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskCardgenRepository extends BaseRepository<PaasTaskCardgenDO> {
}
