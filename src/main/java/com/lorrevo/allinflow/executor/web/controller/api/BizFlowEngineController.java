/*
 * Exposes business-flow operations over HTTP as POST endpoints under /client/BizFlowEngineFacade/.
 * Each endpoint passes its query parameters and JSON body map unchanged to the same-named method
 * of the injected facade and returns the ResponseDTO it produces. Most endpoints require
 * batchSerialNo and batchId and accept an optional envId; simulateFlow alone omits batchSerialNo.
 * The controller validates nothing and catches nothing, so it enforces no rule about which of
 * start, continue, step continue, suspend, resume, stop, simulate or replay may follow which.
 */
package com.lorrevo.allinflow.executor.web.controller.api;

import com.lorrevo.allinflow.executor.facade.BizFlowEngineFacade;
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
 * 业务流程驱动引擎RESTFUL接口
 */
@RestController
@RequestMapping(value = "/")
public class BizFlowEngineController {

	private static final Logger logger = LoggerFactory.getLogger(BizFlowEngineController.class);
	
	/**
	 * Single Spring-injected facade shared by all handlers; the controller keeps no other state.
	 */
	@Autowired
	private BizFlowEngineFacade bizFlowEngineFacade;
	
	/**
	 * 启动流程
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/BizFlowEngineFacade/startFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO startFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								   @RequestParam("batchId") String batchId,
								   @RequestParam(value = "envId", required = false) String envId,
								   @RequestBody Map<String, Object> param) {
		// A request missing batchSerialNo or batchId fails parameter binding in Spring and never
		// reaches this call, while an omitted envId is passed as null.
		return bizFlowEngineFacade.startFlow(batchSerialNo, batchId, envId, param);
	}

	/**
	 * 业务流程引擎继续接口
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/BizFlowEngineFacade/continueFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO continueFlow(@RequestParam("batchSerialNo") String batchSerialNo,
							  @RequestParam("batchId") String batchId,
							  @RequestParam(value = "envId", required = false) String envId,
							  @RequestBody Map<String, Object> param) {
		// continueFlow and stepContinueFlow bind identical inputs; the only difference between
		// them is which facade method is called.
		return bizFlowEngineFacade.continueFlow(batchSerialNo, batchId, envId, param);
	}

	/**
	 * 业务流程引擎分步继续接口
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/BizFlowEngineFacade/stepContinueFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO stepContinueFlow(@RequestParam("batchSerialNo") String batchSerialNo,
									  @RequestParam("batchId") String batchId,
									  @RequestParam(value = "envId", required = false) String envId,
									  @RequestBody Map<String, Object> param) {
		return bizFlowEngineFacade.stepContinueFlow(batchSerialNo, batchId, envId, param);
	}
	/**
	 * 业务流程引擎暂停接口
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/BizFlowEngineFacade/suspendFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO suspendFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								@RequestParam("batchId") String batchId,
								@RequestParam(value = "envId", required = false) String envId,
								@RequestBody Map<String, Object> param) {
		// suspendFlow, resumeFlow and stopFlow follow the same pass-through pattern, so their
		// requests have the same shape and only the URL selects the operation.
		return bizFlowEngineFacade.suspendFlow(batchSerialNo, batchId, envId, param);
	}
	/**
	 * 业务流程引擎恢复接口
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/BizFlowEngineFacade/resumeFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO resumeFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								   @RequestParam("batchId") String batchId,
								   @RequestParam(value = "envId", required = false) String envId,
								   @RequestBody Map<String, Object> param) {
		return bizFlowEngineFacade.resumeFlow(batchSerialNo, batchId, envId, param);
	}
	/**
	 * 业务流程引擎终止接口
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/BizFlowEngineFacade/stopFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO stopFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								  @RequestParam("batchId") String batchId,
								  @RequestParam(value = "envId", required = false) String envId,
								  @RequestBody Map<String, Object> param) {
		// Exceptions thrown by the facade are not handled in this class and propagate to Spring's
		// error handling.
		return bizFlowEngineFacade.stopFlow(batchSerialNo, batchId, envId, param);
	}
	/**
	 * 业务流程引擎启动仿真测试流程
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/BizFlowEngineFacade/simulateFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO simulateFlow(
			@RequestParam("batchId") String batchId,
			@RequestParam(value = "envId", required = false) String envId,
			@RequestBody Map<String, Object> param) {
		// Simulation is keyed only by batchId. No batchSerialNo parameter is declared, so Spring
		// ignores one if a request sends it, and the facade receives the batch id, the optional
		// environment id and the body map.
		return bizFlowEngineFacade.simulateFlow(batchId,envId,param);
	}

	/**
	 * 流水线重跑接口
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/client/BizFlowEngineFacade/replayFlow", method = RequestMethod.POST)
	@ResponseBody
	public ResponseDTO replayFlow(@RequestParam("batchSerialNo") String batchSerialNo,
								  @RequestParam("batchId") String batchId,
								  @RequestParam(value = "envId", required = false) String envId,
								  @RequestBody Map<String, Object> param) {
		// Replay uses the full identifier pair; for example, batchSerialNo=S1&batchId=B1 with body
		// {} reaches the facade as S1, B1, null and an empty map.
		return bizFlowEngineFacade.replayFlow(batchSerialNo, batchId, envId, param);
	}
}
