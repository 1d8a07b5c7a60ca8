/*
 * Spring repository bean that implements AlarmInstMasterFormRepository wholly through
 * BaseRepositoryImpl, binding AlarmInstMasterFormDO, AlarmInstMasterFormPO and
 * AlarmInstMasterFormMapper together.
 */
package com.lorrevo.allinflow.alarm.infra.repository.impl;

import com.lorrevo.allinflow.alarm.acl.repository.AlarmInstMasterFormRepository;
import com.lorrevo.allinflow.alarm.domain.entity.AlarmInstMasterFormDO;
import com.lorrevo.allinflow.alarm.infra.persistence.mapper.AlarmInstMasterFormMapper;
import com.lorrevo.allinflow.alarm.infra.persistence.po.AlarmInstMasterFormPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AlarmInstMasterFormRepositoryImpl extends BaseRepositoryImpl<AlarmInstMasterFormDO, AlarmInstMasterFormPO, AlarmInstMasterFormMapper> implements AlarmInstMasterFormRepository {
}
