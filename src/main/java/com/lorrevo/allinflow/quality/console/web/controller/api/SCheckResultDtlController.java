/*
 * Maps query, primary-key lookup, delete, update and create endpoints for S_CHECK_RESULT_DTL rows
 * under /api/s/check/result/dtl. Each handler passes its DTO to the inherited service and wraps
 * the outcome with getResponseData. No user info is stamped on any request in this class.
 */
package com.lorrevo.allinflow.quality.console.web.controller.api;

import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDtlDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDtlService;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class SCheckResultDtlController extends BaseController<SCheckResultDtlDTO, SCheckResultDtlService> {

	/**
	* S_CHECK_RESULT_DTL 查询
	* @param sCheckResultDtlDTO
	*/
	@RequestMapping(value = "/api/s/check/result/dtls", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<SCheckResultDtlDTO>>  querySCheckResultDtlAll(SCheckResultDtlDTO sCheckResultDtlDTO){
		// Filter fields arrive as request parameters rather than a JSON body, because this DTO
		// parameter has no @RequestBody.
		List<SCheckResultDtlDTO> outputVo = getService().queryListByPage(sCheckResultDtlDTO);
		return getResponseData(outputVo);
	}

	/**
	* 主键查询S_CHECK_RESULT_DTL
	* @param dtlId
	*/
	@RequestMapping(value = "/api/s/check/result/dtl/{dtlId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<SCheckResultDtlDTO> queryByPk(@PathVariable("dtlId") String dtlId){
		// Only dtlId is set on the lookup DTO, so that value alone identifies the row.
		SCheckResultDtlDTO inVo = new SCheckResultDtlDTO();
		inVo.setDtlId(dtlId);
		SCheckResultDtlDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}

	/**
	* 删除S_CHECK_RESULT_DTL
	* @param inSCheckResultDtlVo
	*/
	@RequestMapping(value = "/api/s/check/result/dtl", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody SCheckResultDtlDTO inSCheckResultDtlVo){
		// Delete, update and create share one path and are told apart by DELETE, PUT and POST.
		// Each sends the whole JSON body to the service and returns its int result.
		int outputVo = getService().deleteByPk(inSCheckResultDtlVo);
		return getResponseData(outputVo);
	}

	/**
	* 更新S_CHECK_RESULT_DTL
	* @param inSCheckResultDtlVo
	*/
	@RequestMapping(value = "/api/s/check/result/dtl", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody SCheckResultDtlDTO inSCheckResultDtlVo){
		int outputVo = getService().updateByPk(inSCheckResultDtlVo);
		return getResponseData(outputVo);
	}

	/**
	* 创建S_CHECK_RESULT_DTL
	* @param inSCheckResultDtlVo
	*/
	@RequestMapping(value = "/api/s/check/result/dtl", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertSCheckResultDtl(@RequestBody SCheckResultDtlDTO inSCheckResultDtlVo){
		// Create passes the body to insert with no audit fields filled in here.
		int outputVo = getService().insert(inSCheckResultDtlVo);
		return getResponseData(outputVo);
	}

}
