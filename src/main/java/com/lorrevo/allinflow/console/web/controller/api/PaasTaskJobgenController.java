/*
 * Exposes REST endpoints that list, fetch, delete, update and create job code generation task
 * records. Each endpoint is a thin wrapper that shapes a PaasTaskJobgenDTO, passes it to the
 * service from getService(), and wraps the result with getResponseData from BaseController. Writes
 * stamp user and time audit fields on the DTO before calling the service. Creation gives the task
 * a short UUID when the caller sends no id.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskJobgenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskJobgenDTO;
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
 * <p>
 * [ 作业代码自动生成任务控制层接口定义 ] 程序控制类
 * </p>
 *
 */
@RestController
@RequestMapping("/")
public class PaasTaskJobgenController extends BaseController<PaasTaskJobgenDTO, PaasTaskJobgenService> {

    /**
     * 自定义查询列表
     * @param paasTaskJobgenDTO
     * @return List<PaasTaskJobgenDTO>
     */
    @RequestMapping(value = "/api/paas/task/jobgens", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskJobgenDTO>> queryPaasTaskJobgenAll(PaasTaskJobgenDTO paasTaskJobgenDTO) {
        // There is no @RequestBody here, so Spring binds the DTO from request parameters rather
        // than a JSON body, and filter and paging values arrive as form or query fields.
        List<PaasTaskJobgenDTO> outputVo = getService().queryListByPage(paasTaskJobgenDTO);
        return getResponseData(outputVo);
    }


    /**
     * 通过主键查询作业代码自动生成任务明细
     * @param taskId
     * @return ResponseData<PaasTaskJobgenDTO>
     */
    @RequestMapping(value = "/api/paas/task/jobgen/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskJobgenDTO> queryByPk(@PathVariable("taskId")  String taskId){
        // A fresh DTO that carries only the path taskId is the lookup key, so no other field can
        // affect the query.
        PaasTaskJobgenDTO inVo = new PaasTaskJobgenDTO();
        inVo.setTaskId(taskId);
        PaasTaskJobgenDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
    
    /**
     * 通过主键删除作业代码自动生成任务明细
     * @param inPaasTaskJobgenDTO
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/paas/task/jobgen", method = RequestMethod.DELETE)
    @ResponseBody
    public  ResponseData<Integer> deleteByPk(@RequestBody PaasTaskJobgenDTO inPaasTaskJobgenDTO){
        // The number returned is the service's delete count, passed straight to the client.
        int outputVo = getService().deleteByPk(inPaasTaskJobgenDTO);
        return getResponseData(outputVo);
    }
    
    /**
     * 通过主键修改作业代码自动生成任务明细
     * @param inPaasTaskJobgenDTO 领域实体扩展对象
     * @return ResponseData<String>
     */
    @RequestMapping(value = "/api/paas/task/jobgen", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<String> updateByPk(@RequestBody PaasTaskJobgenDTO inPaasTaskJobgenDTO){
    	// setUserInfoToVO runs first because the next line reads getLoginUserId from the same DTO.
    	setUserInfoToVO(inPaasTaskJobgenDTO);
        inPaasTaskJobgenDTO.setLastUpdateUser(inPaasTaskJobgenDTO.getLoginUserId());
        inPaasTaskJobgenDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        getService().updateByPk(inPaasTaskJobgenDTO);
        // The response echoes the caller's taskId, not the service's update result.
        return getResponseData(inPaasTaskJobgenDTO.getTaskId());
    }

    /**
     * 新增作业代码自动生成任务明细
     * @param inPaasTaskJobgenDTO
     * @return ResponseData<String>
     */
    @RequestMapping(value = "/api/paas/task/jobgen", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasTaskJobgen(@RequestBody PaasTaskJobgenDTO inPaasTaskJobgenDTO){
        setUserInfoToVO(inPaasTaskJobgenDTO);
        inPaasTaskJobgenDTO.setCreateUser(inPaasTaskJobgenDTO.getLoginUserId());
        inPaasTaskJobgenDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTaskJobgenDTO.setLastUpdateUser(inPaasTaskJobgenDTO.getLoginUserId());
        // Copying createTime keeps the creation and last update stamps identical on a new record.
        inPaasTaskJobgenDTO.setLastUpdateTime(inPaasTaskJobgenDTO.getCreateTime());
        // A non-blank taskId from the caller is kept. A null, empty or whitespace-only one is
        // replaced by a short UUID, which is the id the client gets back.
        if(StringUtils.isBlank(inPaasTaskJobgenDTO.getTaskId())) inPaasTaskJobgenDTO.setTaskId(UUIDUtil.getShortUUID());
        getService().insert(inPaasTaskJobgenDTO);
        return getResponseData(inPaasTaskJobgenDTO.getTaskId());
    }
    
}
