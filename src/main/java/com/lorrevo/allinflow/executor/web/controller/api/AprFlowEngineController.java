/*
 * Exposes approval-flow operations over HTTP as POST endpoints under /client/AprFlowEngineFacade/.
 * Each endpoint hands its inputs unchanged to the same-named method of the injected facade and
 * returns the ResponseDTO that comes back as the response body. batchSerialNo and batchId are
 * required query parameters, so Spring rejects a request lacking either before the handler runs. A
 * missing envId arrives as null. Nothing here checks or orders the operations: start, resume,
 * continue, rollback, return and abort can be called in any sequence.
 */
package com.lorrevo.allinflow.executor.web.controller.api;

import com.lorrevo.allinflow.executor.facade.AprFlowEngineFacade;
import com.lorrevo.allinflow.executor.facade.dto.ResponseDTO;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 审批流驱动引擎RESTFUL接口
 */
@RestController
@RequestMapping(value = "/")
public class AprFlowEngineController {

	private static final Logger logger = LoggerFactory.getLogger(AprFlowEngineController.class);
	
	/**
	 * Field-injected by Spring, and the only state the controller keeps; every handler delegates
	 * to this one shared instance.
	 */
	@Autowired
	private AprFlowEngineFacade aprFlowEngineFacade;

	/**
	 * 启动流程
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/AprFlowEngineFacade/startFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO startFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								@RequestParam("batchId") String batchId,
								@RequestParam(value = "envId", required = false) String envId,
								@RequestBody Map<String, Object> param) {
		// The JSON body is bound to a map and passed through without inspection, and whatever the
		// facade returns becomes the response.
		return aprFlowEngineFacade.startFlow(batchSerialNo, batchId, envId, param);
	}
	/**
	 * 恢复流程
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/AprFlowEngineFacade/resumeFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO resumeFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								@RequestParam("batchId") String batchId,
								@RequestParam(value = "envId", required = false) String envId,
								@RequestBody Map<String, Object> param) {
		// This handler checks nothing about the flow's current state before delegating, and only
		// the facade method differs from startFlow.
		return aprFlowEngineFacade.resumeFlow(batchSerialNo, batchId, envId, param);
	}

	/**
	 * 继续流程
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/AprFlowEngineFacade/continueFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO continueFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								@RequestParam("batchId") String batchId,
								@RequestParam(value = "envId", required = false) String envId,
								@RequestBody Map<String, Object> param) {
		// Exceptions thrown by the facade are not caught in this class and propagate to Spring's
		// error handling.
		return aprFlowEngineFacade.continueFlow(batchSerialNo, batchId, envId, param);
	}

	/**
	 * 回滚流程
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/AprFlowEngineFacade/rollBackFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO rollBackFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								@RequestParam("batchId") String batchId,
								@RequestParam(value = "envId", required = false) String envId,
								@RequestBody Map<String, Object> param) {
		// For example, POST .../rollBackFlow?batchSerialNo=S1&batchId=B1 with body {} reaches the
		// facade as S1, B1, a null envId and an empty map.
		return aprFlowEngineFacade.rollBackFlow(batchSerialNo, batchId, envId, param);
	}

	/**
	 * 退回流程
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/AprFlowEngineFacade/returnFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO returnFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								@RequestParam("batchId") String batchId,
								@RequestParam(value = "envId", required = false) String envId,
								@RequestBody Map<String, Object> param) {
		return aprFlowEngineFacade.returnFlow(batchSerialNo, batchId, envId, param);
	}

	@RequestMapping(value = "/client/AprFlowEngineFacade/abortFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO abortFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								@RequestParam("batchId") String batchId,
								@RequestParam(value = "envId", required = false) String envId,
								@RequestBody Map<String, Object> param) {
		return aprFlowEngineFacade.abortFlow(batchSerialNo, batchId, envId, param);
	}

}
