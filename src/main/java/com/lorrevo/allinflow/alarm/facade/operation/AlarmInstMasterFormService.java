/*
 * Declares an OpenFeign client for the allinflow-console service that offers insert, update, key
 * lookup, delete and list calls on alarm instance records through AlarmInstMasterFormDTO.
 */
package com.lorrevo.allinflow.alarm.facade.operation;

import com.lorrevo.allinflow.alarm.facade.operation.dto.AlarmInstMasterFormDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 报警实例主表服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "AlarmInstMasterFormService",path="/allinflow-console/")
public interface AlarmInstMasterFormService extends BaseService<AlarmInstMasterFormDTO> {
    /**
     * Each override narrows the generic BaseService signature to this DTO type; every call,
     * including the lookup by key, passes a whole DTO rather than a bare key.
     */
    @Override
    int insertSingle(AlarmInstMasterFormDTO AlarmInstMasterFormDTO);
    @Override
    int updateByPk(AlarmInstMasterFormDTO AlarmInstMasterFormDTO);
    @Override
    AlarmInstMasterFormDTO queryByPk(AlarmInstMasterFormDTO AlarmInstMasterFormDTO);
    @Override
    int deleteByPk(AlarmInstMasterFormDTO AlarmInstMasterFormDTO);
    @Override
    List<AlarmInstMasterFormDTO> queryList(AlarmInstMasterFormDTO AlarmInstMasterFormDTO);
}
