/*
 * Declares the repository type for AlarmConfMasterFormDO and adds nothing beyond the operations
 * BaseRepository supplies.
 */
package com.lorrevo.allinflow.alarm.acl.repository;

import com.lorrevo.allinflow.alarm.domain.entity.AlarmConfMasterFormDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface AlarmConfMasterFormRepository extends BaseRepository<AlarmConfMasterFormDO> {
}
