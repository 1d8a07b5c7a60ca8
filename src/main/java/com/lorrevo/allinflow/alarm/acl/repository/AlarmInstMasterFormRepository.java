/*
 * Gives AlarmInstMasterFormDO its repository type, relying only on the generic operations
 * inherited from BaseRepository.
 */
package com.lorrevo.allinflow.alarm.acl.repository;

import com.lorrevo.allinflow.alarm.domain.entity.AlarmInstMasterFormDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface AlarmInstMasterFormRepository extends BaseRepository<AlarmInstMasterFormDO> {

}
