/*
 * Exposes endpoints for task-type records keyed by tskTp, plus one that proposes the next tskTp
 * number. All handlers forward to FlowConfTaskService through getService() and wrap results with
 * getResponseData. Unlike the list queries in the other configuration controllers here, both list
 * queries read a JSON body. getTskTp only computes a value and saves nothing.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowConfTaskService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfTaskDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Comparator;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 任务信息控制层
 *
 */
@RestController
@RequestMapping("/")
public class FlowConfTaskController extends
		BaseController<FlowConfTaskDTO, FlowConfTaskService> {

	/**
	 * 分页查询任务信息
	 *
	 * @param inputVo 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/task/webs", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<FlowConfTaskDTO>> queryFlowConfTaskWebAll(@RequestBody FlowConfTaskDTO inputVo) {
		// queryFlowConfTaskWebAll and queryAllList take the same JSON body and differ only in the
		// service method they call.
		List<FlowConfTaskDTO> outputVo = getService().queryListByPage(inputVo);
		return getResponseData(outputVo);
	}

	/**
	 * 查询任务信息
	 *
	 * @param inputVo 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/task/alls", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<FlowConfTaskDTO>> queryAllList(@RequestBody FlowConfTaskDTO inputVo) {
		List<FlowConfTaskDTO> outputVo = getService().queryList(inputVo);
		return getResponseData(outputVo);
	}

	/**
	 * 查询任务信息
	 *
	 * @param tskTp 任务类型
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/task/web/{tskTp}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<FlowConfTaskDTO> queryByPk(@PathVariable("tskTp") String tskTp) {
		FlowConfTaskDTO inVo = new FlowConfTaskDTO();
		// tskTp alone is set and serves as the lookup key.
		inVo.setTskTp(tskTp);
		FlowConfTaskDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}

	/**
	 * 删除任务信息
	 *
	 * @param inFlowConfTaskDTO 删除信息对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/task/web", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody FlowConfTaskDTO inFlowConfTaskDTO) {
		int outputVo = getService().deleteByPk(inFlowConfTaskDTO);
		return getResponseData(outputVo);
	}

	/**
	 * 修改任务信息
	 *
	 * @param inFlowConfTaskDTO 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/task/web", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody FlowConfTaskDTO inFlowConfTaskDTO) {
		int outputVo = getService().updateByPk(inFlowConfTaskDTO);
		return getResponseData(outputVo);
	}

	/**
	 * 新增任务信息
	 *
	 * @param inFlowConfTaskDTO 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/task/web", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertFlowConfTaskWeb(@RequestBody FlowConfTaskDTO inFlowConfTaskDTO) {
		int outputVo = getService().insert(inFlowConfTaskDTO);
		return getResponseData(outputVo);
	}

	/**
	 * 获取新的任务类型
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/task/getTskTp", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<FlowConfTaskDTO> getTskTp() {
		// The filter DTO is new with no field set, and the result feeds the maximum search below.
		List<FlowConfTaskDTO> outputVo = getService().queryList(new FlowConfTaskDTO());
		FlowConfTaskDTO flowConfTaskDTO = new FlowConfTaskDTO();
		// Types are compared as numeric strings without parsing: the longer string wins, and plain
		// string order breaks ties between equal lengths. With "9999", "10002" and "10010", length
		// selects the five-digit pair, string order selects "10010", and the new type is "10011".
		// A null tskTp on any task would throw inside the comparator.
		if(CollectionUtils.isEmpty(outputVo)){
			//无任务时从10001开始
			flowConfTaskDTO.setTskTp("10001");
		}else {
			//原最大任务类型加1
			String tskTp = outputVo.stream().max(Comparator.comparingInt((FlowConfTaskDTO dto) -> dto.getTskTp().length())
					.thenComparing(FlowConfTaskDTO::getTskTp)).get().getTskTp();
			// parseInt throws NumberFormatException when the maximum is not a decimal integer or
			// is larger than Integer.MAX_VALUE. A maximum of exactly Integer.MAX_VALUE wraps to a
			// negative number after the + 1.
			Integer newTskTp = Integer.parseInt(tskTp) + 1;
			flowConfTaskDTO.setTskTp(String.valueOf(newTskTp));
		}
		// The returned DTO carries only tskTp and nothing is inserted, so repeated calls with no
		// insert between them return the same value.
		return getResponseData(flowConfTaskDTO);
	}
}
