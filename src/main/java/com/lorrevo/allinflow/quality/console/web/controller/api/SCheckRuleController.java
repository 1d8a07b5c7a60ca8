/*
 * Maps endpoints for S_CHECK_RULE records under /api/s/check/. Reads and deletes pass straight
 * through to the inherited service. Update and create first stamp the caller's user info on the
 * body, then copy the login user id and the current date into the audit fields before delegating.
 */
package com.lorrevo.allinflow.quality.console.web.controller.api;

import com.lorrevo.allinflow.quality.console.facade.dto.SCheckRuleDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckRuleService;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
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
public class SCheckRuleController extends BaseController<SCheckRuleDTO, SCheckRuleService> {

	/**
	* S_CHECK_RULE 查询
	* @param sCheckRuleDTO
	*/
	@RequestMapping(value = "/api/s/check/rules", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<SCheckRuleDTO>>  querySCheckRuleAll(SCheckRuleDTO sCheckRuleDTO){
		// The DTO is bound from request parameters because it lacks @RequestBody.
		List<SCheckRuleDTO> outputVo = getService().queryListByPage(sCheckRuleDTO);
		return getResponseData(outputVo);
	}

	/**
	* 主键查询S_CHECK_RULE
	* @param ruleId
	*/
	@RequestMapping(value = "/api/s/check/rule/{ruleId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<SCheckRuleDTO> queryByPk(@PathVariable("ruleId") String ruleId){
		SCheckRuleDTO inVo = new SCheckRuleDTO();
		// Only ruleId is set, so the lookup matches on that key alone.
		inVo.setRuleId(ruleId);
		SCheckRuleDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}

	/**
	* 删除S_CHECK_RULE
	* @param inSCheckRuleVo
	*/
	@RequestMapping(value = "/api/s/check/rule", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody SCheckRuleDTO inSCheckRuleVo){
		// Delete forwards the JSON body without stamping user info, unlike update and create.
		int outputVo = getService().deleteByPk(inSCheckRuleVo);
		return getResponseData(outputVo);
	}

	/**
	* 更新S_CHECK_RULE
	* @param inSCheckRuleVo
	*/
	@RequestMapping(value = "/api/s/check/rule", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody SCheckRuleDTO inSCheckRuleVo){
		// setUserInfoToVO runs before the audit fields are set, because the next line reads
		// getLoginUserId from this same DTO.
		setUserInfoToVO(inSCheckRuleVo);
		inSCheckRuleVo.setLastModifyUser(inSCheckRuleVo.getLoginUserId());
		// Any lastModifyTime sent by the client is overwritten with the value from
		// CurrentDateUtil.getTodayDateEx2.
		inSCheckRuleVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
		int outputVo = getService().updateByPk(inSCheckRuleVo);
		return getResponseData(outputVo);
	}

	/**
	* 创建S_CHECK_RULE
	* @param inSCheckRuleVo
	*/
	@RequestMapping(value = "/api/s/check/rule", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertSCheckRule(@RequestBody SCheckRuleDTO inSCheckRuleVo){
		setUserInfoToVO(inSCheckRuleVo);
		// Create fills createUser and createTime the same way, and leaves the last-modify fields
		// as they were sent.
		inSCheckRuleVo.setCreateUser(inSCheckRuleVo.getLoginUserId());
		inSCheckRuleVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
		int outputVo = getService().insert(inSCheckRuleVo);
		return getResponseData(outputVo);
	}

}
