/*
 * Serves CRUD endpoints for task history records through PaasTaskHisService. The list query can
 * also attach each record's app actions for a requested actionGroup, with one
 * PaasAppsActionService lookup per record. Inserting with an existing taskHisId works as an
 * upsert: the record is updated by key first and inserted only if that update did not hit exactly
 * one row.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskAppopsService;
import com.lorrevo.allinflow.console.facade.PaasTaskHisService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskHisDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsActionService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsActionDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasTaskHisController extends BaseController<PaasTaskHisDTO, PaasTaskHisService> {

    /**
     * Used only by the list query to load the action list for each record's app.
     */
    @Autowired
    protected PaasAppsActionService paasAppsActionService;

    @Autowired
    protected PaasTaskAppopsService paasTaskAppopsService;

    /**
     * 查询所有数据信息
     * @param dto
     * @return List<PaasTaskHisDTO>
     */
    @RequestMapping(value = "/api/paas/task/hiss", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskHisDTO>> queryPaasTaskHisAll(PaasTaskHisDTO dto) {

        // Comma-separated taskType and taskCategory values are each moved into list filters, and
        // the single-value fields are cleared. For example, taskCategory "X,Y" becomes
        // taskCategoryList [X, Y] with taskCategory null.
        if(StringUtils.contains(dto.getTaskType(), ",")) {
            String[] taskTypes = StringUtils.split(dto.getTaskType(), ",");
            dto.setTaskTypes( Arrays.asList(taskTypes) );
            dto.setTaskType(null);
        }

        if(StringUtils.contains(dto.getTaskCategory(), ","))  {
            String[] catagorys = StringUtils.split(dto.getTaskCategory(), ",");
            dto.setTaskCategoryList( Arrays.asList(catagorys) );
            dto.setTaskCategory(null);
        }

        // Filters and paging come from request parameters bound onto the DTO.
        List<PaasTaskHisDTO> outputVo = this.getService().queryListByPage(dto);
        // 为每条记录加载所属应用在指定actionGroup下的操作信息
        if(CollectionUtils.isNotEmpty(outputVo) &&
                (StringUtils.isBlank(dto.getGroupBy()) && StringUtils.isNotBlank(dto.getActionGroup()) )) {
            // Enrichment runs only when there are rows, groupBy is blank and actionGroup is set,
            // so grouped results skip it. One parameter object is reused, with its appId and
            // actionGroup overwritten on every pass.
            PaasAppsActionDTO actionParam = new PaasAppsActionDTO();
            for(PaasTaskHisDTO app : outputVo) {
                // Records without an appId get no action list.
                if(StringUtils.isBlank(app.getAppId())){
                    continue;
                }
                actionParam.setAppId(app.getAppId());
                actionParam.setActionGroup(dto.getActionGroup());
                // Issues one query per record, so a page of 20 rows with app ids issues 20 action
                // queries.
                List<PaasAppsActionDTO> actionList = paasAppsActionService.queryList(actionParam);
                if(CollectionUtils.isNotEmpty(actionList)) {
                    // An empty result leaves the record's action list as it was rather than
                    // setting an empty list.
                    app.setActionList( actionList );
                }

            }
        }

        return getResponseData(outputVo);
    }


    /**
     * 根据主键查询数据信息
     * @param
     *            taskHisId
     * @return PaasTaskHisDTO
     */
    @RequestMapping(value = "/api/paas/task/his/{taskHisId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskHisDTO> queryByPk(@PathVariable("taskHisId") String taskHisId) {
        PaasTaskHisDTO inVo = new PaasTaskHisDTO();
        inVo.setTaskHisId(taskHisId);
        PaasTaskHisDTO outputVo = this.getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除数据信息
     * @param inPaasTaskHisDTO
     * @return int
     */
    @RequestMapping(value = "/api/paas/task/his", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskHisDTO inPaasTaskHisDTO) {
        // The returned count is 0 when no row matched the key.
        int outputVo = this.getService().deleteByPk(inPaasTaskHisDTO);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新数据信息
     * @param inPaasTaskHisDTO
     * @return int
     */
    @RequestMapping(value = "/api/paas/task/his", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasTaskHisDTO inPaasTaskHisDTO) {
        setUserInfoToVO(inPaasTaskHisDTO);
        inPaasTaskHisDTO.setLastUpdateUser(inPaasTaskHisDTO.getLoginUserId());
        inPaasTaskHisDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        // Returns the updated row count, unlike the fngen controller, which returns the id.
        int outputVo = this.getService().updateByPk(inPaasTaskHisDTO);
        return getResponseData(outputVo);
    }


    /**
     * 新增数据信息
     * 如果taskHisId主建为空,则自动生成主键写入到表中;否则先按主键更新,未更新到一条记录时再新增
     * @param inPaasTaskHisDTO
     * @return taskId
     */
    @RequestMapping(value = "/api/paas/task/his", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasTaskHis(@RequestBody PaasTaskHisDTO inPaasTaskHisDTO) {
        setUserInfoToVO(inPaasTaskHisDTO);
        inPaasTaskHisDTO.setCreateUser(inPaasTaskHisDTO.getLoginUserId());
        inPaasTaskHisDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTaskHisDTO.setLastUpdateUser(inPaasTaskHisDTO.getLoginUserId());
        // Copies createTime, so both timestamps match on a new record.
        inPaasTaskHisDTO.setLastUpdateTime(inPaasTaskHisDTO.getCreateTime());
        // Two separate getShortUUID calls give taskId and taskHisId independent values.
        if(StringUtils.isBlank(inPaasTaskHisDTO.getTaskHisId())) {
            // taskHisId为空时,taskId和taskHisId均使用uuid生成
            inPaasTaskHisDTO.setTaskId(UUIDUtil.getShortUUID());
            inPaasTaskHisDTO.setTaskHisId(UUIDUtil.getShortUUID());
        } else {
            // With a supplied taskHisId the record is updated first. Exactly 1 updated row returns
            // at once, and any other count falls through to an insert with the caller's id.
            int outputVo = this.getService().updateByPk(inPaasTaskHisDTO);
            if(outputVo == 1 ) {
                return getResponseData(inPaasTaskHisDTO.getTaskId());
            }
        }
        this.getService().insert(inPaasTaskHisDTO);
        // Returns taskId, which in the supplied-key path is whatever the caller sent and may be
        // null.
        return getResponseData(inPaasTaskHisDTO.getTaskId());
    }

}
