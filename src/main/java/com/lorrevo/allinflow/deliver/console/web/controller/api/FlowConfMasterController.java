/*
 * REST endpoints for flow (batch) master configuration. They cover paged queries, lookups, updates
 * and cascading deletes of master rows, along with upkeep of the default stages and the
 * timed-schedule row keyed by the batch id. They also start, resume and stop runs on the agent
 * bound to the batch, fetch run logs, copy a flow into a new version, and export or import Excel.
 * Every run-control endpoint follows one path: load the master by batch id, load its agent, and
 * call the agent URL through a static helper that turns any exception into a FAIL ResponseVO
 * carrying the unreachable-address message. When that failure appears and the agent id is
 * "console-executor", the call is retried on an in-process executor controller bean. The outcome
 * is then turned into ResponseData, whose message comes from the agent or from a fixed fallback.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.cpn.facade.operation.CpnInstParamService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnInstParamDTO;
import com.lorrevo.allinflow.cpn.web.operation.FlowConfMasterExcelListener;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfMasterService;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfNodeService;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfStageService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstMasterService;
import com.lorrevo.allinflow.deliver.console.facade.SAgentInfoService;
import com.lorrevo.allinflow.deliver.console.facade.SSrvsCronConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfMasterDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfNodeDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfStageDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.SAgentInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.SSrvsCronConfDTO;
import com.lorrevo.allinflow.deliver.console.types.BatchState;
import com.lorrevo.allinflow.executor.web.controller.api.AprFlowEngineController;
import com.lorrevo.allinflow.executor.web.controller.api.BatchController;
import com.lorrevo.allinflow.flow.util.WorkFlowUtil;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.MapBeanUtil;
import com.lorrevo.framework.beans.core.util.ResourceCloseUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.StringUtil;
import com.lorrevo.framework.beans.core.util.TimeUtil;
import com.lorrevo.framework.beans.core.vo.DateDataVO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;
import com.lorrevo.framework.beans.web.http.DefRestfulHttpClient;
import com.lorrevo.framework.beans.web.http.HttpClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.http.HttpMethod;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.HtmlUtils;

/**
 * getService, getResponseData, setUserInfoToVO, getUserInfo, logger and httpResponse are all
 * inherited from BaseController, typed here by the master DTO and its service. The static helpers
 * below also use logger, so it must be reachable from a static context.
 */
@RestController
@RequestMapping("/")
public class FlowConfMasterController extends BaseController<FlowConfMasterDTO, FlowConfMasterService> {

    /**
     * Maps a master's agentId to the agent record whose agentUrl is the base of every remote call
     * in this controller.
     */
    @Autowired
    private SAgentInfoService sAgentInfoService;
    /**
     * Holds the timed-schedule rows. Their jobCode is always set to the batch id, so each batch
     * has at most the one row that these endpoints query, delete and insert by that key.
     */
    @Autowired
    private SSrvsCronConfService sSrvsCronConfService;
    /**
     * Stage rows, keyed by batch id. Insert creates five defaults, delete removes them, and the
     * version copy duplicates them.
     */
    @Autowired
    private FlowConfStageService flowConfStageService;
    /**
     * Task-node rows, keyed by batch id. They are deleted with the master and copied with task ids
     * prefixed by the new batch id.
     */
    @Autowired
    private FlowConfNodeService flowConfNodeService;
    @Autowired
    private FlowInstMasterService flowInstMasterService;
    /**
     * Component instance parameters, keyed by flowId, which is the batch id. updateFlowConfMaster
     * copies them with node ids prefixed by the new batch id.
     */
    @Autowired
    private CpnInstParamService cpnInstParamService;
    /**
     * Used only by updateFlowConfMaster to get the next version string, a fresh primary key, and
     * batch-prefixed node ids.
     */
    private WorkFlowUtil workFlowUtil;

