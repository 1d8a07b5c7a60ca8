/*
 * Starts PaaS tasks. It loads a task row, finds its template's class name by task type, builds
 * that class reflectively with the task DTO and submits it to the application thread pool. Single
 * runs go through executePaasTask and are polled through getExecutePaasTaskStat.
 * executeBatchPaasTask submits every matching task under one subsId and holds the request until
 * all their futures finish. All three share the static taskDebounce map from AbstractMetaTask as a
 * busy flag, keyed by taskId for single runs and by subsId for batches; TRUE means running, and
 * false or absent means free.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.application.service.task.AbstractMetaTask;
import com.lorrevo.allinflow.console.facade.PaasTaskInfoService;
import com.lorrevo.allinflow.console.facade.PaasTaskTemplateService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskTemplateDTO;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.framework.beans.core.threadpool.ApplicationThreadPool2;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 执行Paas任务(非增删改查业务)
 */
@RestController
@RequestMapping("/")
public class PaasTaskExecuteController extends AbstractController {

    /**
     * Maps a task type to the template row whose taskClass names the class to instantiate.
     */
    @Autowired
    private PaasTaskTemplateService paasTaskTemplateService;

    @Autowired
    private PaasTaskInfoService  paasTaskInfoService ;

    /**
     * add returns a Future, which the batch endpoint collects in order to wait on its tasks.
     */
    @Autowired
    private ApplicationThreadPool2 applicationThreadPool;

    // 同步锁，执行paas任务，不允许并发执行，
    private ConcurrentMap<String, Boolean> taskDebounce = AbstractMetaTask.taskDebounce;


