/*
 * Exposes create, read, update and delete HTTP endpoints for locale configuration records. Each
 * handler builds or receives a FlowConfLocaleDTO, passes it to the FlowConfLocaleService returned
 * by getService(), and wraps the service result with getResponseData. The list query binds from
 * request parameters, the single lookup reads localeId from the path, and delete, update and
 * insert read a JSON body.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowConfLocaleService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfLocaleDTO;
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
 * 应用区域信息控制层
 *
 */
@RestController
@RequestMapping("/")
public class FlowConfLocaleController extends
		BaseController<FlowConfLocaleDTO, FlowConfLocaleService> {

	/**
	 * 分页查询信息
	 *
	 * @param inputVo 输入对象
	 * @return 通用信息发送对象
	 */
	@RequestMapping(value = "/api/flow/conf/locales", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<FlowConfLocaleDTO>> queryFlowConfLocaleAll(FlowConfLocaleDTO inputVo) {
		// The DTO has no @RequestBody, so Spring fills it from query or form parameters rather
		// than from a JSON body; a JSON payload posted here leaves its fields unset.
		List<FlowConfLocaleDTO> outputVo = getService().queryListByPage(inputVo);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/locale/{localeId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<FlowConfLocaleDTO> queryByPk(@PathVariable("localeId") String localeId) {
		// Only localeId is set on a fresh DTO, so the service receives that key and nothing else
		// to look the record up by.
		FlowConfLocaleDTO inVo = new FlowConfLocaleDTO();
		inVo.setLocaleId(localeId);
		FlowConfLocaleDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/locale", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody FlowConfLocaleDTO inFlowConfLocaleDTO) {
		// The int from the service is passed back as the payload without any check here, so a
		// result of 0 reaches the caller unchanged.
		int outputVo = getService().deleteByPk(inFlowConfLocaleDTO);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/locale", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody FlowConfLocaleDTO inFlowConfLocaleDTO) {
		int outputVo = getService().updateByPk(inFlowConfLocaleDTO);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/api/flow/conf/locale", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertFlowConfLocale(@RequestBody FlowConfLocaleDTO inFlowConfLocaleDTO) {
		int outputVo = getService().insert(inFlowConfLocaleDTO);
		return getResponseData(outputVo);
	}
}
