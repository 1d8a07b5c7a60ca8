/*
 * Exposes REST endpoints that store PaaS tool records per application, environment and tool type
 * code, and fetch summary figures for those tools. Reads and deletes go straight to the service
 * supplied by BaseController. Updates first fill in a description and overview and console URLs
 * through handleToolUrl, which evaluates the tool type's templates against fields of the tool, its
 * type, environment and application; if no row is updated, the record is inserted instead. The
 * summary endpoint loads the tool record and its type, then picks a data source by type code: a
 * fixed empty answer, a GET handled by handlerNacosApi, another controller taken from the Spring
 * context, or a JSON POST to the tool's stored overview URL. All outbound calls share one
 * HttpClient.
 */
package com.lorrevo.allinflow.admin.console.web.controller.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinflow.admin.console.facade.PaasCbaInfoService;
import com.lorrevo.allinflow.admin.console.facade.PaasSubsToolService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasCbaInfoDTO;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsToolDTO;
import com.lorrevo.allinflow.console.web.controller.api.SummaryController;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoDTO;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.allinflow.ops.console.web.controller.api.PaasCbaFtpController;
import com.lorrevo.framework.beans.core.spring.ExpressionUtil;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * PaaS组件配置信息-应用关联控制层
 *
 */
@RestController
@RequestMapping("/")
public class PaasSubsToolController extends BaseController<PaasSubsToolDTO, PaasSubsToolService> {

    /**
     * Created once with the controller and shared by every summary request, both the JSON POST to
     * external tools and the GET in handlerNacosApi.
     */
    private HttpClient httpClient = HttpClients.createDefault();

    /**
     * Supplies the tool type record, looked up by cbaCode, whose URL templates handleToolUrl fills
     * in and whose existence querySubsToolSummary requires.
     */
    @Autowired
    private PaasCbaInfoService paasCbaInfoService;

    /**
     * The environment and application lookups exist only to add fields to the template variable
     * map built in handleToolUrl.
     */
    @Autowired
    private PaasEnvInfoService paasEnvInfoService;

    /**
     * Looked up by subsId; its fields are merged last in handleToolUrl, so they win over
     * same-named keys from the tool, type and environment.
     */
    @Autowired
    private SSubsInfoService sSubsInfoService;

