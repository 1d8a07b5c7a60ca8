/*
 * Serves the REST endpoints for report push job definitions. Each handler passes a
 * PaasTaskRptgenDTO to the service from getService() and wraps the result with getResponseData.
 * Reads are a filtered list and a lookup by task id, and delete forwards the request body
 * unchanged. Update and insert first run setUserInfoToVO on the incoming DTO, then fill the audit
 * user and time fields from its login user id. Insert also generates a task id when the caller
 * sends none.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskRptgenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskRptgenDTO;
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
 * 报表推送作业定义表控制类
 */
@RestController
@RequestMapping("/")
public class PaasTaskRptgenController extends
        BaseController<PaasTaskRptgenDTO, PaasTaskRptgenService> {

    /**
      * 查询报表推送作业定义表列表信息
     */
    @RequestMapping(value = "/api/paas/task/rptgens", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData< List<PaasTaskRptgenDTO> > queryPaasTaskRptgenAll(PaasTaskRptgenDTO paasTaskRptgenDTO) {
        // With no @RequestBody, Spring binds this DTO from request parameters, not a JSON body, so
        // filter and paging values arrive as query or form fields even though the method is POST.
        List<PaasTaskRptgenDTO> outputVo = getService().queryListByPage(paasTaskRptgenDTO);
        return getResponseData(outputVo);
    }


    /**
     *查询报表推送作业定义表信息
     */
    @RequestMapping(value = "/api/paas/task/rptgen/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskRptgenDTO> queryByPk(@PathVariable("taskId") String taskId) {
        // The lookup DTO carries only the task id taken from the path; every other field stays
        // unset.
        PaasTaskRptgenDTO inVo = new PaasTaskRptgenDTO();
        inVo.setTaskId(taskId);
        PaasTaskRptgenDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
    
    /**
     *删除报表推送作业定义表信息
     */
	@RequestMapping(value = "/api/paas/task/rptgen", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskRptgenDTO inPaasTaskRptgenDTO) {
		int outputVo = getService().deleteByPk(inPaasTaskRptgenDTO);
		return getResponseData(outputVo);
	}
    
    /**
     *更新报表推送作业定义表信息
    */
    @RequestMapping(value = "/api/paas/task/rptgen", method = RequestMethod.PUT)
    @ResponseBody
	public ResponseData<String> updateByPk(@RequestBody PaasTaskRptgenDTO inPaasTaskRptgenDTO) {
		// setUserInfoToVO runs before the audit fields because they read getLoginUserId from this
		// same DTO.
		setUserInfoToVO(inPaasTaskRptgenDTO);
		inPaasTaskRptgenDTO.setLastUpdateUser(inPaasTaskRptgenDTO.getLoginUserId());
		inPaasTaskRptgenDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
		// The service's return value is ignored; the reply echoes the task id sent in the body.
		getService().updateByPk(inPaasTaskRptgenDTO);
		return getResponseData(inPaasTaskRptgenDTO.getTaskId());
	}
    	
    /**
     *新增报表推送作业定义表信息
    */
    @RequestMapping(value = "/api/paas/task/rptgen", method = RequestMethod.POST)
    @ResponseBody
	public ResponseData<String> insertPaasTaskRptgen(@RequestBody PaasTaskRptgenDTO inPaasTaskRptgenDTO) {
		setUserInfoToVO(inPaasTaskRptgenDTO);
		inPaasTaskRptgenDTO.setCreateUser(inPaasTaskRptgenDTO.getLoginUserId());
		inPaasTaskRptgenDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
		inPaasTaskRptgenDTO.setLastUpdateUser(inPaasTaskRptgenDTO.getLoginUserId());
		// Reusing the create time instead of reading the clock again keeps both stamps identical
		// on a new record.
		inPaasTaskRptgenDTO.setLastUpdateTime(inPaasTaskRptgenDTO.getCreateTime());
		// A null, empty or whitespace-only id counts as blank and is replaced with a generated
		// short UUID. A non-blank id such as "job01" is kept, so the reply returns whichever id
		// was passed to insert.
		if(StringUtils.isBlank(inPaasTaskRptgenDTO.getTaskId())){
			inPaasTaskRptgenDTO.setTaskId(UUIDUtil.getShortUUID());
		}
		getService().insert(inPaasTaskRptgenDTO);
		return getResponseData(inPaasTaskRptgenDTO.getTaskId());
	}
    
}
