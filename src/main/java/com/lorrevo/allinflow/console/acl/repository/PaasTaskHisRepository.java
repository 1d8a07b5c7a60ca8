/*
 * Repository contract for PaasTaskHisDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskHisDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskHisRepository extends BaseRepository<PaasTaskHisDO> {
}