    @RequestMapping(value = "/api/paas/subs/tools", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasSubsToolDTO>> queryPaasSubsToolAll(PaasSubsToolDTO paasSubsToolDTO) {
        List<PaasSubsToolDTO> outputVo = getService().queryListByPage(paasSubsToolDTO);
        return getResponseData(outputVo);
    }

    /**
     * Looks up one record by toolId, the key that the insert and upsert paths generate when the
     * caller leaves it blank.
     */
    @RequestMapping(value = "/api/paas/subs/tool/{toolId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasSubsToolDTO> queryByPk(@PathVariable("toolId") String toolId) {
        PaasSubsToolDTO inVo = new PaasSubsToolDTO();
        inVo.setToolId(toolId);
        PaasSubsToolDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * Lookup by the natural key of application, environment and tool type code, the same three
     * values querySubsToolSummary uses to find a tool's overview URL.
     */
    @RequestMapping(value = "/api/paas/subs/tool/{subsId}/{envId}/{cbaCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasSubsToolDTO> queryByUniqueKey(@PathVariable("subsId") String subsId,
                                                          @PathVariable("envId") String envId,
                                                          @PathVariable("cbaCode") String cbaCode) {

        PaasSubsToolDTO inVo = new PaasSubsToolDTO();
        inVo.setSubsId(subsId);
        inVo.setEnvId(envId);
        inVo.setCbaCode(cbaCode);
        PaasSubsToolDTO outputVo = getService().queryByUniqueKey(inVo);
        return getResponseData(outputVo);
    }

    /**
     * Same natural-key lookup as the path form, but envId is optional here, so a request without
     * it passes a null envId to queryByUniqueKey.
     */
    @RequestMapping(value = "/api/paas/subs/tool", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasSubsToolDTO> queryByPk_requestParam(@RequestParam("subsId") String subsId,
                                                                @RequestParam(value = "envId", required = false) String envId,
                                                                @RequestParam("cbaCode") String cbaCode) {

        PaasSubsToolDTO inVo = new PaasSubsToolDTO();
        inVo.setSubsId(subsId);
        inVo.setEnvId(envId);
        inVo.setCbaCode(cbaCode);
        PaasSubsToolDTO outputVo = getService().queryByUniqueKey(inVo);
        return getResponseData(outputVo);
    }

    /**
     * Deletes using whatever key fields the JSON body carries; no audit fields are set.
     */
    @RequestMapping(value = "/api/paas/subs/tool", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasSubsToolDTO inPaasSubsToolDTO) {
        int outputVo = getService().deleteByPk(inPaasSubsToolDTO);
        return getResponseData(outputVo);
    }

    /**
     * Acts as an upsert: audit fields and derived URLs are set first, and if the update touches
     * zero rows the same DTO is inserted instead.
     */
    @RequestMapping(value = "/api/paas/subs/tool", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasSubsToolDTO inPaasSubsToolDTO) {
        super.setUserInfoToVO(inPaasSubsToolDTO);
        inPaasSubsToolDTO.setLastUpdateUser(inPaasSubsToolDTO.getLoginUserId());
        inPaasSubsToolDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        // Must run before the update so the stored overview and console URLs reflect the current
        // application, environment and type data.
        handleToolUrl(inPaasSubsToolDTO);
        int outputVo = getService().updateByPk(inPaasSubsToolDTO);
        // Zero rows means no record matched the key; a blank toolId gets a fresh short UUID so the
        // insert still has a primary key.
        if (outputVo == 0) {
            if (StringUtils.isBlank(inPaasSubsToolDTO.getToolId())) {
                inPaasSubsToolDTO.setToolId(UUIDUtil.getShortUUID());
            }
            outputVo = getService().insert(inPaasSubsToolDTO);
        }
        return getResponseData(outputVo);
    }

    /**
     * The create and last-update fields get the same user, with the current time read separately
     * for each; a caller-supplied toolId is kept and only a blank one is replaced.
     */
    @RequestMapping(value = "/api/paas/subs/tool", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasSubsTool(@RequestBody PaasSubsToolDTO inPaasSubsToolDTO) {
        super.setUserInfoToVO(inPaasSubsToolDTO);
        inPaasSubsToolDTO.setCreateUser(inPaasSubsToolDTO.getLoginUserId());
        inPaasSubsToolDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasSubsToolDTO.setLastUpdateUser(inPaasSubsToolDTO.getLoginUserId());
        inPaasSubsToolDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        if (StringUtils.isBlank(inPaasSubsToolDTO.getToolId())) {
            inPaasSubsToolDTO.setToolId(UUIDUtil.getShortUUID());
        }
        int outputVo = getService().insert(inPaasSubsToolDTO);
        return getResponseData(outputVo);
    }

    /**
     * Fills in derived fields on the tool before it is saved. A blank description becomes
     * subsName-softName when both are present, e.g. subsName order and softName redis give
     * order-redis; otherwise the description stays blank.
     */
    private void handleToolUrl(PaasSubsToolDTO tool) {

        if (StringUtils.isBlank(tool.getToolDesc())) {
            String subsName = tool.getSubsName();
            String softName = tool.getSoftName();
            if (StringUtils.isNotBlank(subsName)
                    && StringUtils.isNotBlank(softName)) {
                tool.setToolDesc(String.format("%s-%s", subsName, softName));
            }
        }


        // Each related record is fetched by its key. When none is found, an empty DTO is used
        // instead, carrying the key for the type and environment, so template evaluation still
        // runs rather than failing on null.
        String cbaCode = tool.getCbaCode();
        String subsId = tool.getSubsId();
        String envId = tool.getEnvId();

        PaasCbaInfoDTO cbaInfo = new PaasCbaInfoDTO();
        cbaInfo.setCbaCode(cbaCode);
        cbaInfo = paasCbaInfoService.queryByPk(cbaInfo);
        if (cbaInfo == null) {
            cbaInfo = new PaasCbaInfoDTO();
            cbaInfo.setCbaCode(cbaCode);
        }

        SSubsInfoDTO subsInfo = new SSubsInfoDTO();
        subsInfo.setSubsId(subsId);
        subsInfo = sSubsInfoService.queryByPk(subsInfo);
        if (subsInfo == null) {
            subsInfo = new SSubsInfoDTO();
        }

        PaasEnvInfoDTO envInfo = new PaasEnvInfoDTO();
        envInfo.setEnvId(envId);
        envInfo = paasEnvInfoService.queryByPk(envInfo);
        if (envInfo == null) {
            envInfo = new PaasEnvInfoDTO();
            envInfo.setEnvId(envId);
        }


        // Later putAll calls overwrite earlier ones, so for a key found in several beans the
        // application value wins, then the environment, then the tool type, then the tool itself.
        Map<String, Object> root = new HashMap<>();
        // 工具信息
        root.putAll(BeanUtility.bean2Map(tool));
        // 工具类型信息
        root.putAll(BeanUtility.bean2Map(cbaInfo));
        // 环境信息
        root.putAll(BeanUtility.bean2Map(envInfo));
        // 应用信息
        root.putAll(BeanUtility.bean2Map(subsInfo));


        // ExpressionUtil evaluates each template against the merged map; when the type has no
        // template, the URL already on the tool is left unchanged.
        if (StringUtils.isNotBlank(cbaInfo.getCbaOverviewInterface())) {
            String overviewUrl = ExpressionUtil.parse(cbaInfo.getCbaOverviewInterface(), root);
            tool.setToolOverviewUrl(overviewUrl);
        }

        if (StringUtils.isNotBlank(cbaInfo.getCbaUrl())) {
            String consoleUrl = ExpressionUtil.parse(cbaInfo.getCbaUrl(), root);
            tool.setToolConsoleUrl(consoleUrl);
        }
    }

    /**
     * Returns summary rows for one tool, chosen by cbaCode from the JSON body. The tool record and
     * its type must both exist before any branch runs, so even the fixed-answer branch fails with
     * a RuntimeException when either is not configured.
     */
    @RequestMapping(value = "/api/paas/subs/tool/summary", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySubsToolSummary(@RequestBody Map<String, Object> params) {
        String cbaCode = MapUtils.getString(params, "cbaCode");
        String subsId = MapUtils.getString(params, "subsId");
        String envId = MapUtils.getString(params, "envId");

        PaasSubsToolDTO toolInfo = new PaasSubsToolDTO();
        toolInfo.setCbaCode(cbaCode);
        toolInfo.setSubsId(subsId);
        toolInfo.setEnvId(envId);
        toolInfo = getService().queryByUniqueKey(toolInfo);
        if (toolInfo == null) {
            throw new RuntimeException(String.format("未配置工具地址"));
        }

        PaasCbaInfoDTO cbaInfo = new PaasCbaInfoDTO();
        cbaInfo.setCbaCode(cbaCode);
        cbaInfo = paasCbaInfoService.queryByPk(cbaInfo);
        if (cbaInfo == null) {
            throw new RuntimeException(String.format("Paas组件配置信息异常"));
        }


        // This type has no summary: an empty list is returned with code 9999 and a false flag
        // rather than an exception.
        if (StringUtils.equals(cbaCode, "paas-tool-nginx")) {
            return ResponseData.create(Collections.EMPTY_LIST, "9999", String.format("暂无"), false);
        }

        // nacos
        if (StringUtils.equals(cbaCode, "paas-tool-nacos")) {
            // Uses the tool's stored overview URL, normally produced by handleToolUrl when the
            // record was updated.
            List<Map<String, Object>> result = handlerNacosApi(toolInfo.getToolOverviewUrl());
            return getResponseData(result);
        }


        // 调用外部访问FTP工具
        if (StringUtils.equals(cbaCode, "paas-tool-ftp")) {
            // The FTP controller is fetched from the Spring context at call time and given the
            // original params; any failure is logged and replaced with a generic RuntimeException.
            try {
                PaasCbaFtpController paasCbaFtpController = SpringContextUtils.getBean(PaasCbaFtpController.class);
                return paasCbaFtpController.querySummaryPaasFtp(params);
            } catch (Exception e) {
                logger.error("FTP概览接口调用失败 {}", e.getMessage(), e);
                throw new RuntimeException(String.format("数据获取失败"));
            }
        }


        // 代码库
        if (StringUtils.equals(cbaCode, "paas-dev-code")) {
            // Only the rows of the other controller's response are kept and rewrapped; the cast is
            // unchecked, so a different row type would only fail later, when elements are used.
            SummaryController summaryController = SpringContextUtils.getBean(SummaryController.class);
            List<Map<String, Object>> result = ((List<Map<String, Object>>) summaryController.paasDevCodeSummary(params).getRows());
            return getResponseData(result);
        }

        // 制品库
        if (StringUtils.equals(cbaCode, "paas-dev-maven")) {
            SummaryController summaryController = SpringContextUtils.getBean(SummaryController.class);
            List<Map<String, Object>> result = ((List<Map<String, Object>>) summaryController.paasDevMavenSummary(params).getRows());
            return getResponseData(result);
        }

        // 调用外部工具
        HttpPost postMethod = new HttpPost(toolInfo.getToolOverviewUrl());
        HttpResponse response = null;
        try {
            String reqJson = JSON.toJSONString(params);

            HttpEntity entity = new StringEntity(reqJson, ContentType.APPLICATION_JSON);
            postMethod.setEntity(entity);

            response = httpClient.execute(postMethod);
            String json = EntityUtils.toString(response.getEntity());
            ResponseData<List<Map<String, Object>>> output = JSON.parseObject(json, ResponseData.class);
            // A null parse result, as from an empty body, becomes an error; this throw is caught
            // by the catch below, logged, and rethrown with the same message.
            if (output == null) {
                throw new RuntimeException(String.format("数据获取失败"));
            }
            return output;
        } catch (Exception e) {
            logger.error("外部工具概览接口调用失败 {}", e.getMessage(), e);
            throw new RuntimeException(String.format("数据获取失败"));
        }
    }

    /**
     * Sends a GET to the given URL and reduces the JSON reply to a single summary row. The count
     * field becomes num, defaulting to 0 when absent; e.g. a reply with count 12 yields one map
     * with name services and num 12. The returned list is fixed-size.
     */
    private List<Map<String, Object>> handlerNacosApi(String url) {

        HttpGet method = new HttpGet(url);
        HttpResponse response = null;
        try {
            response = httpClient.execute(method);
            String json = EntityUtils.toString(response.getEntity());
            JSONObject object = JSON.parseObject(json);
            if (object == null) {
                throw new RuntimeException(String.format("数据获取失败"));
            }

            int count = MapUtils.getIntValue(object, "count", 0);

            Map<String, Object> map = new HashMap<>();
            map.put("cName", "服务数量");
            map.put("name", "services");
            map.put("num", count);
            return Arrays.asList(map);
        } catch (Exception e) {
            logger.error("外部工具概览接口调用失败 {}", e.getMessage(), e);
            throw new RuntimeException(String.format("数据获取失败"));
        }
    }

}
