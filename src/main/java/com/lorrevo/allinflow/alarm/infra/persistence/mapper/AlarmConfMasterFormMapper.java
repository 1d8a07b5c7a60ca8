/*
 * MyBatis mapper for AlarmConfMasterFormPO, registered by the MapperScan pattern in
 * AllinflowApplication.
 */
package com.lorrevo.allinflow.alarm.infra.persistence.mapper;

import com.lorrevo.allinflow.alarm.infra.persistence.po.AlarmConfMasterFormPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface AlarmConfMasterFormMapper extends BaseMapper<AlarmConfMasterFormPO> {
}
