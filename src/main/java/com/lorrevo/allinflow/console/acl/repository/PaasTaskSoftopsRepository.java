/*
 * Repository contract for PaasTaskSoftopsDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskSoftopsDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskSoftopsRepository extends BaseRepository<PaasTaskSoftopsDO> {
}
