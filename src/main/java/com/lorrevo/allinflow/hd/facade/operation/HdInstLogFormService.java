/*
 * Feign client for HdInstLogFormDTO records that redeclares only the single lookup and the list
 * query from BaseService. It targets the same remote service and path as HdConfMasterFormService
 * but uses its own contextId.
 */
package com.lorrevo.allinflow.hd.facade.operation;

import com.lorrevo.allinflow.hd.facade.operation.dto.HdInstLogFormDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "HdInstLogFormService", path = "/allinflow-console/")
public interface HdInstLogFormService extends BaseService<HdInstLogFormDTO> {

    @Override
    public HdInstLogFormDTO queryByPk(HdInstLogFormDTO hdInstLogFormDTO);

    @Override
    public List<HdInstLogFormDTO> queryList(HdInstLogFormDTO hdInstLogFormDTO);

}