    /**
     * The DTO is bound from form or query parameters, not a JSON body, so paging and filter fields
     * arrive as request parameters and are passed unchanged to the service's paged query.
     */
    @RequestMapping(value = "/api/flow/conf/masters", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowConfMasterDTO>> queryFlowConfMasterAll(FlowConfMasterDTO dto) {
        List<FlowConfMasterDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * Wraps the path variable in a DTO and reuses openQueryByPk, so the GET route and the client
     * POST route always return the same result.
     */
    @RequestMapping(value = "/api/flow/conf/master/{batchId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowConfMasterDTO> queryByPk(@PathVariable("batchId") String batchId) {
        FlowConfMasterDTO inVo = new FlowConfMasterDTO();
        inVo.setBatchId(batchId);
        return openQueryByPk(inVo);
    }

    @RequestMapping(value = "/client/flow/conf/master/querByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowConfMasterDTO> openQueryByPk(@RequestBody FlowConfMasterDTO inFlowConfMasterDTO) {
        // Only batchId is copied from the body, so the lookup is strictly by primary key whatever
        // else the caller sends. An unknown id yields response data holding whatever the service
        // returns for a miss.
        FlowConfMasterDTO inVo = new FlowConfMasterDTO();
        inVo.setBatchId(inFlowConfMasterDTO.getBatchId());
        FlowConfMasterDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * Client-facing update. It stamps the session user and the current time as last modifier, then
     * updates by primary key. Unlike the PUT route, it leaves the schedule row untouched.
     */
    @RequestMapping(value = "/client/flow/conf/master/updateByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> openUpdateByPk(@RequestBody FlowConfMasterDTO inFlowConfMasterDTO) {
        // Copies the logged-in user onto the DTO first, because the next line reads getLoginUserId
        // from it.
        setUserInfoToVO(inFlowConfMasterDTO);
        inFlowConfMasterDTO.setLastModifyUser(inFlowConfMasterDTO.getLoginUserId());
        inFlowConfMasterDTO.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().updateByPk(inFlowConfMasterDTO);
        return getResponseData(outputVo);
    }

    /**
     * Cascading delete run in a fixed order: task nodes, then their log rows, then stages, then
     * the master row. The schedule row is removed only when the master delete affected exactly one
     * row. Child rows are deleted whatever the master delete returns, so deleting an unknown id
     * still clears any children stored under it. The returned data is the master delete count.
     */
    @RequestMapping(value = "/api/flow/conf/master", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowConfMasterDTO inFlowConfMasterDTO) {

        //删除过程不会做校验,只是拼装删除原因
        //删除流水线下的任务节点
        FlowConfNodeDTO flowConfNodeDTO = new FlowConfNodeDTO();
        // The text handed to the node service is filled with the batch id and batch name through
        // %s. The ${...} part stays literal in the string.
        flowConfNodeDTO.setBatchId(inFlowConfMasterDTO.getBatchId());
        flowConfNodeDTO.setDlText(String.format("${dynamicLog.action().getName()}了 #%s %s 流水线下的任务",inFlowConfMasterDTO.getBatchId(),inFlowConfMasterDTO.getBatchName()));
        // Removes the nodes first and then their logs; both calls use the same DTO keyed by batch
        // id.
        flowConfNodeService.deleteByBatchId(flowConfNodeDTO);
        flowConfNodeService.deleteLogByBatchId(flowConfNodeDTO);
        //删除流水线底下的阶段
        FlowConfStageDTO flowConfStageDTO = new FlowConfStageDTO();
        flowConfStageDTO.setBatchId(inFlowConfMasterDTO.getBatchId());
        flowConfNodeDTO.setDlText(String.format("${dynamicLog.action().getName()}了 #%s %s 流水线下的流水线阶段配置",inFlowConfMasterDTO.getBatchId(),inFlowConfMasterDTO.getBatchName()));
        flowConfStageService.deleteByBatchId(flowConfStageDTO);
        //删除流水线主记录
        int outputVo = getService().deleteByPk(inFlowConfMasterDTO);
        //删除流水线底下定时调度配置
        if(outputVo==1){
            SSrvsCronConfDTO paramVO = new SSrvsCronConfDTO();
            // The stage DTO holds the request's batch id, so this deletes the schedule row whose
            // jobCode equals that batch id.
            paramVO.setJobCode(flowConfStageDTO.getBatchId());
            sSrvsCronConfService.deleteByPk(paramVO);
        }

        return getResponseData(outputVo);
    }

    /**
     * Updates the master, then rebuilds its schedule row when exactly one master row changed. Any
     * existing schedule row is deleted first. A new one is inserted only when launchType is "1".
     * So an update with launchType "0" on a batch that had a schedule removes the schedule and
     * adds nothing back. The returned data is always the master update count, except on the
     * early-return path below.
     */
    @RequestMapping(value = "/api/flow/conf/master", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowConfMasterDTO inFlowConfMasterDTO) {
        // The session user must be placed on the DTO before getLoginUserId is read for the
        // modifier field.
        setUserInfoToVO(inFlowConfMasterDTO);
        inFlowConfMasterDTO.setLastModifyUser(inFlowConfMasterDTO.getLoginUserId());
        inFlowConfMasterDTO.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().updateByPk(inFlowConfMasterDTO);
        // 调度设置处理
        if(outputVo==1){
            // 查询调度状态
            SSrvsCronConfDTO paramVO = new SSrvsCronConfDTO();
            paramVO.setJobCode(inFlowConfMasterDTO.getBatchId());
            // Looks up the current schedule row by jobCode (the batch id), both to decide whether
            // a delete is needed and to keep its class and method settings.
            SSrvsCronConfDTO confVO = sSrvsCronConfService.queryByPk(paramVO);
            // Starts at 1 so the insert branch still runs when no schedule row existed. Otherwise
            // it takes the delete count.
            int count = 1;
            if(confVO != null) {
                // 已经存在一条记录，删除后再添加
                count = sSrvsCronConfService.deleteByPk(paramVO);
                // A delete that affected a row count other than 1 stops here. The data holds that
                // count, not the master update count. For example, 0 rows deleted returns data 0
                // with a message quoting 0. The master row has already been updated at this point.
                if (count != 1) {
                    ResponseData<Integer> data = getResponseData(count);
                    data.setMessage("删除定时调度配置数据失败！操作影响了" + count + "条记录");
                    return data;
                }
            }
            if (count == 1) {
                // Only launch type "1" gets a schedule row. Any other value, or null, leaves the
                // batch unscheduled after the delete above.
                if (inFlowConfMasterDTO.getLaunchType() != null && "1".equals(inFlowConfMasterDTO.getLaunchType())) {
                    SSrvsCronConfDTO addConfVO = new SSrvsCronConfDTO();
                    addConfVO.setJobCode(inFlowConfMasterDTO.getBatchId());
                    addConfVO.setJobDesc(inFlowConfMasterDTO.getBatchName());
                    // The cron expression, agent and subsystem id always come from the request, so
                    // edits to these fields take effect on the rebuilt row.
                    addConfVO.setCronExpression(inFlowConfMasterDTO.getBatchCronValue());
                    addConfVO.setAgentId(inFlowConfMasterDTO.getAgentId());
                    addConfVO.setSubsId(inFlowConfMasterDTO.getSubsId());
                    // New rows start in state "S" with the local BatchStarter job class and method
                    // "doExcetue", as the insert endpoint also sets. The job is retried 3 times,
                    // 60 seconds apart.
                    addConfVO.setJobState("S");
                    addConfVO.setJobClass("com.lorrevo.allinflow.executor.rest.job.BatchStarter");
                    addConfVO.setJobClassType("local");
                    addConfVO.setJobMethod("doExcetue");
                    addConfVO.setAgainTime(3);
                    addConfVO.setRetrySecond(60); // 60s
                    // When a row existed before, its class type, class, method and description win
                    // over the defaults. So renaming the batch does not change the jobDesc of an
                    // existing schedule; only the fields not overridden here follow the request.
                    if (confVO != null) {
                        addConfVO.setJobClassType(confVO.getJobClassType());
                        addConfVO.setJobClass(confVO.getJobClass());
                        addConfVO.setJobMethod(confVO.getJobMethod());
                        addConfVO.setJobDesc(confVO.getJobDesc());
                    }
                    sSrvsCronConfService.insert(addConfVO);
                }
            }
        }
        return getResponseData(outputVo);
    }

    /**
     * Creates a master in draft state "D" at version "1.0", with creator and last modifier set to
     * the session user and both times equal. If exactly one row is inserted, it adds five default
     * stages and, for launch type "1", a schedule row. The batch id used for the children is
     * whatever the DTO holds after the service insert. If the insert affects no row, nothing else
     * is written.
     */
    @RequestMapping(value = "/api/flow/conf/master", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowConfMaster(@RequestBody FlowConfMasterDTO inFlowConfMasterDTO){
        setUserInfoToVO(inFlowConfMasterDTO);
        inFlowConfMasterDTO.setCreateUser(inFlowConfMasterDTO.getLoginUserId());
        inFlowConfMasterDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inFlowConfMasterDTO.setLastModifyUser(inFlowConfMasterDTO.getLoginUserId());
        // Reuses the create time rather than reading the clock again, so create and modify times
        // of a new row are identical.
        inFlowConfMasterDTO.setLastModifyTime(inFlowConfMasterDTO.getCreateTime());
        inFlowConfMasterDTO.setFlowVersion("1.0");
        inFlowConfMasterDTO.setBatchState("D");//草稿 开发中
        int outputVo=getService().insert(inFlowConfMasterDTO);
        if(outputVo==1){
            // One stage DTO is reused for all five stages. Each insert runs before the next set of
            // fields overwrites it, producing ids "01" to "05" with orders 1 to 5.
            FlowConfStageDTO flowConfStageVO=new FlowConfStageDTO();
            flowConfStageVO.setBatchId(inFlowConfMasterDTO.getBatchId());
            flowConfStageVO.setStageId("01");
            flowConfStageVO.setStageName("批次开始");
            flowConfStageVO.setRemark("批次开始");
            flowConfStageVO.setStageOrder(1);
            flowConfStageService.insert(flowConfStageVO);
            flowConfStageVO.setStageId("02");
            flowConfStageVO.setStageName("数据装载");
            flowConfStageVO.setRemark("数据装载");
            flowConfStageVO.setStageOrder(2);
            flowConfStageService.insert(flowConfStageVO);
            flowConfStageVO.setStageId("03");
            flowConfStageVO.setStageName("数据卸载");
            flowConfStageVO.setRemark("数据卸载");
            flowConfStageVO.setStageOrder(3);
            flowConfStageService.insert(flowConfStageVO);
            flowConfStageVO.setStageId("04");
            flowConfStageVO.setStageName("业务处理");
            flowConfStageVO.setRemark("业务处理");
            flowConfStageVO.setStageOrder(4);
            flowConfStageService.insert(flowConfStageVO);
            flowConfStageVO.setStageId("05");
            flowConfStageVO.setStageName("批次结束");
            flowConfStageVO.setRemark("批次结束");
            flowConfStageVO.setStageOrder(5);
            flowConfStageService.insert(flowConfStageVO);

            // 调度设置处理
            if (inFlowConfMasterDTO.getLaunchType() != null && "1".equals(inFlowConfMasterDTO.getLaunchType())) {
                //定时调用生成
                SSrvsCronConfDTO addConfVO = new SSrvsCronConfDTO();
                addConfVO.setJobCode(inFlowConfMasterDTO.getBatchId());
                addConfVO.setJobDesc(inFlowConfMasterDTO.getBatchName());
                addConfVO.setCronExpression(inFlowConfMasterDTO.getBatchCronValue());
                addConfVO.setAgentId(inFlowConfMasterDTO.getAgentId());
                addConfVO.setSubsId(inFlowConfMasterDTO.getSubsId());
                addConfVO.setJobState("S");
                addConfVO.setJobClass("com.lorrevo.allinflow.executor.rest.job.BatchStarter");
                addConfVO.setJobClassType("local");
                addConfVO.setJobMethod("doExcetue");
                // Retry settings: 3 further attempts, each 60 seconds after the last.
                addConfVO.setAgainTime(3);
                addConfVO.setRetrySecond(60); // 60s
                sSrvsCronConfService.insert(addConfVO);
            }

        }
        return getResponseData(outputVo);
    }

    /**
     * Paged query bound from request parameters. The service decides which masters count as
     * application batches.
     */
    @RequestMapping(value = "/api/flow/conf/master/apps", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowConfMasterDTO>> queryAppsBatchByPage(FlowConfMasterDTO vo) {
        List<FlowConfMasterDTO> outputVo = getService().queryAppsBatchByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * Paged query bound from request parameters, answered by the service's template query.
     */
    @RequestMapping(value = "/api/flow/conf/master/templates", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowConfMasterDTO>> queryTemplateBatchByPage(FlowConfMasterDTO vo) {
        List<FlowConfMasterDTO> outputVo = getService().queryTemplateBatchByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 运行批次
     *
     * @param batchSerialNo
     * @param batchId
     * @param batchAction  开启， 停止
     * @param appId
     * @param envId
     * @return
     */
    @RequestMapping(value = "/api/bat/batch/info/action", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> startBatch(@RequestParam("batchSerialNo") String batchSerialNo,
                                            @RequestParam("batchId") String batchId,
                                            @RequestParam("batchAction") String batchAction,
                                            @RequestParam(value = "appId", required = false) String appId,
                                            @RequestParam(value = "envId", required = false) String envId) {
        // A missing master leaves agentInfo null, and the code below then answers "not found"
        // without calling any agent; queryByPk for the agent is skipped entirely in that case.
        FlowConfMasterDTO params = new FlowConfMasterDTO();
        params.setBatchId(batchId);
        FlowConfMasterDTO batchConf = getService().queryByPk(params);
        SAgentInfoDTO inVo = new SAgentInfoDTO();
        inVo.setAgentId(batchConf == null ? null : batchConf.getAgentId());
        SAgentInfoDTO agentInfo = batchConf == null ? null : sAgentInfoService.queryByPk(inVo);
        ResponseData<Boolean> data = null;
        // Both a missing agent record and an empty agentUrl lead to the failure response with data
        // false, because there is nowhere to send the call.
        if (agentInfo != null && StringUtils.isNotEmpty(agentInfo.getAgentUrl())) {
            try {
                if ("none".equals(batchSerialNo)) {
                    // The literal serial number "none" asks for a fresh one: a 17-digit timestamp
                    // made of year through milliseconds. That generated value is then used for
                    // both the remote call and the in-process fallback.
                    batchSerialNo = TimeUtil.getTimeStampByPattern("yyyyMMddHHmmssSSS");
                }
                ResponseVO response = actionBatch(agentInfo.getAgentUrl(), batchSerialNo, batchId, batchAction, envId);
                // Falls back to the in-process BatchController only when all of these hold: the
                // agent call did not return flag "success", the message contains the exact text
                // that actionBatch writes when the HTTP call throws, and the agent id is
                // "console-executor". Any other failure from the agent is reported as it is.
                if (response != null && !(StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) && response.getMsg().contains("无法调用远程地址") && agentInfo.getAgentId().equals("console-executor")) {
                    BatchController selfController = SpringContextUtils.getBean(BatchController.class);
                    if (selfController != null) {
                        Object resp = selfController.startBatch(batchSerialNo, batchId, batchAction, envId);
                        // Turns whatever the local controller returned into a ResponseVO through a
                        // JSON round trip, so only its flag and msg properties are kept. If it has
                        // no flag, the ResponseVO default FAIL stays.
                        response = JSON.parseObject(JSON.toJSONString(resp), ResponseVO.class);
                    }
                }
                // Success needs the flag to be exactly "success". The response data is then true,
                // and the agent's message is shown if it is non-empty, or else a fixed success
                // text.
                if (response != null && StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) {
                    data = getResponseData(true);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行成功！");
                        logger.info("批次执行成功！agentId:" + agentInfo.getAgentId() + ", agent地址：" + agentInfo.getAgentUrl()
                                    + ", 批次号：" + batchId + ", 批次动作：" + batchAction + "，批次流水号：" + batchSerialNo);
                    }
                } else {
                    // Every other outcome gives data false, with the agent's message if present or
                    // a fixed failure text.
                    data = getResponseData(false);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行失败！");
                        logger.info("批次执行失败！");
                    }
                }
            } catch (Exception e) {
                // Reached only by exceptions thrown outside the static helper, such as during the
                // fallback. The caller sees the unreachable-address message built from the agent
                // URL.
                logger.error("无法调用远程地址：" + agentInfo.getAgentUrl(), e);
                data = getResponseData(false);
                data.setMessage("无法调用远程地址：" + agentInfo.getAgentUrl());
            }
        } else {
            logger.error("没有找到配置信息");
            data = getResponseData(false);
            data.setMessage("没有找到配置信息！");
        }
        return data;
    }

    /**
     * 运行批次
     *
     * @param param 参数传递
     * @return
     */
    @RequestMapping(value = "/api/bat/batch/info/action/post", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> startBatchByPostJson(@RequestBody FlowInstMasterDTO param) {
        // POST variant of the start call. The whole FlowInstMasterDTO is sent as the body to the
        // agent, and the data returned is the serial number used (null on failure), so the caller
        // can follow the run. envId and extParam are normalised before the call, and the session
        // user is recorded in extParam.
        FlowConfMasterDTO params = new FlowConfMasterDTO();
        params.setBatchId(param.getBatchId());
        FlowConfMasterDTO batchConf = getService().queryByPk(params);
        String batchSerialNo = param.getBatchSerialNo();
        String envId = param.getEnvId();
        // A blank envId is taken from the second "-"-separated part of moduleCode. For
        // "app-dev-01", split gives ["app","dev","01"] and envId becomes "dev". StringUtils.split
        // merges adjacent separators, so "app--dev" also gives "dev", while a single token leaves
        // envId blank.
        if(StringUtils.isBlank(envId)) {
            if (StringUtils.isNotBlank(param.getModuleCode())) {
                String[] str = StringUtils.split(param.getModuleCode(), "-");
                if (str != null && str.length > 1) {
                    envId = str[1];
                }
            }
        }
        String extParam = param.getExtParam();
        Map<String, Object> extParamMap = null;
        try{
            // extParam is parsed as a JSON object. Null or blank input gives null, which becomes
            // an empty map, and malformed JSON is caught and also becomes an empty map, so the put
            // below never meets a null map.
            extParamMap = JSON.parseObject(extParam, Map.class);
            if(extParamMap == null){
                extParamMap = new HashMap<>();
            }
        }
        catch(Exception e){
            extParamMap = new HashMap<>();
        }
        // The body's loginUserId is only the fallback; when a session user exists, its id replaces
        // it. Either value, even null, is stored under "createUserId".
        String createUserId = param.getLoginUserId();
        if(getUserInfo() != null){
            createUserId = getUserInfo().getUserId();
        }
        extParamMap.put("createUserId", createUserId);
        // Writes the enriched map back as a JSON string, so the agent, or the local fallback
        // through beanToMap, receives createUserId inside extParam.
        param.setExtParam(JSON.toJSONString(extParamMap));
        SAgentInfoDTO inVo = new SAgentInfoDTO();
        inVo.setAgentId(batchConf == null ? null : batchConf.getAgentId());
        SAgentInfoDTO agentInfo = batchConf == null ? null : sAgentInfoService.queryByPk(inVo);
        ResponseData<String> data = null;
        if (agentInfo != null && StringUtils.isNotEmpty(agentInfo.getAgentUrl())) {
            try {
                // Blank and "none" are treated the same: both first map to "none" and then to a
                // new 17-digit timestamp.
                if(StringUtils.isBlank(batchSerialNo)){
                    batchSerialNo = "none";
                }
                if (StringUtils.equals("none", batchSerialNo)) {
                    batchSerialNo = TimeUtil.getTimeStampByPattern("yyyyMMddHHmmssSSS");
                }
                // Same in-process fallback rule as the GET start. Here the local
                // startWithParamBatch gets the DTO flattened to a map, including the rewritten
                // extParam.
                ResponseVO response = actionBatchPost(agentInfo.getAgentUrl(), batchSerialNo, param.getBatchId(), param.getBatchAction(), envId, param);
                if (response != null && !(StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) && response.getMsg().contains("无法调用远程地址") && agentInfo.getAgentId().equals("console-executor")) {
                    BatchController selfController = SpringContextUtils.getBean(BatchController.class);
                    if (selfController != null) {
                        Object resp = selfController.startWithParamBatch(batchSerialNo, param.getBatchId(), param.getBatchAction(), envId, MapBeanUtil.beanToMap(param));
                        response = JSON.parseObject(JSON.toJSONString(resp), ResponseVO.class);
                    }
                }
                if (response != null && StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) {
                    // On success the data is the serial number actually used, which is the
                    // generated timestamp when the caller sent blank or "none".
                    data = getResponseData(batchSerialNo);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行成功！");
                        logger.info("批次执行成功！agentId:" + agentInfo.getAgentId() + ", agent地址：" + agentInfo.getAgentUrl()
                                    + ", 批次号：" + param.getBatchId() + ", 批次动作：" + param.getBatchAction() + "，批次流水号：" + batchSerialNo);
                    }
                } else {
                    // Failure data is null rather than false, because this endpoint returns the
                    // serial number as a String.
                    data = getResponseData(null);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行失败！");
                        logger.info("批次执行失败！");
                    }
                }
            } catch (Exception e) {
                logger.error("无法调用远程地址：" + agentInfo.getAgentUrl(), e);
                data = getResponseData(null);
                data.setMessage("无法调用远程地址：" + agentInfo.getAgentUrl());
            }
        } else {
            logger.error("没有找到执行节点");
            data = getResponseData(null);
            data.setMessage("没有找到执行节点！");
        }
        return data;
    }

    /**
     * 审批任务运行批次
     *
     * @param param 参数传递
     * @return
     */
    @RequestMapping(value = "/api/bat/batch/info/approveAction/post", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> startApproveBatchByPostJson(@RequestBody FlowInstMasterDTO param) {
        // Same preparation as startBatchByPostJson, but the call goes to the agent's approval
        // flow-engine start endpoint. On the console-executor fallback it runs
        // AprFlowEngineController.startFlow in process.
        FlowConfMasterDTO params = new FlowConfMasterDTO();
        params.setBatchId(param.getBatchId());
        FlowConfMasterDTO batchConf = getService().queryByPk(params);
        String batchSerialNo = param.getBatchSerialNo();
        String envId = param.getEnvId();
        // The envId is derived from moduleCode the same way as in startBatchByPostJson: the second
        // dash-separated token, when envId is blank.
        if(StringUtils.isBlank(envId)) {
            if (StringUtils.isNotBlank(param.getModuleCode())) {
                String[] str = StringUtils.split(param.getModuleCode(), "-");
                if (str != null && str.length > 1) {
                    envId = str[1];
                }
            }
        }
        String extParam = param.getExtParam();
        Map<String, Object> extParamMap = null;
        try{
            // Invalid, blank or missing extParam JSON gives an empty map before createUserId is
            // added.
            extParamMap = JSON.parseObject(extParam, Map.class);
            if(extParamMap == null){
                extParamMap = new HashMap<>();
            }
        }
        catch(Exception e){
            extParamMap = new HashMap<>();
        }
        String createUserId = param.getLoginUserId();
        if(getUserInfo() != null){
            createUserId = getUserInfo().getUserId();
        }
        extParamMap.put("createUserId", createUserId);
        param.setExtParam(JSON.toJSONString(extParamMap));
        SAgentInfoDTO inVo = new SAgentInfoDTO();
        inVo.setAgentId(batchConf == null ? null : batchConf.getAgentId());
        SAgentInfoDTO agentInfo = batchConf == null ? null : sAgentInfoService.queryByPk(inVo);
        ResponseData<String> data = null;
        if (agentInfo != null && StringUtils.isNotEmpty(agentInfo.getAgentUrl())) {
            try {
                // A blank serial number turns into "none", which is then replaced by a millisecond
                // timestamp.
                if(StringUtils.isBlank(batchSerialNo)){
                    batchSerialNo = "none";
                }
                if (StringUtils.equals("none", batchSerialNo)) {
                    batchSerialNo = TimeUtil.getTimeStampByPattern("yyyyMMddHHmmssSSS");
                }
                // approveActionBatchPost also sends batchAction in the query string.
                ResponseVO response = approveActionBatchPost(agentInfo.getAgentUrl(), batchSerialNo, param.getBatchId(), param.getBatchAction(), envId, param);
                if (response != null && !(StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) && response.getMsg().contains("无法调用远程地址") && agentInfo.getAgentId().equals("console-executor")) {
                    AprFlowEngineController selfController = SpringContextUtils.getBean(AprFlowEngineController.class);
                    if (selfController != null) {
                        // The local startFlow call receives no batchAction argument; the action
                        // stays only inside the flattened DTO map.
                        Object resp = selfController.startFlow(batchSerialNo, param.getBatchId(), envId, MapBeanUtil.beanToMap(param));
                        response = JSON.parseObject(JSON.toJSONString(resp), ResponseVO.class);
                    }
                }
                if (response != null && StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) {
                    // Success data is the serial number used, and failure data is null, as in the
                    // other POST variants.
                    data = getResponseData(batchSerialNo);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行成功！");
                        logger.info("批次执行成功！agentId:" + agentInfo.getAgentId() + ", agent地址：" + agentInfo.getAgentUrl()
                                    + ", 批次号：" + param.getBatchId() + ", 批次动作：" + param.getBatchAction() + "，批次流水号：" + batchSerialNo);
                    }
                } else {
                    data = getResponseData(null);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行失败！");
                        logger.info("批次执行失败！");
                    }
                }
            } catch (Exception e) {
                logger.error("无法调用远程地址：" + agentInfo.getAgentUrl(), e);
                data = getResponseData(null);
                data.setMessage("无法调用远程地址：" + agentInfo.getAgentUrl());
            }
        } else {
            logger.error("没有找到执行节点");
            data = getResponseData(null);
            data.setMessage("没有找到执行节点！");
        }
        return data;
    }

    /**
     * 审批任务继续执行批次
     *
     * @param param 参数传递
     * @return
     */
    @RequestMapping(value = "/api/bat/batch/info/approveAction/resumeflow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> resumeApproveBatchByPostJson(@RequestBody FlowInstMasterDTO param) {
        // Resumes a paused approval flow on the agent through resumeApproveBatchPost. The
        // preparation of envId, extParam and the serial number is the same as in the other POST
        // run endpoints.
        FlowConfMasterDTO params = new FlowConfMasterDTO();
        params.setBatchId(param.getBatchId());
        FlowConfMasterDTO batchConf = getService().queryByPk(params);
        String batchSerialNo = param.getBatchSerialNo();
        String envId = param.getEnvId();
        // Falls back to the second dash-separated token of moduleCode when envId is blank.
        if(StringUtils.isBlank(envId)) {
            if (StringUtils.isNotBlank(param.getModuleCode())) {
                String[] str = StringUtils.split(param.getModuleCode(), "-");
                if (str != null && str.length > 1) {
                    envId = str[1];
                }
            }
        }
        String extParam = param.getExtParam();
        Map<String, Object> extParamMap = null;
        try{
            // Malformed or absent extParam becomes an empty map, so "createUserId" can always be
            // added.
            extParamMap = JSON.parseObject(extParam, Map.class);
            if(extParamMap == null){
                extParamMap = new HashMap<>();
            }
        }
        catch(Exception e){
            extParamMap = new HashMap<>();
        }
        String createUserId = param.getLoginUserId();
        if(getUserInfo() != null){
            createUserId = getUserInfo().getUserId();
        }
        extParamMap.put("createUserId", createUserId);
        param.setExtParam(JSON.toJSONString(extParamMap));
        SAgentInfoDTO inVo = new SAgentInfoDTO();
        inVo.setAgentId(batchConf == null ? null : batchConf.getAgentId());
        SAgentInfoDTO agentInfo = batchConf == null ? null : sAgentInfoService.queryByPk(inVo);
        ResponseData<String> data = null;
        if (agentInfo != null && StringUtils.isNotEmpty(agentInfo.getAgentUrl())) {
            try {
                // When resuming, a blank serial number still yields a newly generated timestamp
                // rather than an error.
                if(StringUtils.isBlank(batchSerialNo)){
                    batchSerialNo = "none";
                }
                if (StringUtils.equals("none", batchSerialNo)) {
                    batchSerialNo = TimeUtil.getTimeStampByPattern("yyyyMMddHHmmssSSS");
                }
                // The in-process fallback for this endpoint calls
                // BatchController.startWithParamBatch with the given batchAction and the flattened
                // DTO, the same local call the start and stop endpoints use.
                ResponseVO response = resumeApproveBatchPost(agentInfo.getAgentUrl(), batchSerialNo, param.getBatchId(), param.getBatchAction(), envId, param);
                if (response != null && !(StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) && response.getMsg().contains("无法调用远程地址") && agentInfo.getAgentId().equals("console-executor")) {
                    BatchController selfController = SpringContextUtils.getBean(BatchController.class);
                    if (selfController != null) {
                        Object resp = selfController.startWithParamBatch(batchSerialNo, param.getBatchId(), param.getBatchAction(), envId, MapBeanUtil.beanToMap(param));
                        response = JSON.parseObject(JSON.toJSONString(resp), ResponseVO.class);
                    }
                }
                if (response != null && StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) {
                    // Success returns the serial number used; any other outcome returns null with
                    // the agent's message or a fixed text.
                    data = getResponseData(batchSerialNo);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行成功！");
                        logger.info("批次执行成功！agentId:" + agentInfo.getAgentId() + ", agent地址：" + agentInfo.getAgentUrl()
                                    + ", 批次号：" + param.getBatchId() + ", 批次动作：" + param.getBatchAction() + "，批次流水号：" + batchSerialNo);
                    }
                } else {
                    data = getResponseData(null);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行失败！");
                        logger.info("批次执行失败！");
                    }
                }
            } catch (Exception e) {
                logger.error("无法调用远程地址：" + agentInfo.getAgentUrl(), e);
                data = getResponseData(null);
                data.setMessage("无法调用远程地址：" + agentInfo.getAgentUrl());
            }
        } else {
            logger.error("没有找到执行节点");
            data = getResponseData(null);
            data.setMessage("没有找到执行节点！");
        }
        return data;
    }

    /**
     * 继续执行批次
     * @param param 参数传递
     * @return
     */
    @RequestMapping(value = "/api/bat/batch/info/action/resumeflow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> resumeBatchByPostJson(@RequestBody FlowInstMasterDTO param) {
        // Resumes a business flow through resumeBatchPost. It shares the same envId, extParam,
        // serial-number and fallback handling as the other POST run endpoints.
        FlowConfMasterDTO params = new FlowConfMasterDTO();
        params.setBatchId(param.getBatchId());
        FlowConfMasterDTO batchConf = getService().queryByPk(params);
        String batchSerialNo = param.getBatchSerialNo();
        String envId = param.getEnvId();
        // Blank envId is taken from the second dash-separated part of moduleCode, if there is one.
        if(StringUtils.isBlank(envId)) {
            if (StringUtils.isNotBlank(param.getModuleCode())) {
                String[] str = StringUtils.split(param.getModuleCode(), "-");
                if (str != null && str.length > 1) {
                    envId = str[1];
                }
            }
        }
        String extParam = param.getExtParam();
        Map<String, Object> extParamMap = null;
        try{
            // extParam that is not valid JSON is replaced by an empty map instead of failing the
            // request.
            extParamMap = JSON.parseObject(extParam, Map.class);
            if(extParamMap == null){
                extParamMap = new HashMap<>();
            }
        }
        catch(Exception e){
            extParamMap = new HashMap<>();
        }
        String createUserId = param.getLoginUserId();
        if(getUserInfo() != null){
            createUserId = getUserInfo().getUserId();
        }
        extParamMap.put("createUserId", createUserId);
        param.setExtParam(JSON.toJSONString(extParamMap));
        SAgentInfoDTO inVo = new SAgentInfoDTO();
        inVo.setAgentId(batchConf == null ? null : batchConf.getAgentId());
        SAgentInfoDTO agentInfo = batchConf == null ? null : sAgentInfoService.queryByPk(inVo);
        ResponseData<String> data = null;
        if (agentInfo != null && StringUtils.isNotEmpty(agentInfo.getAgentUrl())) {
            try {
                // A blank serial number becomes "none" and then a fresh timestamp, so a resume
                // without one runs under a new serial number.
                if(StringUtils.isBlank(batchSerialNo)){
                    batchSerialNo = "none";
                }
                if (StringUtils.equals("none", batchSerialNo)) {
                    batchSerialNo = TimeUtil.getTimeStampByPattern("yyyyMMddHHmmssSSS");
                }
                // Only the helper's own unreachable message, combined with agent id
                // "console-executor", triggers the local startWithParamBatch call.
                ResponseVO response = resumeBatchPost(agentInfo.getAgentUrl(), batchSerialNo, param.getBatchId(), param.getBatchAction(), envId, param);
                if (response != null && !(StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) && response.getMsg().contains("无法调用远程地址") && agentInfo.getAgentId().equals("console-executor")) {
                    BatchController selfController = SpringContextUtils.getBean(BatchController.class);
                    if (selfController != null) {
                        Object resp = selfController.startWithParamBatch(batchSerialNo, param.getBatchId(), param.getBatchAction(), envId, MapBeanUtil.beanToMap(param));
                        response = JSON.parseObject(JSON.toJSONString(resp), ResponseVO.class);
                    }
                }
                if (response != null && StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) {
                    // Data is the serial number on success and null otherwise.
                    data = getResponseData(batchSerialNo);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行成功！");
                        logger.info("批次执行成功！agentId:" + agentInfo.getAgentId() + ", agent地址：" + agentInfo.getAgentUrl()
                                    + ", 批次号：" + param.getBatchId() + ", 批次动作：" + param.getBatchAction() + "，批次流水号：" + batchSerialNo);
                    }
                } else {
                    data = getResponseData(null);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行失败！");
                        logger.info("批次执行失败！");
                    }
                }
            } catch (Exception e) {
                logger.error("无法调用远程地址：" + agentInfo.getAgentUrl(), e);
                data = getResponseData(null);
                data.setMessage("无法调用远程地址：" + agentInfo.getAgentUrl());
            }
        } else {
            logger.error("没有找到执行节点");
            data = getResponseData(null);
            data.setMessage("没有找到执行节点！");
        }
        return data;
    }

    /**
     * 停止批次执行任务
     * @param param 参数传递
     * @return
     */
    @RequestMapping(value = "/api/bat/batch/info/action/stopflow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> stopBatchByPostJson(@RequestBody FlowInstMasterDTO param) {

        // Stops a business flow through stopBatchPost. Envelope handling, the fallback rule and
        // the response shape are the same as in the resume and start POST endpoints.
        FlowConfMasterDTO params = new FlowConfMasterDTO();
        params.setBatchId(param.getBatchId());
        FlowConfMasterDTO batchConf = getService().queryByPk(params);
        String batchSerialNo = param.getBatchSerialNo();
        String envId = param.getEnvId();
        // Derives envId from moduleCode's second dash-separated token when the body leaves envId
        // blank.
        if(StringUtils.isBlank(envId)) {
            if (StringUtils.isNotBlank(param.getModuleCode())) {
                String[] str = StringUtils.split(param.getModuleCode(), "-");
                if (str != null && str.length > 1) {
                    envId = str[1];
                }
            }
        }
        String extParam = param.getExtParam();
        Map<String, Object> extParamMap = null;
        try{
            // Any parse failure of extParam falls back to an empty map.
            extParamMap = JSON.parseObject(extParam, Map.class);
            if(extParamMap == null){
                extParamMap = new HashMap<>();
            }
        }
        catch(Exception e){
            extParamMap = new HashMap<>();
        }
        String createUserId = param.getLoginUserId();
        if(getUserInfo() != null){
            createUserId = getUserInfo().getUserId();
        }
        extParamMap.put("createUserId", createUserId);
        param.setExtParam(JSON.toJSONString(extParamMap));
        SAgentInfoDTO inVo = new SAgentInfoDTO();
        inVo.setAgentId(batchConf == null ? null : batchConf.getAgentId());
        SAgentInfoDTO agentInfo = batchConf == null ? null : sAgentInfoService.queryByPk(inVo);
        ResponseData<String> data = null;
        if (agentInfo != null && StringUtils.isNotEmpty(agentInfo.getAgentUrl())) {
            try {
                // With no serial number given, a new timestamp is generated and sent with the stop
                // request.
                if(StringUtils.isBlank(batchSerialNo)){
                    batchSerialNo = "none";
                }
                if (StringUtils.equals("none", batchSerialNo)) {
                    batchSerialNo = TimeUtil.getTimeStampByPattern("yyyyMMddHHmmssSSS");
                }
                // On the console-executor fallback, the local call is startWithParamBatch with the
                // request's batchAction.
                ResponseVO response = stopBatchPost(agentInfo.getAgentUrl(), batchSerialNo, param.getBatchId(), param.getBatchAction(), envId, param);
                if (response != null && !(StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) && response.getMsg().contains("无法调用远程地址") && agentInfo.getAgentId().equals("console-executor")) {
                    BatchController selfController = SpringContextUtils.getBean(BatchController.class);
                    if (selfController != null) {
                        Object resp = selfController.startWithParamBatch(batchSerialNo, param.getBatchId(), param.getBatchAction(), envId, MapBeanUtil.beanToMap(param));
                        response = JSON.parseObject(JSON.toJSONString(resp), ResponseVO.class);
                    }
                }
                if (response != null && StringUtils.isNotEmpty(response.getFlag()) && "success".equals(response.getFlag())) {
                    // The data returned is the serial number that was sent to the agent.
                    data = getResponseData(batchSerialNo);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行成功！");
                        logger.info("批次执行成功！agentId:" + agentInfo.getAgentId() + ", agent地址：" + agentInfo.getAgentUrl()
                                    + ", 批次号：" + param.getBatchId() + ", 批次动作：" + param.getBatchAction() + "，批次流水号：" + batchSerialNo);
                    }
                } else {
                    data = getResponseData(null);
                    if (response != null && StringUtils.isNotEmpty(response.getMsg())) {
                        data.setMessage(response.getMsg());
                        logger.info(response.getMsg());
                    }
                    else{
                        data.setMessage("批次执行失败！");
                        logger.info("批次执行失败！");
                    }
                }
            } catch (Exception e) {
                logger.error("无法调用远程地址：" + agentInfo.getAgentUrl(), e);
                data = getResponseData(null);
                data.setMessage("无法调用远程地址：" + agentInfo.getAgentUrl());
            }
        } else {
            logger.error("没有找到执行节点");
            data = getResponseData(null);
            data.setMessage("没有找到执行节点！");
        }
        return data;
    }

