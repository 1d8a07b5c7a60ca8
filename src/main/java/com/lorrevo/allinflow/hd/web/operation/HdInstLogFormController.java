/*
 * Provides read-only endpoints for HdInstLogFormDTO records: a primary-key lookup and a paged
 * list, both POST under /api/HdInstLogForm/. Like the other form controller, each handler stamps
 * the caller's user info on the body, delegates to the inherited service and wraps the result with
 * getResponseData. No insert, update or delete routes are mapped here.
 */
package com.lorrevo.allinflow.hd.web.operation;

import com.lorrevo.allinflow.hd.facade.operation.HdInstLogFormService;
import com.lorrevo.allinflow.hd.facade.operation.dto.HdInstLogFormDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class HdInstLogFormController extends BaseController<HdInstLogFormDTO, HdInstLogFormService> {

	/**
	* 主键查询
	* @param hdInstLogFormDTO
	*/
	@RequestMapping(value = "/api/HdInstLogForm/queryByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<HdInstLogFormDTO> queryByPk(@RequestBody HdInstLogFormDTO hdInstLogFormDTO){
		setUserInfoToVO(hdInstLogFormDTO);
		// Whatever queryByPk returns, including null when nothing matches, is handed to
		// getResponseData as is.
		HdInstLogFormDTO outputVo = getService().queryByPk(hdInstLogFormDTO);
		return getResponseData(outputVo);
	}

	/**
	* 按条件分页查询
	* @param hdInstLogFormDTO
	*/
	@RequestMapping(value = "/api/HdInstLogForm/queryList", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<HdInstLogFormDTO>>  queryList(@RequestBody HdInstLogFormDTO hdInstLogFormDTO){
		setUserInfoToVO(hdInstLogFormDTO);
		// Delegates to queryListByPage with the body as its only input, so filters and page
		// settings come from the posted JSON.
		List<HdInstLogFormDTO> outputVo = getService().queryListByPage(hdInstLogFormDTO);
		return getResponseData(outputVo);
	}



}
