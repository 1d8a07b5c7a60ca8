/*
 * Feign client that asks allinflow-console to validate a batch through two POST calls, each
 * returning a boolean decoded from the response.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfValidateDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 数据验证服务接口
 *
 */
@FeignClient(value = "allinflow-console", contextId = "FlowConfValidateService", path = "/allinflow-console/")
public interface FlowConfValidateService extends BaseService<FlowConfValidateDTO> {

	/**
	 * Both arguments travel as query parameters, not as a body: for batchId B1 and userId U1 the
	 * request is POST
	 * /allinflow-console/client/FlowConfValidateService/validate?batchId=B1&userId=U1.
	 */
	@RequestMapping(value = "/client/FlowConfValidateService/validate",method = RequestMethod.POST)
	@ResponseBody
	boolean validate(@RequestParam("batchId") String batchId,@RequestParam("userId") String userId);
	/**
	 * Same query-parameter style with batchId alone, sent to the validateStat path.
	 */
	@RequestMapping(value = "/client/FlowConfValidateService/validateStat",method = RequestMethod.POST)
	@ResponseBody
	boolean validateStat(@RequestParam("batchId") String batchId);
}
