/*
 * Binds the generic BaseRepository contract to PaasAppsGroupDO and declares no further methods of
 * its own.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsGroupDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasAppsGroupRepository extends BaseRepository<PaasAppsGroupDO> {

}