    /**
     * 异步执行Paas任务 异步执行结果轮询接口 {@link getExecutePaasTaskStat}
     * 如果任务处于执行中，则直接返回
     * @param taskId Paas任务唯一id
     * @return
     */
    @RequestMapping(value = "/api/paas/task/info/exec", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> executePaasTask(@RequestParam(value = "taskId") String taskId) {

        // Only the primary key is set, so queryByPk looks the task up by taskId alone.
        PaasTaskInfoDTO inVo = new PaasTaskInfoDTO();
        inVo.setTaskId(taskId);
        try {
            PaasTaskInfoDTO task =  paasTaskInfoService.queryByPk(inVo);
            int outputVo = 0;
            // A missing task skips the flag entirely and returns -1, leaving any existing flag
            // untouched.
            if(Objects.nonNull(task)) {
                // put is atomic and returns the previous value, so among concurrent callers only
                // one sees null or false and proceeds. For example, with two requests for the same
                // taskId, the first gets null back and submits, and the second gets TRUE back and
                // returns 1. After a successful submission the flag stays TRUE, because this
                // method does not clear it.
                if(Boolean.TRUE.equals(taskDebounce.put(taskId, true))) {
                    outputVo = 1;
                } else {
                    // 任务处理类
                    PaasTaskTemplateDTO taskExecClassInfo = new PaasTaskTemplateDTO();
                    String taskType = task.getTaskType();
                    taskExecClassInfo.setTaskType(taskType);
                    // The template is keyed by the task's own taskType. If no template is found,
                    // the null result makes getTaskClass throw inside the inner try below.
                    taskExecClassInfo =  paasTaskTemplateService.queryByPk(taskExecClassInfo);
                    // 同步锁，同一个任务，不允许并发执行
                    taskDebounce.put(taskId, true);

                    // Copies the current user's info onto the task DTO before it is handed to the
                    // task constructor.
                    setUserInfoToVO(task);
                    try {
                        Class<?> excelTaskClazz = Class.forName(taskExecClassInfo.getTaskClass());
                        // getConstructor finds only a public constructor taking exactly
                        // PaasTaskInfoDTO, and the loaded class must also extend AbstractMetaTask
                        // or the cast below fails.
                        Constructor constructor = excelTaskClazz.getConstructor(PaasTaskInfoDTO.class);
                        AbstractMetaTask excelTask = (AbstractMetaTask)constructor.newInstance(task);
                        // Submission is asynchronous and the Future is ignored, so the caller
                        // learns of completion only by polling the stat endpoint.
                        applicationThreadPool.add(excelTask);
                    } catch (Exception e) {
                        // Any reflection or template failure is wrapped and rethrown so that the
                        // outer catch resets the flag.
                        throw new RuntimeException("执行任务异常 " + e.getMessage(), e);
                    }
                }
            } else {
                logger.debug("当前查询结果为空!");
                outputVo = -1;
            }

            // 0 means submitted, 1 means already running and -1 means no such task.
            return getResponseData(outputVo);
        } catch (Exception e) {
             // 如果执行出现异常，则直接修改任务状态放开同步锁
            taskDebounce.put(taskId, false);
            // Reached from any failure in this method, including the initial lookup. The taskId
            // flag has just been reset to false, and the response carries null data with the
            // exception message.
            logger.error(e.getMessage(), e);
            ResponseData<Integer> resp = getResponseData(null);
            resp.setMessage(e.getMessage());
            return resp;
        }

    }


    /**
     * 查询paas当前单个任务执行情况,如果返回0,证明当前任务可执行或者执行完成;如果返回1,说明当前任务执行中,需要页面lock等待阻塞操作,如果是异常情况,则需要手动解放锁
     * @param taskId
     * @return
     */
    @RequestMapping(value = "/api/paas/task/info/exec/stat", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> getExecutePaasTaskStat(@RequestParam(value = "taskId") String taskId) {
        int outputVo = 0;
        // Only a stored TRUE counts as running. A missing key or false gives 0, so a taskId that
        // never ran reads the same as a finished one.
        if(taskDebounce.get(taskId) != null && taskDebounce.get(taskId)) {
            // 当前步骤中,依然在执行不能请求下步骤
            outputVo = 1;
        }
        return getResponseData(outputVo);
    }

    /**
     * 批量执行Paas任务,等待所有子任务执行完毕后返回; 返回0表示执行成功,1表示同一个subsId下的批量任务正在执行,-1表示执行失败或没有可执行的任务
     * 批量执行paas任务参数获取:通过传递subsId,taskType,allSelected以及taskIdList
     * @return 返回批量执行结果
     */
    @RequestMapping(value = "/api/paas/task/info/batch/exec", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> executeBatchPaasTask(@RequestBody Map<String, Object> params) {
        // All four parameters come from the JSON body map, and a missing key yields null.
        String subsId = MapUtils.getString(params, "subsId");
        String taskType = MapUtils.getString(params, "taskType");
        // allSelected 为是时执行全部任务,否则只执行taskIdList中的任务
        String allSelected = MapUtils.getString(params, "allSelected");
        String taskIdList = MapUtils.getString(params, "taskIdList");
        int outputVo = 0;
        // A non-atomic pre-check that avoids querying tasks when a batch for this subsId is
        // already flagged; the atomic claim comes later.
        if(taskDebounce.get(subsId) != null && taskDebounce.get(subsId)) {
            outputVo = 1;
            return getResponseData(1, "应用系统组件导入批量任务正在执行", "") ;
        }

        PaasTaskInfoDTO taskInfoParam = new PaasTaskInfoDTO();
        taskInfoParam.setSubsId(subsId);
        taskInfoParam.setTaskType(taskType);
        // Unless allSelected equals the YES code, the query is narrowed to the listed ids.
        // StringUtils.split drops empty tokens, so "a,,b" becomes [a, b].
        if(!StringUtils.equals(YesOrNO.YES.getCode(), allSelected)) {
            String[] taskIds = StringUtils.split(taskIdList, ",");
            taskInfoParam.setTaskIdList( Arrays.asList(taskIds) );
        }

        // subsId and taskType filter the rows in both modes.
        List<PaasTaskInfoDTO> taskList = paasTaskInfoService.queryList(taskInfoParam);
        if(CollectionUtils.isNotEmpty(taskList)) {
            int len = taskList.size();
            List<Future> futureList = new ArrayList<>(len);
            // 同步锁，同一个subsId下的批量任务不允许并发执行
            if(Boolean.TRUE.equals(taskDebounce.put(subsId, true))) {
                return getResponseData(1, "应用系统组件导入批量任务正在执行", "") ;
            }
            // The finally block resets the subsId flag to false after success, a caught failure or
            // an early return inside this try.
            try {
                // Tasks are built and submitted one by one. If the nth task fails, the loop stops,
                // but the n-1 tasks already submitted are not cancelled and keep running.
                for(PaasTaskInfoDTO task : taskList) {
                    // 任务处理类
                    PaasTaskTemplateDTO taskExecClassInfo = new PaasTaskTemplateDTO();
                    taskExecClassInfo.setTaskType(task.getTaskType());
                    // Each task's own taskType selects its class, so a batch queried without a
                    // taskType can mix task classes.
                    taskExecClassInfo = paasTaskTemplateService.queryByPk(taskExecClassInfo);

                    setUserInfoToVO(task);
                    try {
                        Class<?> excelTaskClazz = Class.forName(taskExecClassInfo.getTaskClass());
                        Constructor constructor = excelTaskClazz.getConstructor(PaasTaskInfoDTO.class);
                        AbstractMetaTask excelTask = (AbstractMetaTask) constructor.newInstance(task);
                        Future future = applicationThreadPool.add(excelTask);
                        futureList.add(future);
                    } catch (Exception e) {
                        throw new RuntimeException("执行Paas任务异常 " + e.getMessage(), e);
                    }
                }

                // 检测任务执行是否完毕
                List<Future> newList;
                List<Future> allFutures = new ArrayList<>(futureList);
                // Polls without sleeping, rebuilding the list of unfinished futures on each pass
                // until it is empty, which holds this request thread until every task completes.
                while(!futureList.isEmpty()) {
                    newList = new ArrayList<>(len);
                    for(Future f : futureList) {
                        if(!f.isDone()) {
                            newList.add(f);
                        }
                    }
                    futureList = newList;
                }
                // Every future is done by now, so get does not block. It rethrows a task's failure
                // as an exception, which turns the whole batch result into -1.
                for(Future f : allFutures) {
                    f.get();
                }

                return getResponseData(0, "批量执行Paas任务成功", "");
            }catch (Exception e) {
                logger.error("批量执行Paas任务失败 " + e.getMessage(), e);
                // The failure text goes in the third argument with an empty second argument, the
                // reverse of the success call.
                return getResponseData(-1, "", "批量执行Paas任务失败 " + e.getMessage());
            } finally {
                // 执行完毕，放开同步锁
                taskDebounce.put(subsId, false);
            }
        }
        // Returned when the query finds no rows, including when the id list matched nothing.
        return getResponseData(-1, "", "没有Paas任务可以执行");

    }
}
