/*
 * Serves CRUD endpoints for task definitions through PaasTaskInfoService, plus a client endpoint
 * that asks the service to run a task for a given user. Inserting with a supplied taskId works as
 * an upsert, and list queries accept a comma-separated category filter.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskInfoService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasTaskInfoController extends BaseController<PaasTaskInfoDTO, PaasTaskInfoService> {

    /**
     * 查询所有数据信息
     * @param dto
     * @return List<PaasTaskInfoDTO>
     */
    @RequestMapping(value = "/api/paas/task/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskInfoDTO>> queryPaasTaskInfoAll(PaasTaskInfoDTO dto) {
        // "A,B" in taskCategory becomes taskCategoryList [A, B] with taskCategory cleared, while a
        // single value stays as a plain filter. Task type is not split here.
        if(StringUtils.contains(dto.getTaskCategory(), ","))  {
            String[] catagorys = StringUtils.split(dto.getTaskCategory(), ",");
            dto.setTaskCategoryList( Arrays.asList(catagorys) );
            dto.setTaskCategory(null);
        }
        // The DTO is bound from request parameters, not the body.
        List<PaasTaskInfoDTO> outputVo = this.getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }


    /**
     * 根据主键查询数据信息
     * @param
     *            taskId
     * @return PaasTaskInfoDTO
     */
    @RequestMapping(value = "/api/paas/task/info/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskInfoDTO> queryByPk(@PathVariable("taskId") String taskId) {
        PaasTaskInfoDTO inVo = new PaasTaskInfoDTO();
        inVo.setTaskId(taskId);
        PaasTaskInfoDTO outputVo = this.getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除数据信息
     * @param inPaasTaskInfoDTO
     * @return int
     */
    @RequestMapping(value = "/api/paas/task/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskInfoDTO inPaasTaskInfoDTO) {
        // Returns the service's row count, so 0 means nothing matched the key.
        int outputVo = this.getService().deleteByPk(inPaasTaskInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新数据信息
     * @param inPaasTaskInfoDTO
     * @return int
     */
    @RequestMapping(value = "/api/paas/task/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasTaskInfoDTO inPaasTaskInfoDTO) {
        setUserInfoToVO(inPaasTaskInfoDTO);
        // setUserInfoToVO must run first, because it supplies the login user recorded as last
        // updater.
        inPaasTaskInfoDTO.setLastUpdateUser(inPaasTaskInfoDTO.getLoginUserId());
        inPaasTaskInfoDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        // Returns the row count, so 0 tells the caller that the key did not match.
        int outputVo = this.getService().updateByPk(inPaasTaskInfoDTO);
        return getResponseData(outputVo);
    }


    /**
     * 新增数据信息
     * 如果taskId主建为空,则自动生成主键写入到表中;否则先按主键更新,未更新到一条记录时再新增
     * @param inPaasTaskInfoDTO
     * @return taskId
     */
    @RequestMapping(value = "/api/paas/task/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasTaskInfo(@RequestBody PaasTaskInfoDTO inPaasTaskInfoDTO) {
        setUserInfoToVO(inPaasTaskInfoDTO);
        inPaasTaskInfoDTO.setCreateUser(inPaasTaskInfoDTO.getLoginUserId());
        inPaasTaskInfoDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTaskInfoDTO.setLastUpdateUser(inPaasTaskInfoDTO.getLoginUserId());
        // Shares createTime, so both audit timestamps start equal.
        inPaasTaskInfoDTO.setLastUpdateTime(inPaasTaskInfoDTO.getCreateTime());
        // Only a blank id is generated. Here taskId is the sole key, unlike in the history
        // controller.
        if(StringUtils.isBlank(inPaasTaskInfoDTO.getTaskId())) {
            inPaasTaskInfoDTO.setTaskId(UUIDUtil.getShortUUID());
        } else {
            // With a supplied id the row is updated first. Exactly 1 updated row returns the id
            // without inserting; otherwise the record is inserted with that id.
            int outputVo = this.getService().updateByPk(inPaasTaskInfoDTO);
            if(outputVo == 1 ) {
                return getResponseData(inPaasTaskInfoDTO.getTaskId());
            }
        }
        this.getService().insert(inPaasTaskInfoDTO);
        return getResponseData(inPaasTaskInfoDTO.getTaskId());
    }


    /**
     * Mapped under /client and declared package-private. It passes taskId and userId straight to
     * the service and returns the service's Integer without the ResponseData wrapper the other
     * endpoints use. It does not consult the taskDebounce flags used by the execute controller.
     */
    @RequestMapping(value = "/client/PaasTaskInfoService/executeTask", method = RequestMethod.POST)
    @ResponseBody
    Integer executeTask(@RequestParam(value = "taskId") String taskId,@RequestParam(value = "userId") String userId) {
    return this.getService().executeTask(taskId, userId) ;
    }
}
