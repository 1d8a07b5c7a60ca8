/*
 * Repository contract for PaasTaskPagegenDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskPagegenDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskPagegenRepository extends BaseRepository<PaasTaskPagegenDO> {
}