    /**
     * GET call to the agent's batch start endpoint. The four {…} placeholders are filled by
     * position from the array (serial number, batch id, action, envId), so the array order must
     * match the template. Any exception becomes a FAIL ResponseVO whose message is exactly the
     * text the callers' fallback test looks for. Changing that text would silently disable the
     * console-executor fallback.
     */
    public static ResponseVO actionBatch(String agentUrl, String batchSerialNo, String batchId, String batchAction, String envId) {
        ResponseVO response = null;
        try {
            HttpClient<Object, ResponseVO> defaultClient = new DefRestfulHttpClient();
            response = defaultClient.httpCall(agentUrl + "/api/batch/start?batchSerialNo={batchSerialNo}&batchId={batchId}&batchAction={batchAction}&envId={envId}"
                    , HttpMethod.GET, null, ResponseVO.class
                    , new Object[]{batchSerialNo, batchId, batchAction, envId});
        } catch (Exception e) {
            response = new ResponseVO();
            response.setFlag(ResponseVO.FAIL);
            response.setMsg("无法调用远程地址：" + agentUrl);
            logger.error("无法调用远程地址：" + agentUrl, e);
        }
        return response;
    }

    /**
     * POST form of the same start endpoint, carrying the instance DTO as the body. It has the same
     * positional placeholders and the same exception-to-FAIL conversion.
     */
    public static ResponseVO actionBatchPost(String agentUrl, String batchSerialNo, String batchId, String batchAction, String envId, FlowInstMasterDTO param) {
        ResponseVO response = null;
        try {
            HttpClient<Object, ResponseVO> defaultClient = new DefRestfulHttpClient();
            response = defaultClient.httpCall(agentUrl + "/api/batch/start?batchSerialNo={batchSerialNo}&batchId={batchId}&batchAction={batchAction}&envId={envId}"
                    , HttpMethod.POST, param, ResponseVO.class
                    , new Object[]{batchSerialNo, batchId, batchAction, envId});
        } catch (Exception e) {
            response = new ResponseVO();
            response.setFlag(ResponseVO.FAIL);
            response.setMsg("无法调用远程地址：" + agentUrl);
            logger.error("无法调用远程地址：" + agentUrl, e);
        }
        return response;
    }

