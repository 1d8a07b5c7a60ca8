/*
 * Spring service for alarm configuration forms with no methods of its own; it relies on
 * BaseServiceImpl bound to AlarmConfMasterFormDTO, AlarmConfMasterFormDO and
 * AlarmConfMasterFormRepository.
 */
package com.lorrevo.allinflow.alarm.application.operation;

import com.lorrevo.allinflow.alarm.acl.repository.AlarmConfMasterFormRepository;
import com.lorrevo.allinflow.alarm.domain.entity.AlarmConfMasterFormDO;
import com.lorrevo.allinflow.alarm.facade.operation.AlarmConfMasterFormService;
import com.lorrevo.allinflow.alarm.facade.operation.dto.AlarmConfMasterFormDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class AlarmConfMasterFormServiceImpl extends BaseServiceImpl<AlarmConfMasterFormDTO, AlarmConfMasterFormDO, AlarmConfMasterFormRepository> implements AlarmConfMasterFormService {
}
