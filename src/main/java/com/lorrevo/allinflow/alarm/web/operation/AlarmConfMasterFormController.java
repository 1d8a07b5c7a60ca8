/*
 * Offers insert, update, single lookup, delete and paged list endpoints for alarm configuration
 * records under /api/AlarmConfMasterForm, each a POST with the DTO as JSON body. Every handler
 * takes the same three steps. First setUserInfoToVO from the base controller is applied to the
 * request DTO. Then the matching method of the AlarmConfMasterFormService that getService returns
 * runs with that DTO. Finally getResponseData wraps the result in a ResponseData.
 */
package com.lorrevo.allinflow.alarm.web.operation;

import com.lorrevo.allinflow.alarm.facade.operation.AlarmConfMasterFormService;
import com.lorrevo.allinflow.alarm.facade.operation.dto.AlarmConfMasterFormDTO;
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
public class AlarmConfMasterFormController extends BaseController<AlarmConfMasterFormDTO, AlarmConfMasterFormService> {

	/**
	 *
	 * 新增报警配置信息
	 *
	 * @param alarmConfMasterForm
	 * @return
	 */
	@RequestMapping(value = "/api/AlarmConfMasterForm/insertSingle", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertSingle(@RequestBody AlarmConfMasterFormDTO alarmConfMasterForm) {
		// This runs before the service call in every handler, so the DTO the service receives
		// already carries what the base controller adds for the current user.
		setUserInfoToVO(alarmConfMasterForm);
		// The int is whatever count the service reports and is passed on unchanged.
		int output = getService().insertSingle(alarmConfMasterForm);
		return getResponseData(output);
	}

	/**
	 * 根据主键更新报警配置信息
	 * @param alarmConfMasterForm
	 */
	@RequestMapping(value = "/api/AlarmConfMasterForm/updateByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody AlarmConfMasterFormDTO alarmConfMasterForm) {
		setUserInfoToVO(alarmConfMasterForm);
		int output = getService().updateByPk(alarmConfMasterForm);
		return getResponseData(output);
	}
	/**
	 * 根据主键查询
	 *
	 * @param alarmConfMasterForm
	 */
	@RequestMapping(value = "/api/AlarmConfMasterForm/queryByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<AlarmConfMasterFormDTO> queryByPk(@RequestBody AlarmConfMasterFormDTO alarmConfMasterForm) {
		setUserInfoToVO(alarmConfMasterForm);
		// The request DTO is reused as the key carrier, and whatever record the service returns is
		// wrapped as is.
		AlarmConfMasterFormDTO output = getService().queryByPk(alarmConfMasterForm);
		return getResponseData(output);
	}

	/**
	 * 根据主键删除
	 * @param alarmConfMasterForm
	 */
	@RequestMapping(value = "/api/AlarmConfMasterForm/deleteByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody AlarmConfMasterFormDTO alarmConfMasterForm) {
		setUserInfoToVO(alarmConfMasterForm);
		int output = getService().deleteByPk(alarmConfMasterForm);
		return getResponseData(output);
	}

	/**
	 * 分页查询
	 *
	 * @param alarmConfMasterForm
	 */
	@RequestMapping(value = "/api/AlarmConfMasterForm/queryList", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<AlarmConfMasterFormDTO>> queryList(@RequestBody AlarmConfMasterFormDTO alarmConfMasterForm) {
		setUserInfoToVO(alarmConfMasterForm);
		// Although the endpoint is named queryList, it calls the service's queryListByPage rather
		// than a plain list query.
		List<AlarmConfMasterFormDTO> output = getService().queryListByPage(alarmConfMasterForm);
		return getResponseData(output);
	}
}
