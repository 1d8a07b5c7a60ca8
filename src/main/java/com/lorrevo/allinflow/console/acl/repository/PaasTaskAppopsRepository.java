/*
 * Repository contract for PaasTaskAppopsDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskAppopsDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskAppopsRepository extends BaseRepository<PaasTaskAppopsDO> {
}
