/*
 * Repository contract for PaasSubsCbaDO that adds a delete of the records tied to one subsId.
 */
package com.lorrevo.allinflow.admin.console.acl.repository;

import com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsCbaDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasSubsCbaRepository extends BaseRepository<PaasSubsCbaDO> {

    int deleteBySubsId(String subsId);
}
