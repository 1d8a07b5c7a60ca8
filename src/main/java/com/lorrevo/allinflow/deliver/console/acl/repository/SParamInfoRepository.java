/*
 * Data access for SParamInfoDO rows, adding nothing to the inherited BaseRepository operations.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.SParamInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface SParamInfoRepository extends BaseRepository<SParamInfoDO> {

}
