/*
 * Serves operations on deployed applications: listing deployments with their ops actions and
 * latest task ids, starting and stopping an app over SSH, listing its log files, and reading a
 * window of up to about a thousand lines from one log file. Every SSH endpoint first loads the
 * deployment record by appDeployId through PaasDeployInfoService. Start and stop connect to the
 * deployment's own ecsIp, while the log endpoints look up the server record through
 * PaasEcsInfoService for its IP and login details. Each endpoint closes its RemoteSSHClient in a
 * finally block. Start and stop write the new app state back only after a status check confirms
 * the change.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.lorrevo.allinflow.console.facade.PaasTaskAppopsService;
import com.lorrevo.allinflow.console.facade.dto.PaasDeployInfoWithActionDTO;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppopsDTO;
import com.lorrevo.allinflow.deliver.console.facade.PaasDeployInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDeployInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsActionService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsActionDTO;
import com.lorrevo.allinflow.design.console.types.ActionGroup;
import com.lorrevo.framework.beans.core.base.FrameworkService;
import com.lorrevo.framework.beans.core.util.StringUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasDeployInfoPortalController extends AbstractController implements FrameworkService{

    @Autowired
    protected PaasDeployInfoService paasDeployInfoService;

    @Autowired
    protected PaasAppsActionService paasAppsActionService;

    @Autowired
    protected PaasTaskAppopsService paasTaskAppopsService;

    @Autowired
    protected PaasEcsInfoService paasEcsInfoService;


    /**
     * Lists deployments for the request's filters and then attaches each app's ops actions, each
     * with the task id found for that action's script. The result is copied into
     * PaasDeployInfoWithActionDTO so the action list can be set on each element.
     */
    @RequestMapping(value = "/api/paas/deploy/infos/subs", method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PaasDeployInfoWithActionDTO>> queryAllBySubsCode(PaasDeployInfoDTO dto) {
        List<PaasDeployInfoDTO> outputVo = null;
        setUserInfoToVO(dto);
        // A comma-separated filter is moved into its list field and the single field is cleared,
        // so the service filters on the list. For example appType "web,job" becomes appTypes [web,
        // job] and appType null. A value without a comma stays in the single field, and the same
        // rule applies to appCategory and appId below.
        if(StringUtils.isNotBlank(dto.getAppType()) && dto.getAppType().contains(",")) {
            String[] appTyps = StringUtils.split(dto.getAppType(), ",");
            dto.setAppTypes(Arrays.asList(appTyps));
            dto.setAppType(null);
        }
        if(StringUtils.isNotBlank(dto.getAppCategory()) && dto.getAppCategory().contains(",")){
            String[] appCategorys = StringUtils.split(dto.getAppCategory(), ",");
            dto.setAppCategorys(Arrays.asList(appCategorys));
            dto.setAppCategory(null);
        }
        if(StringUtils.isNotBlank(dto.getAppId()) && dto.getAppId().contains(",")){
            dto.setAppIdList(Arrays.asList(StringUtils.split(dto.getAppId(), ",")));
            dto.setAppId(null);
        }

        outputVo = paasDeployInfoService.queryAllBySubsCode(dto);
        List<PaasDeployInfoWithActionDTO> list = beansCopy(outputVo, PaasDeployInfoWithActionDTO.class);

        // Actions are attached only when groupBy is blank, so grouped results come back without
        // them. actionParam is shared by all iterations, and appId, actionGroup and actionId are
        // all set again before each query.
        if (CollectionUtils.isNotEmpty(list) && StringUtils.isBlank(dto.getGroupBy())) {
            PaasAppsActionDTO actionParam = new PaasAppsActionDTO();
            for (PaasDeployInfoWithActionDTO app : list) {
                if(StringUtils.isBlank(app.getAppId())){
                    continue;
                }
                actionParam.setAppId(app.getAppId());
                actionParam.setActionGroup(ActionGroup.Ops.getCode());
                actionParam.setActionId(dto.getActionId());
                List<PaasAppsActionDTO> actionList = paasAppsActionService.queryList(actionParam);
                if (CollectionUtils.isNotEmpty(actionList)) {
                    // An exception while loading one app's actions or tasks is logged and the loop
                    // moves on to the next app. That app keeps whatever had already been set on
                    // it, which can be the action list with only some task ids filled.
                    try {
                        app.setActionList(beansCopy(actionList, PaasAppsActionDTO.class));
                        for (PaasAppsActionDTO action : app.getActionList()) {
                            if(StringUtils.isBlank(action.getScriptId())){
                                continue;
                            }
                            PaasTaskAppopsDTO appopsParam = new PaasTaskAppopsDTO();
                            appopsParam.setAppId(action.getAppId());
                            appopsParam.setScriptId(action.getScriptId());
                            List<PaasTaskAppopsDTO> appopsTasks = paasTaskAppopsService.queryListByPage(appopsParam);
                            if (CollectionUtils.isNotEmpty(appopsTasks)) {
                                // Only the first returned task is used, so which task id an action
                                // gets depends on the order the service returns.
                                action.setTaskId(appopsTasks.get(0).getTaskId());
                            }
                        }
                    } catch (Exception e) {
                        logger.error("加载应用操作列表异常 {}", e.getMessage(), e);
                    }
                }
            }
        }

        return getResponseData(list);
    }

    /**
     * Returns true only when the status command prints a non-empty value after the command that
     * differs from the value printed before it. For example "1234" before and "5678" after gives
     * true and sets state "R", while the same value twice gives false and leaves the state
     * unchanged. A missing deployment returns false without connecting.
     */
    @PostMapping("/app/start/{appDeployId}")
    @ResponseBody
    public ResponseData<Boolean> appStart(@PathVariable("appDeployId") String appDeployId){
        boolean result = false;
        PaasDeployInfoDTO inVo = new PaasDeployInfoDTO();
        inVo.setAppDeployId(appDeployId);
        PaasDeployInfoDTO deployInfo = (PaasDeployInfoDTO) paasDeployInfoService.queryByPk(inVo);
        if (deployInfo == null) {
            return getResponseData(result);
        }

        logger.info("执行应用启动，应用名称：{}，服务器IP：{}", deployInfo.getAppName(), deployInfo.getEcsIp());
        RemoteSSHClient rsc = new RemoteSSHClient(deployInfo.getEcsIp(), "root", "<SSH_PASSWORD>");
        try {
        rsc.connect();
        // The status output is read as a process id: non-empty means the app is running, so it is
        // restarted rather than started.
        String pid = rsc.executeCommand("/agent/run_tomcat.sh status " + deployInfo.getAppName());
        if (StringUtil.isStrNotEmpty(pid)) {
            rsc.executeCommand("/agent/run_tomcat.sh restart " + deployInfo.getAppName());
        } else {
            rsc.executeCommand("/agent/run_tomcat.sh start " + deployInfo.getAppName());
        }
        String pidNew = rsc.executeCommand("/agent/run_tomcat.sh status " + deployInfo.getAppName());
        if (StringUtil.isStrNotEmpty(pidNew) && !pidNew.equals(pid)) {
            result = true;
            PaasDeployInfoDTO updateBean = new PaasDeployInfoDTO();
            updateBean.setAppDeployId(appDeployId);
            updateBean.setAppState("R");
            paasDeployInfoService.updateByPk(updateBean);
        }
        } finally {
            rsc.close();
        }

        return getResponseData(result);
    }

    /**
     * Stops the app and then checks status. An empty status means the app stopped, so the method
     * returns true and sets state "S". Any remaining output returns false and leaves the stored
     * state unchanged.
     */
    @PostMapping("/app/stop/{appDeployId}")
    @ResponseBody
    public ResponseData<Boolean> appStop(@PathVariable("appDeployId") String appDeployId){
        boolean result = false;
        PaasDeployInfoDTO inVo = new PaasDeployInfoDTO();
        inVo.setAppDeployId(appDeployId);
        PaasDeployInfoDTO deployInfo = (PaasDeployInfoDTO) paasDeployInfoService.queryByPk(inVo);
        if (deployInfo == null) {
            return getResponseData(result);
        }

        logger.info("执行应用停止，应用名称：{}，服务器IP：{}", deployInfo.getAppName(), deployInfo.getEcsIp());
        RemoteSSHClient rsc = new RemoteSSHClient(deployInfo.getEcsIp(), "root", "<SSH_PASSWORD>");
        try {
        rsc.connect();
        rsc.executeCommand("/agent/run_tomcat.sh stop " + deployInfo.getAppName());
        String pid = rsc.executeCommand("/agent/run_tomcat.sh status " + deployInfo.getAppName());
        if (StringUtil.isStrEmpty(pid)) {
            result = true;
            PaasDeployInfoDTO updateBean = new PaasDeployInfoDTO();
            updateBean.setAppDeployId(appDeployId);
            updateBean.setAppState("S");

            paasDeployInfoService.updateByPk(updateBean);
        }
        } finally {
            rsc.close();
        }

        return getResponseData(result);
    }

    /**
     * Returns the entries found under the deployment's appLogPath on its server, as produced by
     * fetchFiles. A missing deployment or a failed login gives an empty list. Login uses the
     * server record's user and password rather than the deployment's ecsIp.
     */
    @RequestMapping(value = "/api/paas/deploy/info/get/files/{appDeployId}", method = RequestMethod.GET)
    public @ResponseBody ResponseData<List<Map<String, Object>>> getApplicationLogFileDirectory(@PathVariable("appDeployId") String appDeployId) {

        PaasDeployInfoDTO inVo = new PaasDeployInfoDTO();
        inVo.setAppDeployId(appDeployId);

        PaasDeployInfoDTO deployInfoVO = (PaasDeployInfoDTO) paasDeployInfoService.queryByPk(inVo);
        logger.info("根据应用部署标识【{}】获得部署信息：{}", appDeployId, JSON.toJSONString(deployInfoVO));
        if (deployInfoVO == null) {
            return getResponseData(new ArrayList<Map<String, Object>>());
        }

        PaasEcsInfoDTO paasEcsInfo = new PaasEcsInfoDTO();
        paasEcsInfo.setEcsId(deployInfoVO.getEcsId());
        PaasEcsInfoDTO paasEcsInfoVO  = (PaasEcsInfoDTO)paasEcsInfoService.queryByPk(paasEcsInfo);
        logger.info("根据ecs标识【{}】获得系统服务器信息信息：{}", deployInfoVO.getEcsId(), toLogJson(paasEcsInfoVO));
        //获取应用日志输出目录
        String loggingPath = deployInfoVO.getAppLogPath();
        logger.info("应用日志输出目录:{}", loggingPath);
        logger.info("获取远程服务器信息");
        RemoteSSHClient sshClient = new RemoteSSHClient(paasEcsInfoVO.getEcsIp(), paasEcsInfoVO.getEcsLoginUser(), paasEcsInfoVO.getEcsLoginPwd());
        try {
        boolean loginFlag = sshClient.connect();
        if(!loginFlag){
            logger.error("登陆服务器失败");
            return getResponseData(new ArrayList<Map<String, Object>>());
        }
        List<Map<String, Object>> fileList = sshClient.fetchFiles(loggingPath);
        return getResponseData(fileList);
        } finally {
            sshClient.close();
        }
    }

    /**
     * Reads a window of lines from a log file for paging backwards. With isFirst, the line count
     * is taken and the last lines are returned. Otherwise the request's last marks where the
     * previous window started. The returned head is what the client sends as last on the next
     * call.
     */
    @RequestMapping(value = "/api/paas/deploy/info/file/download", method = RequestMethod.POST)
    public @ResponseBody ResponseData<Map<String, String>> logFileDownload(@RequestBody Map<String, Object> reqBody) {
        String appDeployId = MapUtils.getString(reqBody,"appDeployId");
        String parentFileName = MapUtils.getString(reqBody,"parentFileName");
        String fileName = MapUtils.getString(reqBody,"fileName");
        int last = MapUtils.getIntValue(reqBody,"last",0);
        boolean isFirst = MapUtils.getBooleanValue(reqBody, "isFirst");
        PaasDeployInfoDTO inVo = new PaasDeployInfoDTO();
        inVo.setAppDeployId(appDeployId);
        PaasDeployInfoDTO deployInfoVO = (PaasDeployInfoDTO) paasDeployInfoService.queryByPk(inVo);
        Map<String, String> stringIntegerMap = new HashMap<>();
        if (fileName == null || deployInfoVO == null) {
            return getResponseData(stringIntegerMap);
        }
        // Each "*" in the file name becomes ".", for example "app*log" becomes "app.log". This
        // happens before the ".." check, so the check sees the final name.
        fileName = fileName.replaceAll("\\*", ".");
        // A ".." segment in either name would let the joined path climb above appLogPath, so such
        // requests get an empty map.
        if (hasParentSegment(fileName) || hasParentSegment(parentFileName)) {
            return getResponseData(stringIntegerMap);
        }
        PaasEcsInfoDTO paasEcsInfo = new PaasEcsInfoDTO();
        paasEcsInfo.setEcsId(deployInfoVO.getEcsId());
        PaasEcsInfoDTO paasEcsInfoVO  = (PaasEcsInfoDTO)paasEcsInfoService.queryByPk(paasEcsInfo);
        logger.info("根据ecs标识【{}】获得系统服务器信息信息：{}", deployInfoVO.getEcsId(), toLogJson(paasEcsInfoVO));
        RemoteSSHClient sshClient = new RemoteSSHClient(paasEcsInfoVO.getEcsIp(), paasEcsInfoVO.getEcsLoginUser(), paasEcsInfoVO.getEcsLoginPwd());
        try {
        boolean loginFlag = sshClient.connect();
        if(!loginFlag){
            return getResponseData(stringIntegerMap);
        }
        String loggingPath = deployInfoVO.getAppLogPath();
        if(StringUtils.isNotBlank(parentFileName)){
            fileName = loggingPath+"/" + parentFileName+"/"+fileName;
        }else{
            fileName  = loggingPath+"/"+fileName;
        }
        // quote the path for the remote shell so request values cannot inject commands
        String quotedFileName = "'" + fileName.replace("'", "'\\''") + "'";
        // The non-first branch uses this value. The window ends just before the previous head and
        // starts 1000 lines earlier.
        int head = last - 1000;
        String file = "";
        StringBuffer sb = new StringBuffer();
        // Collects both stdout and stderr lines, so an error message from sed or gzip is returned
        // as the file text.
        SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
            @Override
            public void print(String line) {
                sb.append(line).append("\n");
            }

            @Override
            public void printError(String line) {
                sb.append(line).append("\n");
            }
        };
        if(isFirst){
            // A one-element array lets the anonymous printer store the count, because captured
            // locals must be effectively final. NumberUtils.toInt gives 0 for output that is not a
            // number.
            final int[] fileLen = {0};
            sshClient.executeCommand((StringUtils.endsWith(fileName, ".gz") ? "gzip -dc " : "cat ") + quotedFileName+" | wc -l ", new SSHOutputPrinter() {
                @Override
                public void print(String line) {
                    fileLen[0] = NumberUtils.toInt(line);
                }

                @Override
                public void printError(String line) {

                }
            });
            last = fileLen[0];
            head = fileLen[0] - 1000;
            if (head < 1) {
                head = 1;
            }
            // A .gz file is decompressed to stdout and piped into sed, while a plain file is read
            // by sed directly. The same split is used in the paging branch.
            if (StringUtils.endsWith(fileName, ".gz")) {
                sshClient.executeCommand(String.format("gzip -dc %s | sed -n '%s,%sp'", quotedFileName, head, last), sshPrinter);
            } else {
                sshClient.executeCommand(String.format("sed -n '%s,%sp' %s", head, last, quotedFileName), sshPrinter);
            }
            file = sb.toString();
        }else{
            if (head < 1) {
                head = 1;
            }
            last = last - 1;
            if (StringUtils.endsWith(fileName, ".gz")) {
                sshClient.executeCommand(String.format("gzip -dc %s | sed -n '%s,%sp'", quotedFileName, head, last),sshPrinter);
            } else {
                sshClient.executeCommand(String.format("sed -n '%s,%sp' %s", head, last, quotedFileName), sshPrinter);
            }
            file = sb.toString();
        }
        // head is returned as a string because the map holds strings. The client needs it as last
        // for the next, earlier window.
        stringIntegerMap.put("file", file);
        stringIntegerMap.put("head",Integer.toString(head));
        } finally {
            sshClient.close();
        }
        return getResponseData(stringIntegerMap);
    }

    // tells whether a relative path would step out of its parent directory
    private static boolean hasParentSegment(String path) {
        if (path == null) {
            return false;
        }
        for (String segment : path.split("/")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    // serializes the server info for logging without its login password
    private static String toLogJson(PaasEcsInfoDTO ecsInfo) {
        // Removes only the ecsLoginPwd property, so every other field of the server record still
        // appears in the log.
        SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
        filter.getExcludes().add("ecsLoginPwd");
        return JSON.toJSONString(ecsInfo, filter);
    }
}
