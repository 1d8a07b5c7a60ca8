/*
 * Handles task-level SQL records for an app sync step, but its execute does nothing and always
 * succeeds. validate loads every SQL record of the task and collects the validation messages of
 * the first record that reports any. copyConfig duplicates only the records of the Saas stage
 * under a new task id. doReadConfigureFromDB loads the same batch, app, tenant and environment
 * state as the nginx plugin. requestOpenApi is a standalone helper that posts an object as JSON
 * and returns the raw response body.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.ExecuteStage;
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
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class AllinPaasSyncPlugin extends AbstractPlugin {

    /**
     * Populated by doReadConfigureFromDB in dependency order; null until it has run.
     */
    protected BatInstBatch batchInst = null;
    protected PaasAppsInfo appInfo = null;
    protected SSubsInfo sSubsInfo = null;
    protected PaasEnvInfo envInfo = null;
    protected Map<String, Object> extParam;
    protected String paasDuId = "D000001";
    protected String ecsId = "";

    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        PaasAppsSqlService service = (PaasAppsSqlService) SpringContextUtils.getBean(PaasAppsSqlService.class);
        PaasAppsSqlDTO param = new PaasAppsSqlDTO();
        param.setPluginConfId(taskId);
        // No stage filter is set here, so records of every execute stage are validated, while
        // copyConfig copies only Saas-stage records.
        List<PaasAppsSqlDTO> sqlList = service.queryList(param);
        // A task with no SQL records passes without further checks.
        if(CollectionUtils.isEmpty(sqlList)){
            return true;
        }

        // Stops at the first record that reports problems, so at most one record's messages are
        // added per call.
        for(PaasAppsSqlDTO sql : sqlList){
            List<String> re = sql.validate();
            if(CollectionUtils.isNotEmpty(re)){
                message.getMessage().addAll(re);
                break;
            }
        }

        // The result depends on the whole message list, so messages already present from the
        // caller also make this return false.
        return CollectionUtils.isEmpty(message.getMessage());
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        PaasAppsSqlService service = (PaasAppsSqlService) SpringContextUtils.getBean(PaasAppsSqlService.class);
        PaasAppsSqlDTO param = new PaasAppsSqlDTO();
        param.setPluginConfId(taskId);
        // Only records of the Saas stage are copied to the new task.
        param.setExecuteStage(ExecuteStage.Saas.getCode());
        List<PaasAppsSqlDTO> sqlList = service.queryList(param);
        if(CollectionUtils.isEmpty(sqlList)){
            return true;
        }

        for(PaasAppsSqlDTO sql : sqlList){
            // Every copy gets the new task id and a fresh UUID key, so the inserted rows don't
            // reuse the originals' keys.
            sql.setPluginConfId(newTaskId);
            sql.setRecordKeyid(UUIDUtil.getUUID());
        }
        int re = service.batchInsert(sqlList);
        return re == 1;
    }

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {

        // Batch instance gives the app and environment ids, and the app gives the tenant id; a
        // missing batch instance or app throws a NullPointerException here.
        String batchSerialNo = this.context.getSzBatchSn();

        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
        PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);

        //查询实例信息
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        //查询应用信息
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());
        //查询租户信息
        sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
        //通过批次实例查询扩展参数
        extParam = batInstBatchDao.getExtParam(batchInst);
        //查询当前环境
        String currEnvId = batchInst.getEnvId();
        envInfo = paasEnvInfoDao.queryByPk(currEnvId);
        return true;
    }

    @Override
    public boolean execute() {
        // Always reports success without using the loaded state.
        return true;
    }

    /**
     * Serializes param with fastjson, posts it as application/json and returns the response body
     * as text. Returns null on any IOException. The HTTP status is not checked, so error responses
     * return their bodies too.
     */
    public String requestOpenApi(String url, Object param){
        // A new client per call, closed in the finally block whether or not the request succeeds.
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost postMethod = new HttpPost(url);
        HttpResponse response = null;
        try {
            String reqJson = JSON.toJSONString(param);
            HttpEntity entity = new StringEntity(reqJson, ContentType.APPLICATION_JSON);
            postMethod.setEntity(entity);
            response = httpClient.execute(postMethod);
            String json = EntityUtils.toString(response.getEntity());
            return json;
        } catch (IOException e) {
            e.printStackTrace();
            logger.error(e.getMessage(), e);
            return null;
        } finally {
            try {
                httpClient.close();
            } catch (IOException e) {
                // A failure to close is only logged and does not change the returned value.
                logger.error(e.getMessage(), e);
            }
        }
    }


    /**
     * Returns a relative path keyed only by app id; for app id "A1" the result is
     * "/allinsaas/apps/index.html?appId=A1".
     */
    private String getAppAccessUrl(PaasAppsInfo appInfo, PaasEcsInfoDTO ecs){
        String url = "";
        String server_port = "";
        url =String.format("/allinsaas/apps/index.html?appId=%s", appInfo.getAppId());
        return url;
    }
}
