/*
 * Runs executor plugin chains on demand for a FlowInstMasterDTO request and returns the outcome.
 * Each endpoint sets a list of plugin classes on the request, then passes it through
 * batchExecutorService's start, run and end calls in that order, and each call returns the request
 * the next one takes. The git push endpoint runs a repository check plugin before the push plugin,
 * and the three code generation endpoints run only the template pull plugin. The paas run endpoint
 * loads its plugin class from a stored definition, guards each app and plugin pair through the
 * shared static pluginRunState map and saves a report record; the state endpoint reads that map.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.facade.PaasCbaReportService;
import com.lorrevo.allinflow.console.facade.dto.PaasCbaReportDTO;
import com.lorrevo.allinflow.deliver.console.facade.PluginDefineService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDefineDTO;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.GitPullProjectTempPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.GitPushCheckRepoPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.GitPushSrvAppPlugin;
import com.lorrevo.allinflow.executor.facade.BatchExecutorService;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * bat_batch_info 表扩展配置
 */
@RestController
@RequestMapping("/")
public class BatBatchInfoConfigPortalController extends AbstractController{

    /**
     * 批次执行服务
     */
    @Autowired
    private BatchExecutorService batchExecutorService;

    /**
     * Used by the paas run endpoint to load a plugin definition by its id; the class name in that
     * definition picks the plugin to run.
     */
    @Autowired
    private PluginDefineService pluginDefineService;

    /**
     * Stores the report record, which the paas run endpoint writes only after the plugin chain
     * finishes without throwing.
     */
    @Autowired
    private PaasCbaReportService paasCbaReportService;

    /**
     * 插件执行状态
     */
    private static final ConcurrentMap<String, String> pluginRunState = new ConcurrentHashMap<>();

