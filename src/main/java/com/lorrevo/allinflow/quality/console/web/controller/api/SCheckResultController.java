/*
 * Maps query, lookup, delete, update and create endpoints for S_CHECK_RESULT records under
 * /api/s/check/, plus a delete-by-condition route under /client/. Every handler builds or receives
 * an SCheckResultDTO, calls the matching method on the inherited service, and returns the result.
 * Unlike the rule and scheme controllers, no handler in this class stamps user info or audit
 * fields.
 */
package com.lorrevo.allinflow.quality.console.web.controller.api;

import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultService;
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
public class SCheckResultController extends BaseController<SCheckResultDTO, SCheckResultService> {

	/**
	* S_CHECK_RESULT 查询
	* @param sCheckResultDTO
	*/
	@RequestMapping(value = "/api/s/check/results", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<SCheckResultDTO>>  querySCheckResultAll(SCheckResultDTO sCheckResultDTO){
		// The DTO has no @RequestBody, so Spring binds it from request parameters such as the
		// query string or form fields, not from a JSON body.
		List<SCheckResultDTO> outputVo = getService().queryListByPage(sCheckResultDTO);
		return getResponseData(outputVo);
	}

    /**
     * S_CHECK_RESULT 查询
     * @param sCheckResultDTO
     */
    @RequestMapping(value = "/api/s/check/recently/results", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SCheckResultDTO>>  queryRecentlySerialNoByPage(SCheckResultDTO sCheckResultDTO){
        // Binds its DTO the same way as the list endpoint above and delegates to
        // queryRecentlySerialNoByPage.
        List<SCheckResultDTO> outputVo = getService().queryRecentlySerialNoByPage(sCheckResultDTO);
        return getResponseData(outputVo);
    }

	/**
	* 主键查询S_CHECK_RESULT
	* @param serialNo ruleId
	*/
	@RequestMapping(value = "/api/s/check/result/{serialNo}/{ruleId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<SCheckResultDTO> queryByPk(@PathVariable("serialNo") String serialNo,@PathVariable("ruleId") String ruleId){
		// The key has two parts: /api/s/check/result/X/R1 looks up the row with serialNo X and
		// ruleId R1.
		SCheckResultDTO inVo = new SCheckResultDTO();
		inVo.setSerialNo(serialNo);
		inVo.setRuleId(ruleId);
		SCheckResultDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}

	/**
	* 删除S_CHECK_RESULT
	* @param inSCheckResultVo
	*/
	@RequestMapping(value = "/api/s/check/result", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody SCheckResultDTO inSCheckResultVo){
		// Delete, update and create share the path /api/s/check/result and are told apart only by
		// HTTP method: DELETE, PUT and POST.
		int outputVo = getService().deleteByPk(inSCheckResultVo);
		return getResponseData(outputVo);
	}

	/**
	* 更新S_CHECK_RESULT
	* @param inSCheckResultVo
	*/
	@RequestMapping(value = "/api/s/check/result", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody SCheckResultDTO inSCheckResultVo){
		// The JSON body goes to updateByPk unchanged, and the service's int result is wrapped as
		// the payload.
		int outputVo = getService().updateByPk(inSCheckResultVo);
		return getResponseData(outputVo);
	}

	/**
	* 创建S_CHECK_RESULT
	* @param inSCheckResultVo
	*/
	@RequestMapping(value = "/api/s/check/result", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertSCheckResult(@RequestBody SCheckResultDTO inSCheckResultVo){
		int outputVo = getService().insert(inSCheckResultVo);
		return getResponseData(outputVo);
	}

	/**
	* 按条件删除S_CHECK_RESULT
	* @param param
	*/
	@RequestMapping(value = "/client/SCheckResultService/deleteByCond", method = RequestMethod.POST)
	@ResponseBody
	public Integer deleteByCond(@RequestBody SCheckResultDTO param){
		// Returns the raw Integer from deleteByCond without a ResponseData wrapper, so callers of
		// this /client/ route receive the bare value.
		return getService().deleteByCond(param);
	}

}
