/*
 * Repository contract for PaasApptypeCbaDO that extends BaseRepository with one delete keyed by
 * application type.
 */
package com.lorrevo.allinflow.admin.console.acl.repository;

import com.lorrevo.allinflow.admin.console.domain.entity.PaasApptypeCbaDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasApptypeCbaRepository extends BaseRepository<PaasApptypeCbaDO> {

    int deleteByAppType(String appType);
}
