/*
 * Exposes insert, update, primary-key lookup, delete and paged list operations for
 * HdConfMasterFormDTO records as POST endpoints under /api/HdConfMasterForm/. Each handler takes
 * the same three steps. It stamps the logged-in user's info onto the request body with
 * setUserInfoToVO, passes that body to the service returned by getService(), and wraps the service
 * result with getResponseData. The service type comes from the BaseController generic parameters,
 * so this class declares no fields of its own.
 */
package com.lorrevo.allinflow.hd.web.operation;

import com.lorrevo.allinflow.hd.facade.operation.HdConfMasterFormService;
import com.lorrevo.allinflow.hd.facade.operation.dto.HdConfMasterFormDTO;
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
public class HdConfMasterFormController extends BaseController<HdConfMasterFormDTO, HdConfMasterFormService> {

	/**
	* 新增
	* @param hdConfMasterFormDTO
	*/
	@RequestMapping(value = "/api/HdConfMasterForm/insertSingle", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer>  insertSingle(@RequestBody HdConfMasterFormDTO hdConfMasterFormDTO){
		// The caller's user info is stamped on the DTO before the service call, so it goes along
		// with the record into the insert.
		setUserInfoToVO(hdConfMasterFormDTO);
		// The int returned by the service is passed through unchanged as the response payload.
		int outputVo = getService().insertSingle(hdConfMasterFormDTO);
		return getResponseData(outputVo);
	}

	/**
	* 更新
	* @param hdConfMasterFormDTO
	*/
	@RequestMapping(value = "/api/HdConfMasterForm/updateByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody HdConfMasterFormDTO hdConfMasterFormDTO){
		setUserInfoToVO(hdConfMasterFormDTO);
		int outputVo = getService().updateByPk(hdConfMasterFormDTO);
		return getResponseData(outputVo);
	}

	/**
	* 主键查询
	* @param hdConfMasterFormDTO
	*/
	@RequestMapping(value = "/api/HdConfMasterForm/queryByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<HdConfMasterFormDTO> queryByPk(@RequestBody HdConfMasterFormDTO hdConfMasterFormDTO){
		// Even this read-only lookup stamps user info first, so the service receives the same kind
		// of DTO on every route.
		setUserInfoToVO(hdConfMasterFormDTO);
		HdConfMasterFormDTO outputVo = getService().queryByPk(hdConfMasterFormDTO);
		return getResponseData(outputVo);
	}

	/**
	* 删除
	* @param hdConfMasterFormDTO
	*/
	@RequestMapping(value = "/api/HdConfMasterForm/deleteByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody HdConfMasterFormDTO hdConfMasterFormDTO){
		setUserInfoToVO(hdConfMasterFormDTO);
		int outputVo = getService().deleteByPk(hdConfMasterFormDTO);
		return getResponseData(outputVo);
	}

	/**
	* 按条件分页查询
	* @param hdConfMasterFormDTO
	*/
	@RequestMapping(value = "/api/HdConfMasterForm/queryList", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<HdConfMasterFormDTO>>  queryList(@RequestBody HdConfMasterFormDTO hdConfMasterFormDTO){
		setUserInfoToVO(hdConfMasterFormDTO);
		// The endpoint is named queryList but calls queryListByPage with the request body as its
		// only argument, so any filter and page settings must arrive in that body.
		List<HdConfMasterFormDTO> outputVo = getService().queryListByPage(hdConfMasterFormDTO);
		return getResponseData(outputVo);
	}



}
