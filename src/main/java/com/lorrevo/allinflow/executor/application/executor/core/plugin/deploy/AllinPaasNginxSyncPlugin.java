/*
 * Configures an nginx reverse-proxy route for a deployed application, using a per-task config
 * record. validate and copyConfig read that record by task id. doReadConfigureFromDB must run
 * before execute, because it fills the shared fields (batch instance, app, tenant, extension
 * params, environment) that execute reads. For an app whose linked flag is YES, execute picks the
 * first matching server and writes either a generated location block or the manually entered
 * config to appId.conf under the nginx apps directory. It then runs nginx -s reload, and its
 * result becomes the plugin result.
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
import com.lorrevo.framework.beans.core.util.TerminalExecUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class AllinPaasNginxSyncPlugin extends AbstractPlugin {

    /**
     * Batch instance, app, tenant, extension params and environment are filled by
     * doReadConfigureFromDB and stay null until that call; execute reads appInfo and envInfo
     * directly.
     */
    protected BatInstBatch batchInst = null;
    protected PaasAppsInfo appInfo = null;
    protected SSubsInfo sSubsInfo = null;
    protected PaasEnvInfo envInfo = null;
    protected Map<String, Object> extParam;
    protected String paasDuId = "D000001";
    /**
     * When non-blank, this server id alone drives the server lookup in execute; the default empty
     * value makes the lookup use tenant, app and environment instead.
     */
    protected String ecsId = "";

    /**
     * Each app gets one file in this directory named by its app id, so rerunning for the same app
     * overwrites its previous route.
     */
    private String nginxConfPath = "/usr/local/nginx/conf/apps/";
    /**
     * Only used to build the reload command, which runs with the filesystem root as working
     * directory.
     */
    private String nginxCommand = "/usr/local/nginx/sbin/nginx";

    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        PluginNginxConfService service = (PluginNginxConfService) SpringContextUtils.getBean(PluginNginxConfService.class);
        PluginNginxConfDTO param = new PluginNginxConfDTO();
        param.setPluginConfId(taskId);
        param = (PluginNginxConfDTO)service.queryByPk(param);
        // A task with no nginx config record fails validation without adding any message.
        if(param == null){
            return false;
        }
        // Only manually sourced configs must carry content; other sources are generated at execute
        // time, so a blank body is allowed for them. The added text is the label of the missing
        // field.
        if(StringUtils.equals(NginxSrc.Manual.getCode(), param.getNginxSrc()) && StringUtils.isBlank(param.getNginxConf())){
            message.getMessage().add("nginx配置内容");
            return false;
        }

        // The nginx-specific checks have passed, so the base plugin decides the final result.
        return super.validate(batchId, taskId, message);
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        PluginNginxConfService service = (PluginNginxConfService) SpringContextUtils.getBean(PluginNginxConfService.class);
        PluginNginxConfDTO param = new PluginNginxConfDTO();
        param.setPluginConfId(taskId);
        param = (PluginNginxConfDTO)service.queryByPk(param);
        // 没有nginx配置时无需复制，直接返回成功
        if(param == null){
            return true;
        }
        // The same DTO is reused, with only its key changed, so every other field is copied as
        // loaded.
        param.setPluginConfId(newTaskId);
        // Succeeds only when exactly one row is inserted for the new task.
        int re = service.insert(param);
        return re == 1;
    }

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {

        // Each lookup below depends on the previous one: the batch instance supplies the app and
        // environment ids, and the app supplies the tenant id. A missing batch instance or app
        // therefore stops the chain with a NullPointerException.
        String batchSerialNo = this.context.getSzBatchSn();

        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
        PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);

//        查询实例信息
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
//        查询应用信息
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());
//        查询租户信息
        sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
//        通过批次实例查询扩展参数
        extParam = batInstBatchDao.getExtParam(batchInst);
//        查询当前环境
        String currEnvId = batchInst.getEnvId();
        envInfo = paasEnvInfoDao.queryByPk(currEnvId);
        return true;
    }

    @Override
    public boolean execute() {
        // Apps not linked are skipped and reported as success, so no config file or reload happens
        // for them.
        if(StringUtils.equals(appInfo.getLinkedSaas(), YesOrNO.YES.getCode())){
            //查询入口服务地址
            PaasEcsInfoService paasEcsInfoService = (PaasEcsInfoService)SpringContextUtils.getBean(PaasEcsInfoService.class);
            PaasEcsInfoDTO ecsParam = new PaasEcsInfoDTO();
            // An explicit server id takes priority; otherwise servers are filtered by tenant, app
            // and environment together.
            if(StringUtils.isNotBlank(ecsId)){
                ecsParam.setEcsId(ecsId);
            }else{
                ecsParam.setSubsId(appInfo.getSubsId());
                ecsParam.setAppId(appInfo.getAppId());
                ecsParam.setEnvId(envInfo.getEnvId());
            }

            List<PaasEcsInfoDTO> ecsList = paasEcsInfoService.queryListByPage(ecsParam);
            // Only the first returned server is routed to, even if several match.
            PaasEcsInfoDTO ecs = CollectionUtils.isNotEmpty(ecsList)? ecsList.get(0) : null;
            if(ecs == null){
                logger.error("获取服务器为空");
                return false;
            }

            PluginNginxConfService pluginNginxConfService = (PluginNginxConfService) SpringContextUtils.getBean(PluginNginxConfService.class);
            PluginNginxConfDTO nginxConfDTO = new PluginNginxConfDTO();
            // Looked up by the running task id, the same key that validate and copyConfig use.
            nginxConfDTO.setPluginConfId(this.context.getSzTaskId());
            nginxConfDTO = (PluginNginxConfDTO)pluginNginxConfService.queryByPk(nginxConfDTO);

            Map<String, Object> requestData = new HashMap<>();
            // The generated block is always built from the server, then replaced when the record
            // says Manual; a missing record keeps the generated one.
            String conf = getNginxConf(appInfo.getAppCode(), ecs);
            if(nginxConfDTO != null && StringUtils.equals(nginxConfDTO.getNginxSrc(), NginxSrc.Manual.getCode())){
                conf = nginxConfDTO.getNginxConf();
            }
            logger.info("同步nginx配置 :" + JSON.toJSONString(requestData));
            // With a manual source and blank content, nothing is written and the step fails.
            if(StringUtils.isNotBlank(conf)){
                // FileUtils writes in UTF-8 and overwrites any existing file of that name.
                File confFile = new File(nginxConfPath, String.format("%s.conf", appInfo.getAppId()));
                try {
                    FileUtils.writeStringToFile(confFile, conf, Charset.forName("UTF-8"));
                } catch (IOException e) {
                    logger.error("配置文件写入失败 " + e.getMessage(), e);
                    return false;
                }

                //重新加载nginx以加载配置文件
                return TerminalExecUtil.localTerminalExec(new File("/"), (s) -> {logger.debug(s);}, new String[]{String.format("%s -s reload", nginxCommand)});
            }
            // Reached only when the config text is blank.
            return false;

        }else{
            logger.info(appInfo.getAppName() + "应用不挂接到研发云");
            return true;
        }
    }

    public String getNginxConf(String appCode, PaasEcsInfoDTO ecs){
        String conf = "";
        String server_port = "";
        // The colon is added only with the port, so a blank port leaves proxy_pass on the default
        // HTTP port.
        if(StringUtils.isNotBlank(ecs.getEcsPort())){
            server_port = ":" + ecs.getEcsPort();
        }
        String ip = ecs.getEcsOutIp();
        // The outer IP is preferred; the inner IP is used only when the outer one is blank.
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
