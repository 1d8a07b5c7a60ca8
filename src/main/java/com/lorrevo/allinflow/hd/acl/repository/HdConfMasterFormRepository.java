/*
 * Binds BaseRepository to HdConfMasterFormDO without adding any methods to the inherited set.
 */
package com.lorrevo.allinflow.hd.acl.repository;

import com.lorrevo.allinflow.hd.domain.entity.HdConfMasterFormDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface HdConfMasterFormRepository extends BaseRepository<HdConfMasterFormDO> {

}
