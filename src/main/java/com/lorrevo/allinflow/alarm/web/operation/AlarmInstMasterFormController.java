/*
 * Offers insert, update, single lookup, delete and paged list endpoints for alarm operation
 * records under /api/AlarmInstMasterForm, all POST with a JSON body. Each handler applies
 * setUserInfoToVO to the incoming DTO and then calls the same-named method of
 * AlarmInstMasterFormService, except queryList, which uses queryListByPage. getResponseData then
 * wraps the result. The shape matches the configuration controller, but the paths and the DTO and
 * service types differ.
 */
package com.lorrevo.allinflow.alarm.web.operation;

import com.lorrevo.allinflow.alarm.facade.operation.AlarmInstMasterFormService;
import com.lorrevo.allinflow.alarm.facade.operation.dto.AlarmInstMasterFormDTO;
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
public class AlarmInstMasterFormController extends BaseController<AlarmInstMasterFormDTO, AlarmInstMasterFormService> {

	/**
	 *
	 * 新增报警运营数据
	 *
	 * @param alarmInstMasterForm
	 * @return
	 */
	@RequestMapping(value = "/api/AlarmInstMasterForm/insertSingle", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertSingle(@RequestBody AlarmInstMasterFormDTO alarmInstMasterForm) {
		// User info is applied before the service call so that the inserted record is built from
		// the enriched DTO.
		setUserInfoToVO(alarmInstMasterForm);
		int output = getService().insertSingle(alarmInstMasterForm);
		// The service's int result is wrapped without any check, so a count of zero still comes
		// back as an ordinary response.
		return getResponseData(output);
	}

	/**
	 * 根据主键更新报警运营数据
	 * @param alarmInstMasterForm
	 */
	@RequestMapping(value = "/api/AlarmInstMasterForm/updateByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody AlarmInstMasterFormDTO alarmInstMasterForm) {
		setUserInfoToVO(alarmInstMasterForm);
		int output = getService().updateByPk(alarmInstMasterForm);
		return getResponseData(output);
	}
	/**
	 * 根据主键查询
	 *
	 * @param alarmInstMasterForm
	 */
	@RequestMapping(value = "/api/AlarmInstMasterForm/queryByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<AlarmInstMasterFormDTO> queryByPk(@RequestBody AlarmInstMasterFormDTO alarmInstMasterForm) {
		setUserInfoToVO(alarmInstMasterForm);
		// The same DTO type carries the key in and the found record out.
		AlarmInstMasterFormDTO output = getService().queryByPk(alarmInstMasterForm);
		return getResponseData(output);
	}

	/**
	 * 根据主键删除
	 * @param alarmInstMasterForm
	 */
	@RequestMapping(value = "/api/AlarmInstMasterForm/deleteByPk", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody AlarmInstMasterFormDTO alarmInstMasterForm) {
		setUserInfoToVO(alarmInstMasterForm);
		// Delete also goes through setUserInfoToVO first, the same as every other handler here.
		int output = getService().deleteByPk(alarmInstMasterForm);
		return getResponseData(output);
	}

	/**
	 * 分页查询
	 *
	 * @param alarmInstMasterForm
	 */
	@RequestMapping(value = "/api/AlarmInstMasterForm/queryList", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<AlarmInstMasterFormDTO>> queryList(@RequestBody AlarmInstMasterFormDTO alarmInstMasterForm) {
		setUserInfoToVO(alarmInstMasterForm);
		// The paged service method gets the whole request DTO as its filter.
		List<AlarmInstMasterFormDTO> output = getService().queryListByPage(alarmInstMasterForm);
		return getResponseData(output);
	}
}
