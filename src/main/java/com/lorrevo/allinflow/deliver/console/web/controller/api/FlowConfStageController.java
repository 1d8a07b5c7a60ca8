/*
 * Exposes endpoints for stage configuration records, looked up by the pair stageId and batchId,
 * plus a bulk save that orders a list of stages and inserts or updates each one. The single insert
 * and the bulk save both fill a blank stageId with UUIDUtil.getShortUUID() before calling
 * FlowConfStageService. The bulk save also falls back to an insert when an update touches no row.
 * The other handlers forward to getService() and wrap the result with getResponseData.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowConfStageService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfStageDTO;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 环节信息控制层
 *
 */
@RestController
@RequestMapping("/")
public class FlowConfStageController extends
		BaseController<FlowConfStageDTO, FlowConfStageService> {

	/**
	 * 分页查询信息
	 *
	 * @param inputVo 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/stages", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<FlowConfStageDTO>> queryFlowConfStageAll(FlowConfStageDTO inputVo) {
		List<FlowConfStageDTO> outputVo = getService().queryListByPage(inputVo);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/stages/list", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<FlowConfStageDTO>> queryList(FlowConfStageDTO inputVo) {
		// Binds from request parameters, as the paged query above does; only the service method
		// called differs.
		List<FlowConfStageDTO> outputVo = getService().queryList(inputVo);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/stage/{stageId}/{batchId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<FlowConfStageDTO> queryByPk(@PathVariable("stageId") String stageId,
			@PathVariable("batchId") String batchId) {
		FlowConfStageDTO inVo = new FlowConfStageDTO();
		// Both stageId and batchId go onto the lookup DTO, so callers must supply the pair in that
		// path order.
		inVo.setStageId(stageId);
		inVo.setBatchId(batchId);
		FlowConfStageDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/stage", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody FlowConfStageDTO inFlowConfStageDTO) {
		int outputVo = getService().deleteByPk(inFlowConfStageDTO);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/stage", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody FlowConfStageDTO inFlowConfStageDTO) {
		int outputVo = getService().updateByPk(inFlowConfStageDTO);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/stage", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertFlowConfStage(@RequestBody FlowConfStageDTO inFlowConfStageDTO) {
		// A null or blank stageId gets a generated short UUID before the insert. A supplied id is
		// kept as it is, and this single insert does not set stageOrder.
		if(StringUtils.isBlank(inFlowConfStageDTO.getStageId())){
			inFlowConfStageDTO.setStageId(UUIDUtil.getShortUUID());
		}
		int outputVo = getService().insert(inFlowConfStageDTO);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/stage/saveStage", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> saveStage(@RequestBody List<FlowConfStageDTO> input) {
		// output adds up the int results of every insert or update. A null or empty list returns 0
		// without calling the service.
		int output = 0;
		if(CollectionUtils.isNotEmpty(input)){
			for (int i = 0; i < input.size(); i++) {
				//环节
				FlowConfStageDTO stage = input.get(i);
				// setUserInfoToVO receives the whole input list on every pass, not just the
				// current stage.
				setUserInfoToVO(input);
				// A stage's position in the request body becomes its stageOrder, starting at 1.
				// For a body of [A, B, C], A is saved as 1, B as 2 and C as 3.
				stage.setStageOrder(i + 1);
				if (StringUtils.isBlank(stage.getStageId())) {
					stage.setStageId(UUIDUtil.getShortUUID());
					output += getService().insert(stage);
				} else {
					//如果更新不到数据则新增该环节
					int re = getService().updateByPk(stage);
					// When an update on an existing stageId affects 0 rows, the stage is inserted
					// under that same id. A client-supplied id therefore creates the stage instead
					// of being dropped.
					if(re == 0){
						output += getService().insert(stage);
					} else {
						output += re;
					}
				}
			}
		}
		return getResponseData(output);
	}

}
