/*
 * Repository contract for PaasSubsToolDO that adds lookup and update by unique key, with the key
 * fields carried inside the record argument.
 */
package com.lorrevo.allinflow.admin.console.acl.repository;

import com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsToolDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasSubsToolRepository extends BaseRepository<PaasSubsToolDO> {

    PaasSubsToolDO queryByUniqueKey(PaasSubsToolDO record);

    int updateByUniqueKey(PaasSubsToolDO record);
}
