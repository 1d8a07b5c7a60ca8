/*
 * Serves the REST endpoints for scheduled task templates, keyed by task type. Handlers pass
 * PaasTaskTemplateDTO objects to the service from getService() and wrap the results with
 * getResponseData. Two list endpoints bind filters from request parameters: one calls the paged
 * query and one calls queryList. Update and insert forward the request body unchanged and return
 * the service's int. No user info, timestamps or key are filled in here, so the task type is
 * whatever the body carries.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskTemplateService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskTemplateDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 计划任务模板表控制类
 */
@RestController
@RequestMapping("/")
public class PaasTaskTemplateController extends
        BaseController<PaasTaskTemplateDTO, PaasTaskTemplateService> {

    /**
      * 查询计划任务模板表列表信息
     */
    @RequestMapping(value = "/api/paas/task/templates", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData< List<PaasTaskTemplateDTO> > queryPaasTaskTemplateAll(PaasTaskTemplateDTO paasTaskTemplateDTO) {
        // Bound from request parameters rather than a JSON body; this endpoint uses
        // queryListByPage, while /templates/list uses queryList.
        List<PaasTaskTemplateDTO> outputVo = getService().queryListByPage(paasTaskTemplateDTO);
        return getResponseData(outputVo);
    }

    /**
     * 查询计划任务模板列表信息
     */
    @RequestMapping(value = "/api/paas/task/templates/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData< List<PaasTaskTemplateDTO> > queryList(PaasTaskTemplateDTO paasTaskTemplateDTO) {
        // Uses the same parameter binding as the paged endpoint but calls the service's queryList
        // instead of queryListByPage.
        List<PaasTaskTemplateDTO> outputVo = getService().queryList(paasTaskTemplateDTO);
        return getResponseData(outputVo);
    }

    /**
     *查询计划任务模板表信息
     */
    @RequestMapping(value = "/api/paas/task/template/{taskType}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskTemplateDTO> queryByPk(@PathVariable("taskType") String taskType) {
        // Templates are looked up by task type, so only that field from the path is set on the
        // lookup DTO.
        PaasTaskTemplateDTO inVo = new PaasTaskTemplateDTO();
        inVo.setTaskType(taskType);
        PaasTaskTemplateDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
    
    /**
     *删除计划任务模板表信息
     */
	@RequestMapping(value = "/api/paas/task/template", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskTemplateDTO inPaasTaskTemplateDTO) {
		// The body is passed as is, and the service's int result becomes the response payload.
		int outputVo = getService().deleteByPk(inPaasTaskTemplateDTO);
		return getResponseData(outputVo);
	}
    
    /**
     *更新计划任务模板表信息
    */
    @RequestMapping(value = "/api/paas/task/template", method = RequestMethod.PUT)
    @ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody PaasTaskTemplateDTO inPaasTaskTemplateDTO) {
		// The body reaches the service without any audit fields being set, unlike the job
		// controllers.
		int outputVo = getService().updateByPk(inPaasTaskTemplateDTO);
		return getResponseData(outputVo);
	}
    	
    /**
     *新增计划任务模板表信息
    */
    @RequestMapping(value = "/api/paas/task/template", method = RequestMethod.POST)
    @ResponseBody
	public ResponseData<Integer> insertPaasTaskTemplate(@RequestBody PaasTaskTemplateDTO inPaasTaskTemplateDTO) {
    	// The reply carries the service's int result rather than a key, since no key is generated
    	// here.
    	int outputVo = getService().insert(inPaasTaskTemplateDTO);
		return getResponseData(outputVo);
	}
    
}
