/*
 * Maps node-configuration HTTP endpoints one-to-one onto FlowConfNodeService methods. Each handler
 * only builds a key DTO or takes the bound input, forwards it through getService(), and wraps the
 * result with getResponseData. The list queries bind from request parameters, the write operations
 * from a JSON body, and the next-id lookup from two required request parameters.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowConfNodeService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfNodeDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 节点定义信息控制层
 *
 */
@RestController
@RequestMapping("/")
public class FlowConfNodeController extends BaseController<FlowConfNodeDTO, FlowConfNodeService> {

	/**
	 * 分页查询信息
	 *
	 * @param inputVo 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/nodes", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<FlowConfNodeDTO>> queryFlowConfNodeAll(FlowConfNodeDTO inputVo) {
		// Without @RequestBody the DTO is filled from request parameters, not from a JSON body.
		// queryList below binds the same way and differs only in calling the service's queryList
		// instead of queryListByPage.
		List<FlowConfNodeDTO> outputVo = getService().queryListByPage(inputVo);
		return getResponseData(outputVo);
	}

	/**
	 * 查询信息
	 *
	 * @param inputVo 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/nodes/list", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<FlowConfNodeDTO>> queryList(FlowConfNodeDTO inputVo) {
		List<FlowConfNodeDTO> outputVo = getService().queryList(inputVo);
		return getResponseData(outputVo);
	}

	/**
	 * 查询信息
	 *
	 * @param taskId 任务ID
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/node/{taskId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<FlowConfNodeDTO> queryByPk(@PathVariable("taskId") String taskId) {
		FlowConfNodeDTO inVo = new FlowConfNodeDTO();
		// The lookup key is taskId alone; every other field of the DTO stays at its default.
		inVo.setTaskId(taskId);
		FlowConfNodeDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}

	/**
	 * 删除信息
	 *
	 * @param inFlowConfNodeDTO 删除信息对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/node", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody FlowConfNodeDTO inFlowConfNodeDTO) {
		int outputVo = getService().deleteByPk(inFlowConfNodeDTO);
		return getResponseData(outputVo);
	}

	/**
	 * 修改信息
	 *
	 * @param inFlowConfNodeDTO 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/node", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody FlowConfNodeDTO inFlowConfNodeDTO) {
		// updateByPk and updateInfo below take the same body type and are handled identically
		// here. Which columns each one writes is decided entirely by the service method called.
		int outputVo = getService().updateByPk(inFlowConfNodeDTO);
		return getResponseData(outputVo);
	}

	/**
	 * 修改信息(除taskId)
	 *
	 * @param inFlowConfNodeDTO 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/node/update", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> updateInfo(@RequestBody FlowConfNodeDTO inFlowConfNodeDTO) {
		int outputVo = getService().updateInfo(inFlowConfNodeDTO);
		return getResponseData(outputVo);
	}

	/**
	 * 新增信息
	 *
	 * @param inFlowConfNodeDTO 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/node", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertFlowConfNode(@RequestBody FlowConfNodeDTO inFlowConfNodeDTO) {
		int outputVo = getService().insert(inFlowConfNodeDTO);
		return getResponseData(outputVo);
	}

	/**
	 * 查询新节点id
	 * @param batchId 批次id
	 * @param stageId 环节id
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/node/new/id", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<String> queryMaxId(@RequestParam("batchId") String batchId, @RequestParam("stageId") String stageId) {
		// batchId and stageId are both required request parameters, so Spring rejects a request
		// missing either one before this line runs. The new id is returned as the String the
		// service produces.
		String outputVo = getService().queryMaxId(batchId, stageId);
		return getResponseData(outputVo);
	}
}
