/*
 * MyBatis mapper for AlarmInstMasterFormPO, registered by the MapperScan pattern in
 * AllinflowApplication.
 */
package com.lorrevo.allinflow.alarm.infra.persistence.mapper;

import com.lorrevo.allinflow.alarm.infra.persistence.po.AlarmInstMasterFormPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface AlarmInstMasterFormMapper extends BaseMapper<AlarmInstMasterFormPO> {
}
