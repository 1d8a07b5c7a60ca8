/*
 * Serves the REST endpoints for software job definitions. Each handler hands a PaasTaskSoftopsDTO
 * to the service from getService() and returns the outcome wrapped by getResponseData. Lookups are
 * keyed by task id, and delete passes the body straight through. Writes first apply
 * setUserInfoToVO, then copy the login user id and the current time into the audit fields before
 * calling the service. Insert generates an id only when the body leaves the task id blank.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskSoftopsService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskSoftopsDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 软件作业定义表控制类
 */
@RestController
@RequestMapping("/")
public class PaasTaskSoftopsController extends
        BaseController<PaasTaskSoftopsDTO, PaasTaskSoftopsService> {

    /**
      * 查询软件作业定义表列表信息
     */
    @RequestMapping(value = "/api/paas/task/softopss", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData< List<PaasTaskSoftopsDTO> > queryPaasTaskSoftopsAll(PaasTaskSoftopsDTO paasTaskSoftopsDTO) {
        // No @RequestBody here: the DTO is filled from request parameters, so paging and filter
        // fields must be sent as query or form values.
        List<PaasTaskSoftopsDTO> outputVo = getService().queryListByPage(paasTaskSoftopsDTO);
        return getResponseData(outputVo);
    }


    /**
     *查询软件作业定义表信息
     */
    @RequestMapping(value = "/api/paas/task/softops/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskSoftopsDTO> queryByPk(@PathVariable("taskId") String taskId) {
        // Only the path's task id is set on the lookup DTO before the service is queried.
        PaasTaskSoftopsDTO inVo = new PaasTaskSoftopsDTO();
        inVo.setTaskId(taskId);
        PaasTaskSoftopsDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
    
    /**
     *删除软件作业定义表信息
     */
	@RequestMapping(value = "/api/paas/task/softops", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskSoftopsDTO inPaasTaskSoftopsDTO) {
		// The whole JSON body is forwarded as the key holder, and the reply carries the int the
		// service returns.
		int outputVo = getService().deleteByPk(inPaasTaskSoftopsDTO);
		return getResponseData(outputVo);
	}
    
    /**
     *更新软件作业定义表信息
    */
    @RequestMapping(value = "/api/paas/task/softops", method = RequestMethod.PUT)
    @ResponseBody
	public ResponseData<String> updateByPk(@RequestBody PaasTaskSoftopsDTO inPaasTaskSoftopsDTO) {
		// This call comes first because the next line reads getLoginUserId from the same DTO.
		setUserInfoToVO(inPaasTaskSoftopsDTO);
		inPaasTaskSoftopsDTO.setLastUpdateUser(inPaasTaskSoftopsDTO.getLoginUserId());
		inPaasTaskSoftopsDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
		// The reply does not use the update's result; it returns the task id supplied in the
		// request body.
		getService().updateByPk(inPaasTaskSoftopsDTO);
		return getResponseData(inPaasTaskSoftopsDTO.getTaskId());
	}
    	
    /**
     *新增软件作业定义表信息
    */
    @RequestMapping(value = "/api/paas/task/softops", method = RequestMethod.POST)
    @ResponseBody
	public ResponseData<String> insertPaasTaskSoftops(@RequestBody PaasTaskSoftopsDTO inPaasTaskSoftopsDTO) {
		setUserInfoToVO(inPaasTaskSoftopsDTO);
		inPaasTaskSoftopsDTO.setCreateUser(inPaasTaskSoftopsDTO.getLoginUserId());
		inPaasTaskSoftopsDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
		inPaasTaskSoftopsDTO.setLastUpdateUser(inPaasTaskSoftopsDTO.getLoginUserId());
		// Copying the create time gives the new record equal create and last-update stamps.
		inPaasTaskSoftopsDTO.setLastUpdateTime(inPaasTaskSoftopsDTO.getCreateTime());
		// isBlank treats null, "" and "  " alike, and each gets a fresh short UUID. Any
		// caller-supplied id is left as is and is the value returned below.
		if(StringUtils.isBlank(inPaasTaskSoftopsDTO.getTaskId())){
			inPaasTaskSoftopsDTO.setTaskId(UUIDUtil.getShortUUID());
		}
		getService().insert(inPaasTaskSoftopsDTO);
		return getResponseData(inPaasTaskSoftopsDTO.getTaskId());
	}
    
}
