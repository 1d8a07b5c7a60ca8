/*
 * Exposes create, read, update and delete endpoints for source configuration keyed by batchId. It
 * also has one endpoint that asks FlowConfSourceService for the branch names of a repository
 * described by the posted DTO. Handlers forward to getService() and wrap the service result with
 * getResponseData. Only the list query takes its input from request parameters instead of a JSON
 * body or path variable.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowConfSourceService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfSourceDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 批次信息控制层
 *
 */
@RestController
@RequestMapping("/")
public class FlowConfSourceController extends
		BaseController<FlowConfSourceDTO, FlowConfSourceService> {

	/**
	 * 查询信息
	 *
	 * @param inputVo 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/sources", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<FlowConfSourceDTO>> queryFlowConfSourceAll(FlowConfSourceDTO inputVo) {
		// Without @RequestBody the DTO is filled from request parameters, so filter values must be
		// sent as query or form fields.
		List<FlowConfSourceDTO> outputVo = getService().queryListByPage(inputVo);
		return getResponseData(outputVo);
	}

	/**
	 * 查询分支
	 *
	 * @param param 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/source/fetch/branchs", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<String>> fetchRepoBranches(@RequestBody FlowConfSourceDTO param) {
		// Unlike the list query, this endpoint reads a JSON body. The branch list from the service
		// is wrapped as it is, with no filtering or sorting here.
		List<String> outputVo = getService().fetchRepoBranches(param);
		return getResponseData(outputVo);
	}

	/**
	 * 查询信息
	 *
	 * @param batchId 批次id
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/source/{batchId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<FlowConfSourceDTO> queryByPk(@PathVariable("batchId") String batchId) {
		FlowConfSourceDTO inVo = new FlowConfSourceDTO();
		// Only batchId is set, so it is the single key the service receives for the lookup.
		inVo.setBatchId(batchId);
		FlowConfSourceDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}

	/**
	 * 删除信息
	 *
	 * @param inFlowConfSourceDTO 删除信息对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/source", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody FlowConfSourceDTO inFlowConfSourceDTO) {
		int outputVo = getService().deleteByPk(inFlowConfSourceDTO);
		return getResponseData(outputVo);
	}

	/**
	 * 修改信息
	 *
	 * @param inFlowConfSourceDTO 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/source", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody FlowConfSourceDTO inFlowConfSourceDTO) {
		// The service's int result is returned as it is; the controller does not treat 0 as an
		// error.
		int outputVo = getService().updateByPk(inFlowConfSourceDTO);
		return getResponseData(outputVo);
	}

	/**
	 * 新增信息
	 *
	 * @param inFlowConfSourceDTO 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/source", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertFlowConfSource(@RequestBody FlowConfSourceDTO inFlowConfSourceDTO) {
		int outputVo = getService().insert(inFlowConfSourceDTO);
		return getResponseData(outputVo);
	}
}
