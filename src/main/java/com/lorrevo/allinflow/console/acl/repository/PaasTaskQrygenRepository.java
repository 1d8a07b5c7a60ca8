/*
 * Repository contract for PaasTaskQrygenDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskQrygenDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskQrygenRepository extends BaseRepository<PaasTaskQrygenDO> {
}
