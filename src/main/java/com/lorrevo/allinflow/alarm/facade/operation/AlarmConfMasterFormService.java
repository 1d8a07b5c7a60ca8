/*
 * Declares a Spring Cloud OpenFeign client for the allinflow-console service that offers create,
 * update, key lookup, delete and list calls for alarm configuration records through
 * AlarmConfMasterFormDTO. Its contextId keeps this client's bean apart from other clients of the
 * same service.
 */
package com.lorrevo.allinflow.alarm.facade.operation;

import com.lorrevo.allinflow.alarm.facade.operation.dto.AlarmConfMasterFormDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 报警主配置服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "AlarmConfMasterFormService",path="/allinflow-console/")
public interface AlarmConfMasterFormService extends BaseService<AlarmConfMasterFormDTO> {
    /**
     * Each override narrows the generic BaseService signature to this DTO type; even the key
     * lookup passes a whole DTO rather than a bare key.
     */
    @Override
    int insertSingle(AlarmConfMasterFormDTO AlarmConfMasterFormDTO);
    @Override
    int updateByPk(AlarmConfMasterFormDTO AlarmConfMasterFormDTO);
    @Override
    AlarmConfMasterFormDTO queryByPk(AlarmConfMasterFormDTO AlarmConfMasterFormDTO);
    @Override
    int deleteByPk(AlarmConfMasterFormDTO AlarmConfMasterFormDTO);
    @Override
    List<AlarmConfMasterFormDTO> queryList(AlarmConfMasterFormDTO AlarmConfMasterFormDTO);
}
