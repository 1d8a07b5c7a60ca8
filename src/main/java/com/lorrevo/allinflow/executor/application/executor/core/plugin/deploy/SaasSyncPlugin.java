/*
 * Pushes an application's subscription, application record, SaaS-stage SQL scripts and access path
 * to its environment's apps portal when the application is linked to it. validate and copyConfig
 * work on SQL scripts stored against a task id, through PaasAppsSqlService. doReadConfigureFromDB
 * must run before execute, since it loads the batch, application, subscription and environment
 * that execute reads and sends. In execute, each script's expressions are resolved against the
 * application's own properties before everything is posted as JSON through requestOpenApi.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.ExecuteStage;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsSqlService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsSqlDTO;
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
import com.lorrevo.framework.beans.core.spring.ExpressionUtil;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class SaasSyncPlugin extends AbstractPlugin {

    /**
     * These four fields start as null and are filled by doReadConfigureFromDB; execute reads
     * appInfo, envInfo and sSubsInfo, so the load must come first.
     */
    protected BatInstBatch batchInst = null;
    protected PaasAppsInfo appInfo = null;
    protected SSubsInfo sSubsInfo = null;
    protected PaasEnvInfo envInfo = null;

    protected Map<String, Object> extParam;
    protected String paasDuId = "D000001";
    /**
     * When non-blank, execute finds the server by this id alone; otherwise it filters by
     * subscription, application and environment.
     */
    protected String ecsId = "";

    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        // Scripts are queried by task id across every execute stage; having no scripts is valid.
        PaasAppsSqlService service = SpringContextUtils.getBean(PaasAppsSqlService.class);
        PaasAppsSqlDTO param = new PaasAppsSqlDTO();
        param.setPluginConfId(taskId);
        List<PaasAppsSqlDTO> sqlList = service.queryList(param);
        if(CollectionUtils.isEmpty(sqlList)){
            return true;
        }
        // Only the first script that reports problems contributes its messages, and the loop stops
        // there.
        for(PaasAppsSqlDTO sql : sqlList){
            List<String> re = sql.validate();
            if(CollectionUtils.isNotEmpty(re)){
                message.getMessage().addAll(re);
                break;
            }
        }
        // The result depends on the whole message list, so messages already in it before this call
        // also make validation fail.
        return CollectionUtils.isEmpty(message.getMessage());
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        PaasAppsSqlService service = SpringContextUtils.getBean(PaasAppsSqlService.class);
        PaasAppsSqlDTO param = new PaasAppsSqlDTO();
        param.setPluginConfId(taskId);
        // Only Saas-stage scripts are copied, unlike validate, which checks scripts of all stages.
        param.setExecuteStage(ExecuteStage.Saas.getCode());
        List<PaasAppsSqlDTO> sqlList = service.queryList(param);
        if(CollectionUtils.isEmpty(sqlList)){
            return true;
        }
        // Each copy gets the new task id and a fresh record key so it does not collide with the
        // originals; the list is changed in place, and success requires batchInsert to return 1.
        for(PaasAppsSqlDTO sql : sqlList){
            sql.setPluginConfId(newTaskId);
            sql.setRecordKeyid(UUIDUtil.getUUID());
        }
        int re = service.batchInsert(sqlList);
        return  re == 1;
    }

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // All DAOs share the caller's connection; the batch gives the app id and env id, and the
        // application gives the subscription id, so each query depends on the previous result
        // being non-null.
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
        return true;
    }


    @Override
    public boolean execute() {
        // Only applications whose linked flag equals the YES code are synced; otherwise nothing is
        // sent and true is returned.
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
            // Only the first matching server is used, and it feeds only getAppAccessUrl; a null or
            // empty result returns false.
            PaasEcsInfoDTO ecs = CollectionUtils.isNotEmpty(ecsList) ? ecsList.get(0) : null;
            if(ecs == null){
                logger.error("获取服务器为空");
                return false;
            }
            String url = String.format("%s/client/s/subs/info/sync", this.envInfo.getEnvAppsPortal());
            PaasAppsSqlService service = SpringContextUtils.getBean(PaasAppsSqlService.class);
            PaasAppsSqlDTO param = new PaasAppsSqlDTO();
            // Scripts are selected here by application id and the Saas stage, not by task id as in
            // validate and copyConfig.
            param.setAppId(appInfo.getAppId());
            param.setExecuteStage(ExecuteStage.Saas.getCode());
            List<PaasAppsSqlDTO> sqlList = service.queryList(param);
            if(CollectionUtils.isNotEmpty(sqlList)){
                // 用应用信息替换脚本中的表达式
                Map<String, Object> root = new HashMap<>();
                // bean2Map exposes appInfo's properties as map entries that the script expressions
                // can reference, and each script's content is overwritten with its resolved text.
                root.putAll(BeanUtility.bean2Map(appInfo));
                for(PaasAppsSqlDTO sql : sqlList){
                    String parseSql = ExpressionUtil.parse(sql.getSqlContent(), root);
                    sql.setSqlContent(parseSql);
                }
            }
            // The scripts' order is kept in the list sent to the portal.
            List<String> sqlContentList = sqlList.stream().map(PaasAppsSqlDTO::getSqlContent).collect(Collectors.toList());
            Map<String, Object> requestData = new HashMap<>();
            // The request body has the keys sub, app, sql and appAccessUrl; fastjson serialises
            // the whole objects in requestOpenApi.
            requestData.put("sub", sSubsInfo);
            requestData.put("app", appInfo);
            requestData.put("sql", sqlContentList);
            String appAccessUrl = getAppAccessUrl(appInfo, ecs);
            requestData.put("appAccessUrl", appAccessUrl);
            String resp = requestOpenApi(url, requestData);
            logger.info("推送门户结果:" + resp);
            if (resp == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Serialises param to JSON with fastjson, posts it with content type application/json, and
     * returns the response body; on IOException it always logs the error and returns null. A new
     * default client is created for each call.
     */
    public String requestOpenApi(String url, Object param) {
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost postMethod = new HttpPost(url);
        HttpResponse response = null;
        try {
            String reqJson = JSON.toJSONString(param);
            HttpEntity entity = new StringEntity(reqJson, ContentType.APPLICATION_JSON);
            postMethod.setEntity(entity);
            response = httpClient.execute(postMethod);
            String json = EntityUtils.toString(response.getEntity());
            return  json;
        }catch (IOException e){
            e.printStackTrace();
            logger.error(e.getMessage(), e);
            return null;
        }finally {
            try {
                httpClient.close();
            }catch (IOException e){
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Returns a portal-relative path built from the app id alone, e.g. appId "A1" yields
     * "/allinsaas/apps/index.html?appId=A1".
     */
    private String getAppAccessUrl(PaasAppsInfo appInfo, PaasEcsInfoDTO ecs){
        String url = "";
        String server_port = "";
        url = String.format("/allinsaas/apps/index.html?appId=%s", appInfo.getAppId());
        return url;
    }

}