    /**
     * 推送订阅应用元数据工程代码到制品库接口服务
     *
     * @param param request
     * @return responseData
     */
    @RequestMapping(value = "/api/bat/batch/info/exec/plugin/git/push", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> gitPushAppRepo(@RequestBody FlowInstMasterDTO param) {
        // The list order is the run order handed to the executor, so the repository check plugin
        // comes before the push plugin.
        List<Class<?>> pluginClazzList = Arrays.asList(
                GitPushCheckRepoPlugin.class,
                GitPushSrvAppPlugin.class
        );
        param.setPluginClazzList(pluginClazzList);
        // The three executor calls must run in this order: each returns the request the next call
        // takes, and the batch state read afterwards comes from the last one.
        param = batchExecutorService.startExecPluginDirect(param);
        param = batchExecutorService.runExecPluginDirect(param);
        param = batchExecutorService.endExecPluginDirect(param);
        return getResponseData(param.getBatchState());
    }

    /**
     * 订阅应用页面模型代码生成接口服务
     *
     * @param param request
     * @return ResponseData<String> 响应数据
     */
    @RequestMapping(value = "/api/bat/batch/info/exec/plugin/page/gen", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> pageModelInfoCodeGenerate(@RequestBody FlowInstMasterDTO param) {
        // Only the template pull plugin runs here, and the service and query generation endpoints
        // use the same one-plugin list.
        List<Class<?>> pluginClazzList = Arrays.asList(GitPullProjectTempPlugin.class);
        param.setPluginClazzList(pluginClazzList);
        param = batchExecutorService.startExecPluginDirect(param);
        param = batchExecutorService.runExecPluginDirect(param);
        param = batchExecutorService.endExecPluginDirect(param);
        return getResponseData(param.getBatchState());
    }

    /**
     * 订阅应用服务模型代码生成接口服务
     *
     * @param param request
     * @return ResponseData<String> 响应数据
     */
    @RequestMapping(value = "/api/bat/batch/info/exec/plugin/srv/gen", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> srvModelInfoCodeGenerate(@RequestBody FlowInstMasterDTO param) {
        // Same flow and same single plugin as the page generation endpoint; only the URL differs.
        List<Class<?>> pluginClazzList = Arrays.asList(GitPullProjectTempPlugin.class);
        param.setPluginClazzList(pluginClazzList);
        param = batchExecutorService.startExecPluginDirect(param);
        param = batchExecutorService.runExecPluginDirect(param);
        param = batchExecutorService.endExecPluginDirect(param);
        return getResponseData(param.getBatchState());
    }

    /**
     * 订阅应用查询模型代码生成接口服务
     *
     * @param param request
     * @return ResponseData<String> 响应数据
     */
    @RequestMapping(value = "/api/bat/batch/info/exec/plugin/qry/gen", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> qryModelCodeGenerate(@RequestBody FlowInstMasterDTO param) {
        List<Class<?>> pluginClazzList = Arrays.asList(GitPullProjectTempPlugin.class);
        param.setPluginClazzList(pluginClazzList);
        param = batchExecutorService.startExecPluginDirect(param);
        param = batchExecutorService.runExecPluginDirect(param);
        param = batchExecutorService.endExecPluginDirect(param);
        return getResponseData(param.getBatchState());
    }

    /**
     * 检查应用插件服务运行状态
     *
     * @param appId app id
     * @param pluginId plugin id
     * @return ResponseData<String> 响应数据
     */
    @RequestMapping(value = "/api/paas/cba/report/plugin/run/state", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> paasCbaPluginRun(@RequestParam("appId") String appId, @RequestParam("pluginId") String pluginId) {
        // The map holds two keys per pair. The key ending in -state exists only while a run is in
        // progress, and the plain key holds the report id of the current or last run. With appId
        // app and pluginId 12 the keys are app12-state and app12.
        if (pluginRunState.get(appId + pluginId + "-state") == null) {
            // No run in progress: returns the last report id, or null if this pair never ran or
            // its last run threw.
            return getResponseData(pluginRunState.get(appId + pluginId));
        } else {
            // A run is in progress: returns that run's report id through ResponseData.create with
            // code 0000 and a false flag, instead of the usual response builder.
            return ResponseData.create(null, "0000", pluginRunState.get(appId + pluginId), false);
        }
    }

    /**
     * 运行paas组件自助化插件服务
     *
     * @param param request
     * @return ResponseData<String> 响应数据
     */
    @RequestMapping(value = "/api/paas/cba/report/plugin/run", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> paasCbaPluginRun(@RequestBody FlowInstMasterDTO param) {
        // The current user is read before any validation, and its id fills both the creator and
        // last modifier of the report.
        String userId = getUserInfo().getUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        // Never null: a missing or unparsable ext param becomes an empty map, so the pluginId
        // check below still catches it.
        Map<String, Object> extParam = getExtParam(param);

        // MapUtils.getInteger gives null when the key is missing, and that is rejected here before
        // any lookup.
        Integer pluginId = MapUtils.getInteger(extParam, "pluginId");
        if (pluginId == null) { throw new RuntimeException("请提供paas组件对应插件！");}

        PluginDefineDTO plugin = new PluginDefineDTO();
        plugin.setPluginId(pluginId);
        plugin = pluginDefineService.queryByPk(plugin);
        if (plugin == null) { throw new RuntimeException("paas组件插件未定义！");}

        List<Class<?>> pluginClazzList = null;
        try {
            // The plugin definition names the implementation class, which is loaded by name; a
            // name that can't be found becomes a RuntimeException.
            pluginClazzList = Arrays.asList(Class.forName(plugin.getPluginClass()));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("paas组件插件实现类未定义！");
        }

        String subsId = param.getSubsId();
        String appId = param.getAppId();
        String appName = param.getAppName();

        String subsName = MapUtils.getString(extParam, "subsName");
        String cbaCode = MapUtils.getString(extParam, "cbaCode");
        String cbaName = MapUtils.getString(extParam, "cbaName");
        String reportName = MapUtils.getString(extParam, "reportName");


        // The report id is a fresh short UUID, shared by the plugins, the state map and the
        // response.
        PaasCbaReportDTO reportInfo = new PaasCbaReportDTO();
        reportInfo.setReportId(UUIDUtil.getShortUUID());
        reportInfo.setReportName(reportName);
        reportInfo.setReportDate(now);
        reportInfo.setSubsId(subsId);
        reportInfo.setSubsName(subsName);
        reportInfo.setAppId(appId);
        reportInfo.setAppName(appName);
        reportInfo.setCbaCode(cbaCode);
        reportInfo.setCbaName(cbaName);
        reportInfo.setCreateTime(now);
        reportInfo.setCreateUser(userId);
        reportInfo.setLastModifyUser(userId);

        // Writes the report id back into the ext param JSON, replacing the request's original
        // string, so the plugins receive it.
        extParam.put("reportId", reportInfo.getReportId());
        param.setExtParam(JSON.toJSONString(extParam));

        param.setPluginClazzList(pluginClazzList);

        // putIfAbsent checks and claims the flag in one atomic step, so a second request for the
        // same app and plugin pair fails here while the first is running. All validation comes
        // before this step, so a rejected request never leaves the flag set.
        if (pluginRunState.putIfAbsent(appId + pluginId + "-state", "true") != null) {
            throw new RuntimeException("paas组件插件正在运行中！");
        }
        // Set before the run starts, so the state endpoint can return this report id while the run
        // is in progress.
        pluginRunState.put(appId + pluginId, reportInfo.getReportId());

        try {
            param = batchExecutorService.startExecPluginDirect(param);
            param = batchExecutorService.runExecPluginDirect(param);
            param = batchExecutorService.endExecPluginDirect(param);
        } catch (RuntimeException | Error e) {
            // The two-argument remove drops the report id only if it still maps to this run's id;
            // the error is then rethrown and no report is saved.
            pluginRunState.remove(appId + pluginId, reportInfo.getReportId());
            throw e;
        } finally {
            // Clears the running flag whether the chain finished or threw.
            pluginRunState.remove(appId + pluginId + "-state");
        }

        // The last modify time is taken after the run, so it marks when the run ended, while
        // create time marks when the request started.
        reportInfo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        paasCbaReportService.insert(reportInfo);
        return getResponseData(reportInfo.getReportId());
    }


    /**
     * Parses the request's ext param JSON into a map. A null parse result or any exception yields
     * a new empty HashMap, so callers never get null.
     */
    public Map<String, Object> getExtParam(FlowInstMasterDTO batInstBatch) {
        Map<String, Object> extParamMap = null;
        try{
            String extParam = batInstBatch.getExtParam();
            extParamMap = JSON.parseObject(extParam, Map.class);
            if (extParamMap == null) {
                extParamMap = new HashMap<String, Object>();
            }
        }catch (Exception e){
            extParamMap = new HashMap<String, Object>();
        }
        return extParamMap;
    }

}
