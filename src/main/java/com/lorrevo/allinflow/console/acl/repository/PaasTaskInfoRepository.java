/*
 * Repository contract for PaasTaskInfoDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskInfoRepository extends BaseRepository<PaasTaskInfoDO> {
}
