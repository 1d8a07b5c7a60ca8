/*
 * Maps endpoints for S_CHECK_SCHEME records under /api/s/check/, following the same pattern as the
 * rule controller: list, key lookup, delete, update and create. Update and create stamp the
 * caller's user info, then take the modify or create user from the login user id and the time from
 * CurrentDateUtil.getTodayDateEx2 before delegating. Reads and deletes pass through unchanged. The
 * executor controller's run endpoint later loads these schemes through the same service by
 * schemeNo.
 */
package com.lorrevo.allinflow.quality.console.web.controller.api;

import com.lorrevo.allinflow.quality.console.facade.dto.SCheckSchemeDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckSchemeService;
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
public class SCheckSchemeController extends BaseController<SCheckSchemeDTO, SCheckSchemeService> {

	/**
	* S_CHECK_SCHEME 查询
	* @param sCheckSchemeDTO
	*/
	@RequestMapping(value = "/api/s/check/schemes", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<SCheckSchemeDTO>>  querySCheckSchemeAll(SCheckSchemeDTO sCheckSchemeDTO){
		// The DTO is bound from request parameters, not a JSON body, because it has no
		// @RequestBody.
		List<SCheckSchemeDTO> outputVo = getService().queryListByPage(sCheckSchemeDTO);
		return getResponseData(outputVo);
	}

	/**
	* 主键查询S_CHECK_SCHEME
	* @param schemeNo
	*/
	@RequestMapping(value = "/api/s/check/scheme/{schemeNo}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<SCheckSchemeDTO> queryByPk(@PathVariable("schemeNo") String schemeNo){
		SCheckSchemeDTO inVo = new SCheckSchemeDTO();
		// schemeNo is the only key set, matching how the run endpoint loads a scheme before
		// executing it.
		inVo.setSchemeNo(schemeNo);
		SCheckSchemeDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}

	/**
	* 删除S_CHECK_SCHEME
	* @param inSCheckSchemeVo
	*/
	@RequestMapping(value = "/api/s/check/scheme", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody SCheckSchemeDTO inSCheckSchemeVo){
		// Delete forwards the body unchanged and stamps no user info.
		int outputVo = getService().deleteByPk(inSCheckSchemeVo);
		return getResponseData(outputVo);
	}

	/**
	* 更新S_CHECK_SCHEME
	* @param inSCheckSchemeVo
	*/
	@RequestMapping(value = "/api/s/check/scheme", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody SCheckSchemeDTO inSCheckSchemeVo){
		// User info must be stamped first, because the modify user is copied from getLoginUserId
		// on the next line.
		setUserInfoToVO(inSCheckSchemeVo);
		inSCheckSchemeVo.setLastModifyUser(inSCheckSchemeVo.getLoginUserId());
		// Any lastModifyTime supplied in the body is replaced with the value from
		// CurrentDateUtil.getTodayDateEx2.
		inSCheckSchemeVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
		int outputVo = getService().updateByPk(inSCheckSchemeVo);
		return getResponseData(outputVo);
	}

	/**
	* 创建S_CHECK_SCHEME
	* @param inSCheckSchemeVo
	*/
	@RequestMapping(value = "/api/s/check/scheme", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertSCheckScheme(@RequestBody SCheckSchemeDTO inSCheckSchemeVo){
		setUserInfoToVO(inSCheckSchemeVo);
		inSCheckSchemeVo.setCreateUser(inSCheckSchemeVo.getLoginUserId());
		// createTime is always overwritten here, so a client cannot set it on create.
		inSCheckSchemeVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
		int outputVo = getService().insert(inSCheckSchemeVo);
		return getResponseData(outputVo);
	}

}
