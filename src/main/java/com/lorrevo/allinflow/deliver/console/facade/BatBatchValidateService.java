/*
 * Feign client that calls the allinflow-console service under its /allinflow-console/ prefix. It
 * adds two POST endpoints, one that validates a batch for a user and one that reads a batch's
 * validation state, to the generic operations inherited from BaseService for BatBatchValidateDTO.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchValidateDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Both methods send their ids as named request parameters, not as a body, and read back a plain
 * boolean. The contextId keeps this client distinct from the other clients that target
 * allinflow-console.
 */
@FeignClient(value = "allinflow-console", contextId = "BatBatchValidateService", path = "/allinflow-console/")
public interface BatBatchValidateService extends BaseService<BatBatchValidateDTO> {

    // 对外提供 校验 接口
    @RequestMapping(value = "/client/BatBatchValidateService/validate", method = {RequestMethod.POST})
    @ResponseBody
    boolean validate(@RequestParam("batchId") String batchId, @RequestParam("userId") String userId);

    // 对外提供 查询校验状态 接口
    @RequestMapping(value = "/client/BatBatchValidateService/validateStat", method = {RequestMethod.POST})
    @ResponseBody
    boolean validateStat(@RequestParam("batchId") String batchId);
}
