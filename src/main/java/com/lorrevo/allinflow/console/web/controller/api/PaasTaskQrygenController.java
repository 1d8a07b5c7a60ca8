/*
 * Offers REST endpoints to list, fetch, delete, update and create SQL query view generation task
 * records. Each endpoint shapes a PaasTaskQrygenDTO, hands it to the service from getService(),
 * and wraps the answer with getResponseData. Writes put the current user and time on the DTO's
 * audit fields before the service call. Creation generates a short UUID for the task id when the
 * caller leaves it blank.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskQrygenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskQrygenDTO;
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
 * <p>SQL查询视图自动生成任务控制层接口定义 程序控制类</p>
 */
@RestController
@RequestMapping("/")
public class PaasTaskQrygenController extends BaseController<PaasTaskQrygenDTO, PaasTaskQrygenService> {

    /**
     * 自定义查询列表
     * @param paasTaskQrygenDTO
     * @return List<PaasTaskQrygenDTO>
     */
    @RequestMapping(value = "/api/paas/task/qrygens", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskQrygenDTO>> queryPaasTaskQrygenAll(PaasTaskQrygenDTO paasTaskQrygenDTO) {
        // With no @RequestBody, the DTO is bound from request parameters instead of a JSON body
        // and passed as is to queryListByPage.
        List<PaasTaskQrygenDTO> outputVo = getService().queryListByPage(paasTaskQrygenDTO);
        return getResponseData(outputVo);
    }


    /**
     * 通过主键查询SQL查询视图自动生成任务明细
     * @param taskId
     * @return ResponseData<PaasTaskQrygenDTO>
     */
    @RequestMapping(value = "/api/paas/task/qrygen/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskQrygenDTO> queryByPk(@PathVariable("taskId")  String taskId){
        // Only the path taskId is set on this new DTO, so it alone decides which record is
        // fetched.
        PaasTaskQrygenDTO inVo = new PaasTaskQrygenDTO();
        inVo.setTaskId(taskId);
        PaasTaskQrygenDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
    
    /**
     * 通过主键删除SQL查询视图自动生成任务明细
     * @param inPaasTaskQrygenDTO
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/paas/task/qrygen", method = RequestMethod.DELETE)
    @ResponseBody
    public  ResponseData<Integer> deleteByPk(@RequestBody PaasTaskQrygenDTO inPaasTaskQrygenDTO){
        // The delete count from the service becomes the response data.
        int outputVo = getService().deleteByPk(inPaasTaskQrygenDTO);
        return getResponseData(outputVo);
    }
    
    /**
     * 通过主键修改SQL查询视图自动生成任务明细
     * @param inPaasTaskQrygenDTO 领域实体扩展对象
     * @return ResponseData<String>
     */
    @RequestMapping(value = "/api/paas/task/qrygen", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<String> updateByPk(@RequestBody PaasTaskQrygenDTO inPaasTaskQrygenDTO){
    	// This must run before the next line, which reads the last update user from getLoginUserId
    	// on the same DTO.
    	setUserInfoToVO(inPaasTaskQrygenDTO);
        inPaasTaskQrygenDTO.setLastUpdateUser(inPaasTaskQrygenDTO.getLoginUserId());
        inPaasTaskQrygenDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        getService().updateByPk(inPaasTaskQrygenDTO);
        // The response returns the taskId the caller sent, not the service's update result.
        return getResponseData(inPaasTaskQrygenDTO.getTaskId());
    }

    /**
     * 新增SQL查询视图自动生成任务明细
     * @param inPaasTaskQrygenDTO
     * @return ResponseData<String>
     */
    @RequestMapping(value = "/api/paas/task/qrygen", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasTaskQrygen(@RequestBody PaasTaskQrygenDTO inPaasTaskQrygenDTO){
        setUserInfoToVO(inPaasTaskQrygenDTO);
        inPaasTaskQrygenDTO.setCreateUser(inPaasTaskQrygenDTO.getLoginUserId());
        inPaasTaskQrygenDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTaskQrygenDTO.setLastUpdateUser(inPaasTaskQrygenDTO.getLoginUserId());
        // The last update time is copied from createTime, so a new record starts with both stamps
        // equal.
        inPaasTaskQrygenDTO.setLastUpdateTime(inPaasTaskQrygenDTO.getCreateTime());
        // Any non-blank taskId from the caller is kept. A blank one is replaced by a short UUID,
        // which is then sent back as the new record's id.
        if(StringUtils.isBlank(inPaasTaskQrygenDTO.getTaskId())) inPaasTaskQrygenDTO.setTaskId(UUIDUtil.getShortUUID());
        getService().insert(inPaasTaskQrygenDTO);
        return getResponseData(inPaasTaskQrygenDTO.getTaskId());
    }
    
}
