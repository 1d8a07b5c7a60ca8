/*
 * Provides REST endpoints to list, fetch, delete, update and create front-end page generation task
 * records. Each one builds or receives a PaasTaskPagegenDTO, calls the service returned by
 * getService(), and wraps the outcome with getResponseData. Update and create stamp user and time
 * audit fields on the DTO before the service sees it. Create also assigns a short UUID as task id
 * when none is supplied.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskPagegenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskPagegenDTO;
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
 * <p>前端自动生成任务信息控制层接口定义 程序控制类</p>
 */
@RestController
@RequestMapping("/")
public class PaasTaskPagegenController extends BaseController<PaasTaskPagegenDTO, PaasTaskPagegenService> {

    /**
     * 自定义查询列表
     * @param paasTaskPagegenDTO
     * @return List<PaasTaskPagegenDTO>
     */
    @RequestMapping(value = "/api/paas/task/pagegens", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskPagegenDTO>> queryPaasTaskPagegenAll(PaasTaskPagegenDTO paasTaskPagegenDTO) {
        // Since the parameter lacks @RequestBody, Spring fills the DTO from request parameters,
        // not from a JSON body.
        List<PaasTaskPagegenDTO> outputVo = getService().queryListByPage(paasTaskPagegenDTO);
        return getResponseData(outputVo);
    }


    /**
     * 通过主键查询前端自动生成任务明细
     * @param taskId
     * @return ResponseData<PaasTaskPagegenDTO>
     */
    @RequestMapping(value = "/api/paas/task/pagegen/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskPagegenDTO> queryByPk(@PathVariable("taskId")  String taskId){
        // The lookup key is a new DTO with only the path taskId set, so other request data cannot
        // influence the query.
        PaasTaskPagegenDTO inVo = new PaasTaskPagegenDTO();
        inVo.setTaskId(taskId);
        PaasTaskPagegenDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
    
    /**
     * 通过主键删除前端自动生成任务明细
     * @param inPaasTaskPagegenDTO
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/paas/task/pagegen", method = RequestMethod.DELETE)
    @ResponseBody
    public  ResponseData<Integer> deleteByPk(@RequestBody PaasTaskPagegenDTO inPaasTaskPagegenDTO){
        // Returns the service's delete count unchanged.
        int outputVo = getService().deleteByPk(inPaasTaskPagegenDTO);
        return getResponseData(outputVo);
    }
    
    /**
     * 通过主键修改前端自动生成任务明细
     * @param inPaasTaskPagegenDTO 领域实体扩展对象
     * @return ResponseData<String>
     */
    @RequestMapping(value = "/api/paas/task/pagegen", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<String> updateByPk(@RequestBody PaasTaskPagegenDTO inPaasTaskPagegenDTO){
    	// User info is set first because the following line takes the last update user from
    	// getLoginUserId on this DTO.
    	setUserInfoToVO(inPaasTaskPagegenDTO);
        inPaasTaskPagegenDTO.setLastUpdateUser(inPaasTaskPagegenDTO.getLoginUserId());
        inPaasTaskPagegenDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        getService().updateByPk(inPaasTaskPagegenDTO);
        // The caller's own taskId is echoed back, not the service's update result.
        return getResponseData(inPaasTaskPagegenDTO.getTaskId());
    }

    /**
     * 新增前端自动生成任务明细
     * @param inPaasTaskPagegenDTO
     * @return ResponseData<String>
     */
    @RequestMapping(value = "/api/paas/task/pagegen", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasTaskPagegen(@RequestBody PaasTaskPagegenDTO inPaasTaskPagegenDTO){
        setUserInfoToVO(inPaasTaskPagegenDTO);
        inPaasTaskPagegenDTO.setCreateUser(inPaasTaskPagegenDTO.getLoginUserId());
        inPaasTaskPagegenDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTaskPagegenDTO.setLastUpdateUser(inPaasTaskPagegenDTO.getLoginUserId());
        // Reusing createTime makes the creation and last update times of a new record match
        // exactly.
        inPaasTaskPagegenDTO.setLastUpdateTime(inPaasTaskPagegenDTO.getCreateTime());
        // A taskId supplied by the caller survives. A null, empty or whitespace-only one is
        // replaced with a short UUID, and that id is what the response returns.
        if(StringUtils.isBlank(inPaasTaskPagegenDTO.getTaskId())) inPaasTaskPagegenDTO.setTaskId(UUIDUtil.getShortUUID());
        getService().insert(inPaasTaskPagegenDTO);
        return getResponseData(inPaasTaskPagegenDTO.getTaskId());
    }
    
}
