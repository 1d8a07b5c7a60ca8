/*
 * Spring repository bean that implements AlarmConfMasterFormRepository wholly through
 * BaseRepositoryImpl, binding AlarmConfMasterFormDO, AlarmConfMasterFormPO and
 * AlarmConfMasterFormMapper together.
 */
package com.lorrevo.allinflow.alarm.infra.repository.impl;

import com.lorrevo.allinflow.alarm.acl.repository.AlarmConfMasterFormRepository;
import com.lorrevo.allinflow.alarm.domain.entity.AlarmConfMasterFormDO;
import com.lorrevo.allinflow.alarm.infra.persistence.mapper.AlarmConfMasterFormMapper;
import com.lorrevo.allinflow.alarm.infra.persistence.po.AlarmConfMasterFormPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AlarmConfMasterFormRepositoryImpl extends BaseRepositoryImpl<AlarmConfMasterFormDO, AlarmConfMasterFormPO, AlarmConfMasterFormMapper> implements AlarmConfMasterFormRepository {
}
