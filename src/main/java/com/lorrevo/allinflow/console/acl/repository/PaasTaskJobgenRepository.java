/*
 * Repository contract for PaasTaskJobgenDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskJobgenDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskJobgenRepository extends BaseRepository<PaasTaskJobgenDO> {
}