    /**
     * POST to the approval flow engine's start endpoint on the agent. Failures are converted to
     * the FAIL ResponseVO with the unreachable message, matching the fallback test in
     * startApproveBatchByPostJson.
     */
    public static ResponseVO approveActionBatchPost(String agentUrl, String batchSerialNo, String batchId, String batchAction, String envId, FlowInstMasterDTO param) {
        ResponseVO response = null;
        try {
            HttpClient<Object, ResponseVO> defaultClient = new DefRestfulHttpClient();
            response = defaultClient.httpCall(agentUrl + "/client/AprFlowEngineFacade/startFlow?batchSerialNo={batchSerialNo}&batchId={batchId}&batchAction={batchAction}&envId={envId}"
                    , HttpMethod.POST, param, ResponseVO.class
                    , new Object[]{batchSerialNo, batchId, batchAction, envId});
        } catch (Exception e) {
            response = new ResponseVO();
            response.setFlag(ResponseVO.FAIL);
            response.setMsg("无法调用远程地址：" + agentUrl);
            logger.error("无法调用远程地址：" + agentUrl, e);
        }
        return response;
    }

    /**继续执行批次
     *
     * @param agentUrl
     * @param batchSerialNo
     * @param batchId
     * @param batchAction
     * @param envId
     * @param param
     * @return
     */
    public static ResponseVO resumeBatchPost(String agentUrl, String batchSerialNo, String batchId, String batchAction, String envId, FlowInstMasterDTO param) {
        // POST to the business flow engine's resume endpoint. The four placeholders are filled by
        // position, and any exception yields the FAIL response with the unreachable-address
        // message.
        ResponseVO response = null;
        try {
            HttpClient<Object, ResponseVO> defaultClient = new DefRestfulHttpClient();
            response = defaultClient.httpCall(agentUrl + "/client/BizFlowEngineFacade/resumeFlow?batchSerialNo={batchSerialNo}&batchId={batchId}&batchAction={batchAction}&envId={envId}"
                    , HttpMethod.POST, param, ResponseVO.class
                    , new Object[]{batchSerialNo, batchId, batchAction, envId});
        } catch (Exception e) {
            response = new ResponseVO();
            response.setFlag(ResponseVO.FAIL);
            response.setMsg("无法调用远程地址：" + agentUrl);
            logger.error("无法调用远程地址：" + agentUrl, e);
        }
        return response;
    }

