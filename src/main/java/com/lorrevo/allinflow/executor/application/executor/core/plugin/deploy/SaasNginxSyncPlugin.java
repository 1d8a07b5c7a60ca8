/*
 * Pushes an nginx location block for an application to its environment's apps portal, but only
 * when the application is flagged as linked to the SaaS portal. validate and copyConfig work on
 * the nginx configuration stored against a task id, through the Spring-resolved
 * PluginNginxConfService. At run time doReadConfigureFromDB must run before execute, because it
 * fills the batch, application, subscription and environment fields that execute reads. execute
 * picks one server, builds a config with getNginxConf unless a manual one is stored, and posts it
 * as JSON through requestOpenApi.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PluginNginxConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginNginxConfDTO;
import com.lorrevo.allinflow.deliver.console.types.NginxSrc;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class SaasNginxSyncPlugin extends AbstractPlugin {

    /**
     * These four fields start as null and are filled by doReadConfigureFromDB from the context's
     * batch serial number; execute dereferences appInfo and envInfo, so it depends on that load
     * having run first.
     */
    protected BatInstBatch batchInst = null;
    protected PaasAppsInfo appInfo = null;
    protected SSubsInfo sSubsInfo = null;
    protected PaasEnvInfo envInfo = null;

    protected Map<String, Object> extParam;
    protected String paasDuId = "D000001";
    /**
     * When non-blank, execute looks up the server by this id alone; it is blank by default, so the
     * lookup uses the subscription, application and environment ids instead.
     */
    protected String ecsId = "";

    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        // The nginx config row is keyed by the task id, used as the plugin configuration id; a
        // missing row fails validation without adding any message.
        PluginNginxConfService service = SpringContextUtils.getBean(PluginNginxConfService.class);
        PluginNginxConfDTO param = new PluginNginxConfDTO();
        param.setPluginConfId(taskId);
        param = (PluginNginxConfDTO) service.queryByPk(param);
        if(param == null){
            return false;
        }
        // A manual source requires explicit config text; when it is blank a message is added and
        // the parent's checks are skipped, so the parent decides only after both local checks
        // pass.
        if(StringUtils.equals(NginxSrc.Manual.getCode(), param.getNginxSrc())
                && StringUtils.isBlank(param.getNginxConf())){
            message.getMessage().add("nginx配置内容");
            return false;
        }
        return super.validate(batchId, taskId, message);
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        PluginNginxConfService service = SpringContextUtils.getBean(PluginNginxConfService.class);
        PluginNginxConfDTO param = new PluginNginxConfDTO();
        param.setPluginConfId(taskId);
        param = (PluginNginxConfDTO) service.queryByPk(param);
        // No stored config means there is nothing to copy, which counts as success.
        if(param == null){
            return true;
        }
        // The loaded DTO is reused with only its key changed, so the copy carries every other
        // stored field; success requires exactly one inserted row.
        param.setPluginConfId(newTaskId);
        int re = service.insert(param);
        return  re == 1;
    }

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // All DAOs share the caller's connection. Lookups chain: batch serial number to batch,
        // batch to app id to application, application to subscription id, and batch to env id to
        // environment; a null batch or application would raise a NullPointerException at the next
        // dereference.
        String batchSerialNo = this.context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
        PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);

        // 读取批次信息
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        // 读取应用信息
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());
        sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
        extParam = batInstBatchDao.getExtParam(batchInst);
        String currEnvId = batchInst.getEnvId();
        envInfo = paasEnvInfoDao.queryByPk(currEnvId);
        // Always returns true; none of the loaded values is checked here.
        return true;
    }


    @Override
    public boolean execute() {
        // Only applications whose linked flag equals the YES code are synced; any other value,
        // including null, takes the logging branch and still returns true.
        if(StringUtils.equals(appInfo.getLinkedSaas(), YesOrNO.YES.getCode())){
            PaasEcsInfoService  paasEcsInfoService = SpringContextUtils.getBean(PaasEcsInfoService.class);
            PaasEcsInfoDTO ecsParam = new PaasEcsInfoDTO();
            if(StringUtils.isNotBlank(ecsId)){
                ecsParam.setEcsId(ecsId);
            }else{
                ecsParam.setSubsId(appInfo.getSubsId());
                ecsParam.setAppId(appInfo.getAppId());
                ecsParam.setEnvId(envInfo.getEnvId());
            }
            List<PaasEcsInfoDTO> ecsList = paasEcsInfoService.queryListByPage(ecsParam);
            // Only the first matching server is used; a null or empty result stops the run and
            // returns false.
            PaasEcsInfoDTO ecs = CollectionUtils.isNotEmpty(ecsList) ? ecsList.get(0) : null;
            if(ecs == null){
                logger.error("获取服务器为空");
                return false;
            }
            PluginNginxConfService pluginNginxConfService = SpringContextUtils.getBean(PluginNginxConfService.class);
            PluginNginxConfDTO nginxConfDTO = new PluginNginxConfDTO();
            nginxConfDTO.setPluginConfId(this.context.getSzTaskId());
            // The lookup uses the running task's id; when no row exists, the generated config
            // below is kept.
            nginxConfDTO = (PluginNginxConfDTO) pluginNginxConfService.queryByPk(nginxConfDTO);

            // The path is appended to the environment's portal base, e.g. base "P" gives
            // "P/client/s/subs/info/sync/nginx".
            String url = String.format("%s/client/s/subs/info/sync/nginx", this.envInfo.getEnvAppsPortal());
            Map<String, Object> requestData = new HashMap<>();
            // The generated block is always built first and is replaced only when a stored row
            // exists whose source equals the Manual code.
            String conf = getNginxConf(appInfo.getAppCode(), ecs);
            if(nginxConfDTO != null && StringUtils.equals(nginxConfDTO.getNginxSrc(), NginxSrc.Manual.getCode())){
                conf = nginxConfDTO.getNginxConf();
            }
            requestData.put("conf", conf);
            requestData.put("appId", appInfo.getAppId());
            logger.info("同步nginx配置 :" + JSON.toJSONString(requestData));
            // printErrorLog is true, so an I/O failure is logged and execute returns false.
            if(requestOpenApi(url, requestData, true) == null){
                logger.error("同步nginx配置失败");
                return false;
            }
        }else{
            logger.info(appInfo.getAppName() + "应用不挂接到应用门户");
        }
        return true;
    }

    /**
     * Serialises param to JSON with fastjson, posts it with content type application/json, and
     * returns the response body as a string. On IOException it returns null, logging only when
     * printErrorLog is true. A new default client is created and closed for every call.
     */
    public String requestOpenApi(String url, Object param, boolean printErrorLog) {
        HttpPost postMethod = new HttpPost(url);
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            String reqJson = JSON.toJSONString(param);
            HttpEntity entity = new StringEntity(reqJson, ContentType.APPLICATION_JSON);
            postMethod.setEntity(entity);
            try (CloseableHttpResponse response = httpClient.execute(postMethod)) {
                String json = EntityUtils.toString(response.getEntity());
                return  json;
            }
        }catch (IOException e){
            if(printErrorLog){
                e.printStackTrace();
                logger.error(e.getMessage(), e);
            }
            return null;
        }
    }

    public String getNginxConf(String appCode, PaasEcsInfoDTO ecs){
        String conf = "";
        String server_port = "";
        if(StringUtils.isNotBlank(ecs.getEcsPort())){
            server_port = ":" + ecs.getEcsPort();
        }
        String ip = ecs.getEcsOutIp();
        if(StringUtils.isBlank(ip)){
            ip = ecs.getEcsIp();
        }
        conf = String.format("location ~ /%s/ {\n" +
                "     rewrite /%s/(.*) /$1 break;\n" +
                "     proxy_pass http://%s%s;\n" +
                "     proxy_set_header X-Real-IP $remote_addr;\n" +
                "     proxy_set_header X-Forwarded-For $proxy_add_x_forwarded_for;\n" +
                " }\n", appCode, appCode, ip, server_port);
        return conf;
    }

}
