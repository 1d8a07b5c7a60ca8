/*
 * Serves CRUD endpoints for PaasTaskFngen records and delegates each call to the
 * PaasTaskFngenService from BaseController. The write endpoints first stamp audit fields from the
 * logged-in user, filled in by setUserInfoToVO, and from the current date-time string.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskFngenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskFngenDTO;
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
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasTaskFngenController extends BaseController<PaasTaskFngenDTO, PaasTaskFngenService> {

    /**
     * 查询所有数据信息
     * @param dto
     * @return List<PaasTaskFngenDTO>
     */
    @RequestMapping(value = "/api/paas/task/fngens", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskFngenDTO>> queryPaasTaskFngenAll(PaasTaskFngenDTO dto) {
        // A comma in taskType switches the filter to a list. "A,B" sets taskTypes to [A, B] and
        // clears taskType, while a single value "A" stays in taskType unchanged.
        if(StringUtils.contains(dto.getTaskType(), ",")) {
            String[] taskTypes = StringUtils.split(dto.getTaskType(), ",");
            dto.setTaskTypes( Arrays.asList(taskTypes) );
            dto.setTaskType(null);
        }
        // The DTO is bound from request parameters rather than the body, and it carries the
        // filters and paging fields to queryListByPage.
        List<PaasTaskFngenDTO> outputVo = this.getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }


    /**
     * 根据主键查询数据信息
     * @param
     *            taskId
     * @return PaasTaskFngenDTO
     */
    @RequestMapping(value = "/api/paas/task/fngen/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskFngenDTO> queryByPk(@PathVariable("taskId") String taskId) {
        PaasTaskFngenDTO inVo = new PaasTaskFngenDTO();
        inVo.setTaskId(taskId);
        PaasTaskFngenDTO outputVo = this.getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除数据信息
     * @param inPaasTaskFngenDTO
     * @return int
     */
    @RequestMapping(value = "/api/paas/task/fngen", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskFngenDTO inPaasTaskFngenDTO) {
        // The service's row count is returned as is, so 0 means no record matched the key.
        int outputVo = this.getService().deleteByPk(inPaasTaskFngenDTO);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新数据信息
     * @param inPaasTaskFngenDTO
     * @return taskId
     */
    @RequestMapping(value = "/api/paas/task/fngen", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<String> updateByPk(@RequestBody PaasTaskFngenDTO inPaasTaskFngenDTO) {
        setUserInfoToVO(inPaasTaskFngenDTO);
        // The login user filled in by setUserInfoToVO becomes the last update user, so that call
        // must come first.
        inPaasTaskFngenDTO.setLastUpdateUser(inPaasTaskFngenDTO.getLoginUserId());
        inPaasTaskFngenDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        this.getService().updateByPk(inPaasTaskFngenDTO);
        // Returns the submitted taskId whatever the number of rows updated, so the response does
        // not tell a missed key from a success.
        return getResponseData(inPaasTaskFngenDTO.getTaskId());
    }


    /**
     * 新增数据信息
     * 如果taskId主建为空,则自动生成主键写入到表中
     * @param inPaasTaskFngenDTO
     * @return taskId
     */
    @RequestMapping(value = "/api/paas/task/fngen", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasTaskFngen(@RequestBody PaasTaskFngenDTO inPaasTaskFngenDTO) {
        setUserInfoToVO(inPaasTaskFngenDTO);
        inPaasTaskFngenDTO.setCreateUser(inPaasTaskFngenDTO.getLoginUserId());
        inPaasTaskFngenDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTaskFngenDTO.setLastUpdateUser(inPaasTaskFngenDTO.getLoginUserId());
        // Reuses createTime, so both timestamps are the same on a new record.
        inPaasTaskFngenDTO.setLastUpdateTime(inPaasTaskFngenDTO.getCreateTime());
        // A blank id is replaced with a short UUID. A non-blank id is inserted as given, with no
        // update attempt first, unlike the history and info controllers.
        if(StringUtils.isBlank(inPaasTaskFngenDTO.getTaskId())) {
            inPaasTaskFngenDTO.setTaskId(UUIDUtil.getShortUUID());
        }
        this.getService().insert(inPaasTaskFngenDTO);
        return getResponseData(inPaasTaskFngenDTO.getTaskId());
    }
}