    /**
     * 审批任务继续执行批次
     * @param agentUrl
     * @param batchSerialNo
     * @param batchId
     * @param batchAction
     * @param envId
     * @param param
     * @return
     */
    public static ResponseVO resumeApproveBatchPost(String agentUrl, String batchSerialNo, String batchId, String batchAction, String envId, FlowInstMasterDTO param) {
        // POST to the approval flow engine's resume endpoint, with the same placeholder order and
        // the same exception-to-FAIL conversion as the other helpers.
        ResponseVO response = null;
        try {
            HttpClient<Object, ResponseVO> defaultClient = new DefRestfulHttpClient();
            response = defaultClient.httpCall(agentUrl + "/client/AprFlowEngineFacade/resumeFlow?batchSerialNo={batchSerialNo}&batchId={batchId}&batchAction={batchAction}&envId={envId}"
                    , HttpMethod.POST, param, ResponseVO.class
                    , new Object[]{batchSerialNo, batchId, batchAction, envId});
        } catch (Exception e) {
            response = new ResponseVO();
            response.setFlag(ResponseVO.FAIL);
            response.setMsg("无法调用远程地址：" + agentUrl);
            logger.error("无法调用远程地址：" + agentUrl, e);
        }
        return response;
    }

    /**
     * POST to the business flow engine's stop endpoint. An exception becomes the FAIL response
     * with the unreachable message, which stopBatchByPostJson checks before trying the local
     * fallback.
     */
    public static ResponseVO stopBatchPost(String agentUrl, String batchSerialNo, String batchId, String batchAction, String envId, FlowInstMasterDTO param) {
        ResponseVO response = null;
        try {
            HttpClient<Object, ResponseVO> defaultClient = new DefRestfulHttpClient();
            response = defaultClient.httpCall(agentUrl + "/client/BizFlowEngineFacade/stopFlow?batchSerialNo={batchSerialNo}&batchId={batchId}&batchAction={batchAction}&envId={envId}"
                    , HttpMethod.POST, param, ResponseVO.class
                    , new Object[]{batchSerialNo, batchId, batchAction, envId});
        } catch (Exception e) {
            response = new ResponseVO();
            response.setFlag(ResponseVO.FAIL);
            response.setMsg("无法调用远程地址：" + agentUrl);
            logger.error("无法调用远程地址：" + agentUrl, e);
        }
        return response;
    }

