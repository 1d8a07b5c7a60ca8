/*
 * Repository contract for PaasSubsSyncDO; the sync service reads and updates rows through its
 * inherited methods.
 */
package com.lorrevo.allinflow.admin.console.acl.repository;

import com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsSyncDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasSubsSyncRepository extends BaseRepository<PaasSubsSyncDO> {
}
