/*
 * Exposes REST endpoints for app-operation tasks: list, lookup by id, delete, update and insert on
 * PaasTaskAppopsDTO through the BaseController service, plus a bulk init endpoint. The init
 * endpoint creates start, stop or restart tasks for a set of apps. It walks deploy records, then
 * each app's Ops-group actions, then the servers found for that app. It skips actions with no
 * server or with an existing task and inserts one task per remaining action. Update and insert
 * return the task id rather than a row count.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskAppopsService;
import com.lorrevo.allinflow.console.facade.dto.PaasDeployInfoWithActionDTO;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppopsDTO;
import com.lorrevo.allinflow.deliver.console.facade.PaasDeployInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoPortalService;
import com.lorrevo.allinflow.deliver.console.facade.PaasScriptInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDeployInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsActionService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsActionDTO;
import com.lorrevo.allinflow.design.console.types.ActionGroup;
import com.lorrevo.framework.beans.core.base.FrameworkService;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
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
public class PaasTaskAppopsController extends BaseController<PaasTaskAppopsDTO, PaasTaskAppopsService> implements FrameworkService {

    /**
     * Supplies the deploy records for the requested subscription, environment and apps in
     * initTaskAppopsList.
     */
    @Autowired
    private PaasDeployInfoService paasDeployInfoService;

    /**
     * Looked up per action in initTaskAppopsList. A task is only created when it returns at least
     * one server.
     */
    @Autowired
    private PaasEcsInfoPortalService paasEcsInfoService;

    /**
     * Injected here, but no code in this class calls it.
     */
    @Autowired
    private PaasScriptInfoService paasScriptInfoService;

    /**
     * Used for the duplicate check in initTaskAppopsList, while the inserts there and the CRUD
     * endpoints go through getService().
     */
    @Autowired
    private PaasTaskAppopsService paasTaskAppopsService;

    /**
     * Returns the Ops-group actions of an app that match the requested actionId.
     */
    @Autowired
    private PaasAppsActionService paasAppsActionService;

    /**
     * 查询service列表
     *
     * @param paasTaskAppopsDTO 查询条件
     * @return 按条件查询出的数据
     */
    @RequestMapping(value = "/api/paas/task/appopss", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskAppopsDTO>> queryPaasTaskAppopsAll(PaasTaskAppopsDTO paasTaskAppopsDTO) {
        // The DTO is bound from request parameters. A comma in taskType, as in "A,B", moves the
        // values into taskTypes [A, B] and clears taskType so only the list filter applies.
        if(StringUtils.contains(paasTaskAppopsDTO.getTaskType(),",")){
            String[] taskTypes = StringUtils.split(paasTaskAppopsDTO.getTaskType(),",");
            paasTaskAppopsDTO.setTaskTypes(Arrays.asList(taskTypes));
            paasTaskAppopsDTO.setTaskType(null);
        }
        List<PaasTaskAppopsDTO> outputVo = getService().queryListByPage(paasTaskAppopsDTO);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键属性查询service
     *
     * @param taskId 主键ID
     */
    @RequestMapping(value = "/api/paas/task/appops/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskAppopsDTO> queryByPk(@PathVariable("taskId")String taskId) {
        // The probe DTO carries only the path task id.
        PaasTaskAppopsDTO inVo = new PaasTaskAppopsDTO();
        inVo.setTaskId(taskId);
        PaasTaskAppopsDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键属性删除service
     */
    @RequestMapping(value = "/api/paas/task/appops", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskAppopsDTO inPaasTaskAppopsDTO) {
        int outputVo = getService().deleteByPk(inPaasTaskAppopsDTO);
        return getResponseData(outputVo);
    }
    /**
     * 根据主键属性更新service
     */
    @RequestMapping(value = "/api/paas/task/appops", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<String> updateByPk(@RequestBody PaasTaskAppopsDTO inPaasTaskAppopsDTO) {
        // Runs before getLoginUserId is read, so whatever it sets on the DTO is in place for
        // lastUpdateUser.
        this.setUserInfoToVO(inPaasTaskAppopsDTO);
        inPaasTaskAppopsDTO.setLastUpdateUser(inPaasTaskAppopsDTO.getLoginUserId());
        inPaasTaskAppopsDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        // The service's return value is discarded. The response echoes the task id from the
        // request body whether or not a row changed.
        getService().updateByPk(inPaasTaskAppopsDTO);
        return getResponseData(inPaasTaskAppopsDTO.getTaskId());
    }

    /**
     * 新增service
     */
    @RequestMapping(value = "/api/paas/task/appops", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasTaskAppops(@RequestBody PaasTaskAppopsDTO inPaasTaskAppopsDTO) {
        // User info is set first so the login user id can be copied into both audit user fields.
        this.setUserInfoToVO(inPaasTaskAppopsDTO);
        inPaasTaskAppopsDTO.setCreateUser(inPaasTaskAppopsDTO.getLoginUserId());
        inPaasTaskAppopsDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTaskAppopsDTO.setLastUpdateUser(inPaasTaskAppopsDTO.getLoginUserId());
        // Reuses createTime so the create and last-update stamps of a new row are equal.
        inPaasTaskAppopsDTO.setLastUpdateTime(inPaasTaskAppopsDTO.getCreateTime());
        // Keeps a caller-supplied id and generates a short UUID only when it is blank. The
        // returned id is therefore the one actually stored.
        if (StringUtils.isBlank(inPaasTaskAppopsDTO.getTaskId())) {
            inPaasTaskAppopsDTO.setTaskId(UUIDUtil.getShortUUID());
        }
        getService().insert(inPaasTaskAppopsDTO);
        return getResponseData(inPaasTaskAppopsDTO.getTaskId());
    }

    /**
     * Bulk-creates operation tasks and returns how many rows were inserted. For every deploy
     * record of the listed apps, and every matching Ops action of that app, one task is inserted
     * unless the app has no server in the environment or a task for the same script, app,
     * subscription and server already exists. Calling it again with the same input therefore
     * inserts nothing new.
     */
    @RequestMapping(value = "/api/paas/task/appops/init", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> initTaskAppopsList(@RequestBody Map<String,Object> params) {
        String subsId = MapUtils.getString(params, "subsId");
        String envId = MapUtils.getString(params, "envId");
        String actionId = MapUtils.getString(params, "actionId");
        //应用id
        String appIds = MapUtils.getString(params, "appList");

        // User and timestamp are read once, so every task created in one call shares the same
        // creator and times.
        String userId = getUserInfo().getUserId();
        String now = CurrentDateUtil.getTodayDateEx2();

        int outpputVO = 0;
        PaasDeployInfoDTO appParam = new PaasDeployInfoDTO();
        appParam.setSubsId(subsId);
        appParam.setEnvId(envId);
        appParam.setActionId(actionId);
        // "a1,a2" becomes [a1, a2]. Empty tokens are dropped by StringUtils.split.
        appParam.setAppIdList(Arrays.asList(StringUtils.split(appIds,",")));
        List<PaasDeployInfoDTO> appList = paasDeployInfoService.queryAllBySubsCode(appParam);
        // Deploy records are copied into DTOs that can hold an action list, which is filled in per
        // app below.
        List<PaasDeployInfoWithActionDTO> appWithActinoList = this.beansCopy(appList,PaasDeployInfoWithActionDTO.class);
        if(CollectionUtils.isNotEmpty(appWithActinoList)){
            for (PaasDeployInfoWithActionDTO appDeploy: appWithActinoList) {
                PaasAppsActionDTO actionParam = new PaasAppsActionDTO();
                actionParam.setAppId(appDeploy.getAppId());
                // Restricts the actions to the Ops group and to the requested actionId.
                actionParam.setActionGroup(ActionGroup.Ops.getCode());
                actionParam.setActionId(actionId);
                appDeploy.setActionList(paasAppsActionService.queryList(actionParam));
                if(CollectionUtils.isNotEmpty(appDeploy.getActionList())){
                    for (PaasAppsActionDTO action: appDeploy.getActionList()) {
                        String scriptId = action.getScriptId();
                        String scriptName = action.getScriptName();
                        PaasEcsInfoDTO ecsParam = new PaasEcsInfoDTO();
                        ecsParam.setSubsId(subsId);
                        ecsParam.setAppId(action.getAppId());
                        ecsParam.setEnvId(envId);
                        // Servers are looked up by subscription, the action's app and environment.
                        // When none exist, the action gets no task.
                        List<PaasEcsInfoDTO> ecsList = paasEcsInfoService.queryListByPage(ecsParam);
                        if(CollectionUtils.isEmpty(ecsList)){
                            continue;
                        }
                        //查询启停操作是否已经生成
                        PaasTaskAppopsDTO taskAppops = new PaasTaskAppopsDTO();
                        taskAppops.setScriptId(scriptId);
                        taskAppops.setAppId(action.getAppId());
                        taskAppops.setSubsId(appDeploy.getSubsId());
                        taskAppops.setEcsId(ecsList.get(0).getEcsId());
                        List<PaasTaskAppopsDTO> taskList = paasTaskAppopsService.queryListByPage(taskAppops);
                        if(CollectionUtils.isNotEmpty(taskList)){
                            continue;
                        }
                        PaasTaskAppopsDTO insertTask = new PaasTaskAppopsDTO();
                        insertTask.setCreateUser(userId);
                        insertTask.setCreateTime(now);
                        insertTask.setLastUpdateUser(userId);
                        insertTask.setLastUpdateTime(now);
                        insertTask.setSubsId(appDeploy.getSubsId());
                        insertTask.setAppId(appDeploy.getAppId());
                        // Every task created here gets the same fixed type and category codes.
                        insertTask.setTaskType("D01001");
                        insertTask.setTaskCategory("D");
                        // actionId decides the operation: "appOpsStart" gives start, "appOpsStop"
                        // gives stop, and any other value, including null, gives restart.
                        if(StringUtils.equals(actionId,"appOpsStart")){
                            insertTask.setAppopsType("start");
                        }else if(StringUtils.equals(actionId,"appOpsStop")){
                            insertTask.setAppopsType("stop");
                        }else{
                            insertTask.setAppopsType("restart");
                        }
                        // insertTask is freshly built, so this assigns a new short UUID to each
                        // created task.
                        if (StringUtils.isBlank(insertTask.getTaskId())) {
                            insertTask.setTaskId(UUIDUtil.getShortUUID());
                        }
                        insertTask.setScriptId(scriptId);
                        insertTask.setScriptName(scriptName);

                        if(CollectionUtils.isNotEmpty(ecsList)){
                            // Only the first server of ecsList is recorded, the same one the
                            // duplicate check used.
                            insertTask.setEcsId(ecsList.get(0).getEcsId());
                            int re  = getService().insert(insertTask);
                            // Only positive insert results are added. For example, two apps with
                            // one matching action each, where one already has a task, return 1.
                            if(re>0){
                                outpputVO+=re;
                            }
                        }
                    }
                }
            }
        }
        return getResponseData(outpputVO);
    }

}