    /**
     * 运行批次
     */
    @RequestMapping(value = "/client/bat/batch/info/action/startBatch", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> startBatchForClient(@RequestBody FlowInstMasterDTO param) {
        return startBatchByPostJson(param);
    }

    /**
     * Minimal envelope for agent replies: a flag and a message. Callers treat only the exact flag
     * "success" as success.
     */
    public static class ResponseVO {
        public final static String SUCCESS = "success";
        public final static String FAIL = "fail";
        /**
         * Defaults to FAIL, so a reply deserialized without a flag, or a freshly built instance,
         * counts as a failure everywhere it is checked.
         */
        private String flag = FAIL;
        private String msg;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * 获取批次日志信息
     * @param agentUrl
     * @param batchId
     * @param batchSerialNo
     * @return
     * @throws Exception
     */
    public static String getBatchLogs(String agentUrl, String batchId, String batchSerialNo) throws Exception {
        // Fetches a run's log text from the agent. A FAIL flag, which includes a reply with no
        // flag at all because of the default, is thrown as an exception carrying the agent's
        // message. Otherwise the message itself is the log content.
        HttpClient<Object, ResponseVO> defaultClient = new DefRestfulHttpClient();
        ResponseVO responseVO = defaultClient.httpCall(agentUrl + "/api/batch/log?batchId={batchId}&batchSerialNo={batchSerialNo}"
                , HttpMethod.GET, null, ResponseVO.class, new Object[]{batchId, batchSerialNo});
        if(ResponseVO.FAIL.equals(responseVO.getFlag())){
            throw new Exception(responseVO.getMsg());
        }
        return responseVO.getMsg();
    }

    /**
     * Streams a run's log as HTML text straight into the servlet response instead of returning
     * ResponseData. A missing master, missing agent or blank agent URL each throws with its own
     * message. The outer catch turns any failure into a readable error line, so the client always
     * gets a body.
     */
    @RequestMapping(value = "/api/batch/logs/run/{batchId}", method = RequestMethod.GET)
    public void getBatchRunLogs(@PathVariable("batchId") String batchId, @RequestParam("batchSerialNo") String batchSerialNo, HttpServletResponse response) {
        String output = "";
        try {
            FlowConfMasterDTO flowConfMasterVO = new FlowConfMasterDTO();
            flowConfMasterVO.setBatchId(batchId);
            flowConfMasterVO = getService().queryByPk(flowConfMasterVO);
            if (Objects.isNull(flowConfMasterVO)) {
                throw new Exception("通过批次号获取批次信息配置信息为空，批次号为:" + batchId);
            }
            String agentId = flowConfMasterVO.getAgentId();
            SAgentInfoDTO sAgentInfoVO = new SAgentInfoDTO();
            sAgentInfoVO.setAgentId(agentId);
            sAgentInfoVO = sAgentInfoService.queryByPk(sAgentInfoVO);
            if (Objects.isNull(sAgentInfoVO)) {
                throw new Exception("通过代理节点标识获取代理节点信息为空，代理节点标识为:" + agentId);
            }
            String agentUrl = sAgentInfoVO.getAgentUrl();
            if (StringUtil.isNullorBank(agentUrl)) {
                throw new Exception("代理节点地址为空，代理节点标识为:" + agentId);
            }
            // When the remote fetch throws for the "console-executor" agent, the log is read from
            // the in-process BatchController. For any other agent, or with no such bean, the
            // original exception goes to the outer catch.
            try {
                output = getBatchLogs(agentUrl, batchId, batchSerialNo);
            }
            catch (Exception e){
                if(sAgentInfoVO.getAgentId().equals("console-executor")){
                    BatchController selfController = SpringContextUtils.getBean(BatchController.class);
                    if (selfController != null) {
                        Object resp = selfController.getBatchRunLogs(batchId, batchSerialNo);
                        // The local result goes through a JSON round trip into ResponseVO, and its
                        // msg is taken as the log text. Its flag is not checked here.
                        ResponseVO responseVO = JSON.parseObject(JSON.toJSONString(resp), ResponseVO.class);
                        output = responseVO.getMsg();
                    }
                    else{
                        throw e;
                    }
                }
                else{
                    throw e;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            output = "获取批次监控日志失败，原因：" + e.getMessage();
        }
        // Escapes the text for HTML first, then replaces each CR or LF character on its own with
        // <br>. For example, "a<b\r\nc" becomes "a&lt;b<br><br>c". The order matters: escaping
        // after the replacement would turn the inserted tags into text.
        output = HtmlUtils.htmlEscape(output).replaceAll("[\n\r]", "<br>");
        PrintWriter printWriter = null;
        try {
            // The writer wraps the servlet output stream, and closing it in finally also closes
            // that stream. Write errors are only printed, because the response can no longer carry
            // an error.
            printWriter = new PrintWriter(response.getOutputStream());
            printWriter.write(output);
            printWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }
    }


    /**
     * Copies an existing flow into a new draft version. It loads the master by the request's batch
     * id, gives it a new key, the next version, the current create time and Draft state, then
     * inserts it. Next it copies node rows, stage rows and component instance parameters, each
     * re-keyed to the new batch id. The original rows are left in place, and the returned data is
     * the new master.
     */
    @PostMapping(value = "/api/flow/conf/master/beforeUpdate")
    @ResponseBody
    public ResponseData<FlowConfMasterDTO> updateFlowConfMaster(@RequestBody FlowConfMasterDTO inFlowConfMasterDTO) {

        // The loaded object is mutated and inserted as the new row, so every field not overwritten
        // below, such as name, agent and last-modify data, carries over from the source version.
        FlowConfMasterDTO flowConfMasterDTO = (FlowConfMasterDTO) getService().queryByPk(inFlowConfMasterDTO);
        String nextVersion = workFlowUtil.generateNextVersion(flowConfMasterDTO.getFlowVersion());
        flowConfMasterDTO.setBatchId(workFlowUtil.generatePrimaryKey());
        flowConfMasterDTO.setFlowVersion(nextVersion);
        flowConfMasterDTO.setCreateTime(DateDataVO.getCurrentTime());
        flowConfMasterDTO.setBatchState(BatchState.Draft.getCode());

        String flowSheet = flowConfMasterDTO.getFlowSheet();
        // Rewrites every occurrence of the old batch id inside the stored flow sheet to the new
        // one, so ids embedded in the sheet match the re-keyed nodes.
        flowSheet = flowSheet.replaceAll(inFlowConfMasterDTO.getBatchId(), flowConfMasterDTO.getBatchId());
        flowConfMasterDTO.setFlowSheet(flowSheet);
        getService().insert(flowConfMasterDTO);

        //复制节点表
        List<FlowConfNodeDTO> list = flowConfNodeService.queryByBatchId(inFlowConfMasterDTO.getBatchId());
        // Each node's own, previous and next task ids are passed through concatenateKeyAndNode
        // with the new batch id, so links between copied nodes point at other copied nodes.
        for (FlowConfNodeDTO flowConfNodeDTO : list) {
            flowConfNodeDTO.setBatchId(flowConfMasterDTO.getBatchId());
            flowConfNodeDTO.setTaskId(workFlowUtil.concatenateKeyAndNode(flowConfMasterDTO.getBatchId(), flowConfNodeDTO.getTaskId()));
            flowConfNodeDTO.setPreviousTaskId(workFlowUtil.concatenateKeyAndNode(flowConfMasterDTO.getBatchId(), flowConfNodeDTO.getPreviousTaskId()));
            flowConfNodeDTO.setNextTaskId(workFlowUtil.concatenateKeyAndNode(flowConfMasterDTO.getBatchId(), flowConfNodeDTO.getNextTaskId()));
            flowConfNodeService.insert(flowConfNodeDTO);
        }

        //复制阶段表
        FlowConfStageDTO flowConfStageDTO = new FlowConfStageDTO();
        flowConfStageDTO.setBatchId(inFlowConfMasterDTO.getBatchId());
        List<FlowConfStageDTO> flowConfStageList = flowConfStageService.queryList(flowConfStageDTO);
        // Stages are copied unchanged apart from the batch id, so stage ids and orders match the
        // source flow.
        for (FlowConfStageDTO confStageDTO : flowConfStageList) {
            confStageDTO.setBatchId(flowConfMasterDTO.getBatchId());
            flowConfStageService.insert(confStageDTO);
        }

        //复制组件实例表
        CpnInstParamDTO cpnInstParamDTO = new CpnInstParamDTO();
        cpnInstParamDTO.setFlowId(inFlowConfMasterDTO.getBatchId());
        List<CpnInstParamDTO> cpnInstParamDTOList = cpnInstParamService.queryList(cpnInstParamDTO);
        // Component parameters are re-keyed on flowId and on both node ids, using the same
        // concatenateKeyAndNode scheme as the node table, so they still match the copied nodes.
        for(CpnInstParamDTO instParamDTO : cpnInstParamDTOList) {
            instParamDTO.setFlowId(flowConfMasterDTO.getBatchId());
            instParamDTO.setFlowNodeId(workFlowUtil.concatenateKeyAndNode(flowConfMasterDTO.getBatchId(), instParamDTO.getFlowNodeId()));
            instParamDTO.setCpnNodeId(workFlowUtil.concatenateKeyAndNode(flowConfMasterDTO.getBatchId(), instParamDTO.getCpnNodeId()));
            cpnInstParamService.insert(instParamDTO);
        }

        return getResponseData(flowConfMasterDTO);
    }

    /**
     * 导出流程Excel文档
     *
     * @param batchId
     */
    @RequestMapping(value = "/api/FlowConfMaster/export/{batchId}", method = RequestMethod.GET)
    public void exportToExcel(@PathVariable("batchId") String batchId) {
        // The service writes the workbook directly into the inherited httpResponse. On failure
        // only the status is set to 500, because there is no ResponseData to return.
        try {
            getService().exportToExcel(batchId, this.httpResponse);
        } catch (Exception e) {
            logger.error("下载流程文件异常", e);
            httpResponse.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Excel导入模板下载
     * @return com.lorrevo.framework.beans.core.vo.ResponseData<java.lang.Boolean>
     */
    @RequestMapping(value = "/api/FlowConfMaster/excelImportTemplateDownload", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelImportTemplateDownload(HttpServletResponse response) {
        // Streams the bundled import template to the client. On success it returns null, because
        // the body is already the file. On failure it returns data false, which can only reach the
        // client if nothing was written yet.
        BufferedInputStream bis  = null;
        BufferedOutputStream bos = null;
        try {
            PathMatchingResourcePatternResolver pathMatchingResourcePatternResolver = new PathMatchingResourcePatternResolver();

            // The template is located by the resolver from a fixed path, and a missing resource
            // fails early with an exception instead of sending an empty file.
            Resource excelResources = pathMatchingResourcePatternResolver.getResource("/META-INF/template/FlowConfMaster.xlsx");
            if(!excelResources.exists()) {
                throw new RuntimeException("模板不存在！");
            }
            // 设置返回类型
            response.setContentType("application/xlsx;charset=utf-8");
            // 设置返回文件名
            response.setHeader("Content-Disposition", "attachment;filename=" +
                    new String("流程信息导入.xlsx".getBytes(), "iso-8859-1"));

            // The file name's bytes in the platform default charset are reinterpreted as
            // ISO-8859-1, so each byte passes through the header unchanged.
            ServletOutputStream out = response.getOutputStream();
            // 流读取
            bis = new BufferedInputStream(excelResources.getInputStream());
            bos = new BufferedOutputStream(out);

            // Copies in 2048-byte chunks until read returns -1. A 5000-byte template is written as
            // 2048, 2048 and 904 bytes.
            byte[] buff = new byte[2048];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }

            // The final partial chunk may still sit in the buffered stream here. It reaches the
            // client when finally closes the BufferedOutputStream, which flushes before closing.
            return null; // 响应体已是模板文件
        } catch (Exception e) {
            logger.error("下载导入模板异常", e);
            return getResponseData(false);
        } finally {
            // 关闭输入流
            ResourceCloseUtil.closeInputStream(bis);
            // 关闭输出流
            ResourceCloseUtil.closeOutputStream(bos);
        }
    }

    /**
     * Imports masters from the first sheet of an uploaded workbook. Every request parameter, plus
     * the session user's id and name, is mapped onto a DTO that the row listener receives. The
     * rows collected by the listener are handed to the service together with excelUploadType, and
     * the data returned is the service's count.
     */
    @PostMapping(value = "/api/FlowConfMaster/excelImport")
    @ResponseBody
    public ResponseData<Integer> excelImport(
            @RequestPart(name = "file", required = false) MultipartFile file,
            @RequestParam("excelUploadType") String excelUploadType,
            HttpServletRequest request) {
        // Read before the try, so these session fields are available to put into the parameter map
        // below.
        String loginUserId = getUserInfo().getUserId();
        String loginUserName = getUserInfo().getUserName();
        Map<String, Object> params = new HashMap<>();
        Enumeration<String> requestParamIterator = request.getParameterNames();
        while (requestParamIterator.hasMoreElements()) {
            String key = requestParamIterator.nextElement();
            String value = request.getParameter(key);
            params.put(key, value);
        }
        // Added after the request parameters, so same-named request parameters cannot override the
        // session user's id and name.
        params.put("loginUserId", loginUserId);
        params.put("loginUserName", loginUserName);

        FlowConfMasterDTO uploadParam = new FlowConfMasterDTO();
        BeanUtility.map2Bean(params, uploadParam);
        try {
            FlowConfMasterExcelListener listener = new FlowConfMasterExcelListener(uploadParam);
            // EasyExcel maps each row of the first sheet onto FlowConfMasterExcelItem and passes
            // it to the listener, which builds the list that getList returns once doRead
            // completes.
            EasyExcel.read(file.getInputStream(), FlowConfMasterExcelListener.FlowConfMasterExcelItem.class, listener).sheet().doRead();
            List<FlowConfMasterDTO> list = listener.getList();
            int re = getService().excelImport(excelUploadType, uploadParam, list);
            return getResponseData(re);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            String error = e.getMessage();
            // Any failure in reading or importing is reported with null data and the exception
            // message, instead of propagating to the framework.
            return getResponseData(null, "", error);
        }
    }

}
