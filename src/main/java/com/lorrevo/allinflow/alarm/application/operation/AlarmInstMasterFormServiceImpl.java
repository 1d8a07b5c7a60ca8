/*
 * Spring service for alarm instance forms with no methods of its own; it relies on BaseServiceImpl
 * bound to AlarmInstMasterFormDTO, AlarmInstMasterFormDO and AlarmInstMasterFormRepository.
 */
package com.lorrevo.allinflow.alarm.application.operation;

import com.lorrevo.allinflow.alarm.acl.repository.AlarmInstMasterFormRepository;
import com.lorrevo.allinflow.alarm.domain.entity.AlarmInstMasterFormDO;
import com.lorrevo.allinflow.alarm.facade.operation.AlarmInstMasterFormService;
import com.lorrevo.allinflow.alarm.facade.operation.dto.AlarmInstMasterFormDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class AlarmInstMasterFormServiceImpl extends BaseServiceImpl<AlarmInstMasterFormDTO, AlarmInstMasterFormDO, AlarmInstMasterFormRepository> implements AlarmInstMasterFormService {
}
