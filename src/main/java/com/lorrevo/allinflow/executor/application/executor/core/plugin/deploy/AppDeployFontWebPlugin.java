/*
 * Deploys a static web application's files from the batch's local repository checkout to each
 * configured server over SSH, then records the deployment and bumps the application's version.
 * Configuration is loaded first: doReadConfigureFromDB fills the application and subscriber
 * fields, and execute reads them, so it must run afterwards. execute resolves the environment, the
 * deploy root and the server list, then calls deployFontWeb per server. deployFontWeb uploads the
 * files through uploadDir, writes the deploy record through updateDeployPath and, for
 * portal-linked apps, posts a sync request through requestOpenApi. validate and copyConfig work
 * only on the task's plugin configuration.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchInfoConfigService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PluginDeployWebService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchInfoConfigDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployWebDTO;
import com.lorrevo.allinflow.design.console.types.AppCategory;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDeployInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.allintpaas.sdk.sequence.facade.operation.SeqInstInfoService;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 部署自定义 web 应用
 */
public class AppDeployFontWebPlugin extends AbstractPlugin {
    /**
     * Set by doReadConfigureFromDB; execute updates its state and version and saves it back.
     */
    private PaasAppsInfo appInfo = null;
    /**
     * Loaded by the application's subsId and sent to the portal as the "sub" entry of the sync
     * request.
     */
    private SSubsInfo sSubsInfo = null;
    /**
     * Set in execute from the batch's environment; deployFontWeb reads its portal base address.
     */
    private PaasEnvInfo envInfo = null;

    /**
     * Sends SSH command output to the plugin logger, or to the console streams when no logger is
     * set.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
        @Override
        public void print(String info) {
            if (logger != null)
                logger.info(info);
            else
                System.out.println(info);
        }

        @Override
        public void printError(String error) {
            if (logger != null)
                logger.error(error);
            else
                System.err.println(error);
        }
    };

    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        PluginDeployWebService service = SpringContextUtils.getBean(PluginDeployWebService.class);
        PluginDeployWebDTO param = new PluginDeployWebDTO();
        param.setPluginConfId(taskId);
        param = service.queryByPk(param);
        if (param == null) {
            return false;
        }
        message.getMessage().addAll(param.validate());
        boolean flag = CollectionUtils.isEmpty(message.getMessage());
        if (flag) {
            BatBatchInfoConfigService batBatchInfoConfigService = SpringContextUtils.getBean(BatBatchInfoConfigService.class);
            BatBatchInfoConfigDTO batchInfo = new BatBatchInfoConfigDTO();
            batchInfo.setBatchId(batchId);
            batchInfo = batBatchInfoConfigService.queryByPk(batchInfo);
            if (batchInfo == null) {
                return false;
            }
            PaasEcsInfoService paasEcsInfoService = SpringContextUtils.getBean(PaasEcsInfoService.class);
            PaasEcsInfoDTO ecsParam = new PaasEcsInfoDTO();
            ecsParam.setSubsId(batchInfo.getSubsId());
            ecsParam.setAppId(batchInfo.getAppId());
            ecsParam.setEnvId(batchInfo.getEnvId());
            List<PaasEcsInfoDTO> ecsList = paasEcsInfoService.queryListByPage(ecsParam);
            if (CollectionUtils.isEmpty(ecsList)) {
                message.getMessage().add("服务器未配置");
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        PluginDeployWebService service = SpringContextUtils.getBean(PluginDeployWebService.class);
        PluginDeployWebDTO param = new PluginDeployWebDTO();
        param.setPluginConfId(taskId);
        param = service.queryByPk(param);
        if (param == null) {
            return true;
        }
        param.setPluginConfId(newTaskId);
        int re = service.insert(param);
        return (re == 1);
    }

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The batch serial number links the running batch to its application record. The
        // subscriber lookup then uses that record's subsId, so the application must be found
        // first.
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        this.appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
        this.sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(this.appInfo.getSubsId());
        return true;
    }

    @Override
    public boolean execute() {
        logger.info("部署自定义 web 应用，部署应用:" + this.appInfo.getAppCode());
        Connection conn = null;
        try {
            conn = getPluginConnection();
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            String currEnvId = batInstBatch.getEnvId();
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            // The environment comes from the batch instance rather than the application, so the
            // same app can be deployed to different environments by different batches.
            this.envInfo = paasEnvInfoDao.queryByPk(currEnvId);
            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasEcsInfo ecsParam = new PaasEcsInfo();
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            // The environment's "deploy_root" parameter is prefixed to each server's deploy path
            // in the stored deploy record. It is not used for the upload itself.
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", currEnvId);
            String deployRootDir = deployRoot.getParamValue();
            ecsParam.setSubsId(this.appInfo.getSubsId());
            ecsParam.setAppId(this.appInfo.getAppId());
            ecsParam.setEnvId(currEnvId);
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            List<PaasEcsInfo> webList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            ecsList.addAll(webList);
            // Servers are deployed one after another, and the first failure stops the loop with
            // false. Servers already deployed keep their files and records.
            for (PaasEcsInfo paasEcsInfo : ecsList) {
                logger.info(String.format("开始部署应用%s到服务器%s,端口%s", paasEcsInfo.getAppName(), paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsPort()));
                //开始部署
                if (!deployFontWeb(paasEcsInfo, deployRootDir, currEnvId, paasDeployInfoDao, conn)) {
                    return false;
                }
                // 连接失效则重新获取
                if (conn.isClosed()) {
                    closePluginConnection(conn);
                    conn = getPluginConnection();
                    paasDeployInfoDao = new PaasDeployInfoDao(conn);
                }
            }
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            // The application is marked "DPL" and saved only after every server succeeded.
            this.appInfo.setAppActionState("DPL");
            // The last dot-separated part is incremented when it is all digits: "1.2.9" becomes
            // "1.2.10". "1.2.beta" is rejoined unchanged, and a blank version starts at "0.0.1".
            if (StringUtils.isNotBlank(this.appInfo.getAppVersion())) {
                String version = this.appInfo.getAppVersion();
                String[] versions = StringUtils.split(version, ".");
                if (StringUtils.isNumeric(versions[versions.length - 1])) {
                    versions[versions.length - 1] = String.valueOf(Integer.valueOf(versions[versions.length - 1]) + 1);
                }
                version = StringUtils.join(versions, ".");
                this.appInfo.setAppVersion(version);
            } else {
                this.appInfo.setAppVersion("0.0.1");
            }
            paasAppsInfoDao.updateByPk(this.appInfo);
            cleanBuildDir();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return true;
    }

    private boolean cleanBuildDir() {
        // Deletes the whole local checkout at the batch's repository path. Delete errors are
        // swallowed, and the boolean result is not checked by execute.
        String rootPath = context.getBatBatchSource().getRepoLocalPath();
        SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        File targetDir = new File(rootPath + File.separator);
        return FileUtils.deleteQuietly(targetDir);
    }

    /**
     * Returns false when the SSH login fails or the task config has no deploy path. The SSH
     * session is closed on every path once it has been created. The portal notification runs after
     * the session is closed and cannot turn the result false, because its response is only logged.
     */
    private boolean deployFontWeb(PaasEcsInfo paasEcsInfo, String deployRootDir, String currEnvId, PaasDeployInfoDao paasDeployInfoDao, Connection conn) throws Exception {
        new PaasAppsParamDao(conn);
        //登陆SSH
        RemoteSSHClient sshClient = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(), paasEcsInfo.getEcsLoginPwd());
        try {
        boolean loginFlag = sshClient.connect();
        if (!loginFlag) {
            logger.error("登陆服务器失败");
            return loginFlag;
        }
        PluginDeployWebService service = SpringContextUtils.getBean(PluginDeployWebService.class);
        PluginDeployWebDTO param = new PluginDeployWebDTO();
        // The deploy path and source subfolder come from the plugin config of the running task,
        // not from the server record, so every server receives the same remote path.
        param.setPluginConfId(context.getSzTaskId());
        param = service.queryByPk(param);
        if (StringUtils.isBlank(param.getDeployPath())) {
            logger.error("无法获取WEB应用部署目录");
            return false;
        }
        String deployPath = param.getDeployPath();
        String deploySrc = param.getDeploySrc();
        String rootPath = context.getBatBatchSource().getRepoLocalPath();
        SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        // The target directory is created up front so that a source with no files still leaves the
        // directory on the server.
        if (!sshClient.fileExists(deployPath)) {
            sshClient.executeCommand("mkdir -p -- " + shellQuote(deployPath), this.sshPrinter);
        }
        File rootDir = new File(rootPath + File.separator);
        // deploySrc optionally narrows the upload to a subfolder of the checkout, for example
        // "dist", so only that folder's contents are copied into deployPath.
        if (StringUtils.isNotBlank(deploySrc)) {
            rootDir = new File(rootDir, deploySrc);
        }
        uploadDir(rootDir, deployPath, sshClient);
        Connection reopenedConn = null;
        // If the connection dropped during upload, a fresh one is opened only for this record
        // update and closed right after. The caller's connection variable is not replaced by this.
        if (conn.isClosed()) {
            closePluginConnection(conn);
            conn = getPluginConnection();
            reopenedConn = conn;
            paasDeployInfoDao = new PaasDeployInfoDao(conn);
        }
        try {
            updateDeployPath(currEnvId, this.appInfo, paasEcsInfo, deployRootDir + "/" + deployPath, null, paasDeployInfoDao);
        } finally {
            if (reopenedConn != null) {
                closePluginConnection(reopenedConn);
            }
        }
        } finally {
            sshClient.close();
        }
        // Only applications linked to the SaaS portal are announced. The request carries the
        // subscriber, the application and the URL built by getAppAccessUrl.
        if (StringUtils.equals(this.appInfo.getLinkedSaas(), YesOrNO.YES.getCode())) {
            //通知门户
            String url = String.format("%s/api/s/subs/info/sync", this.envInfo.getEnvAppsPortal());
            Map<String, Object> requestData = new HashMap<>();
            requestData.put("sub", this.sSubsInfo);
            requestData.put("app", this.appInfo);
            String appAccessUrl = getAppAccessUrl(this.appInfo, paasEcsInfo);
            requestData.put("appAccessUrl", appAccessUrl);
            String resp = requestOpenApi(url, requestData);
            logger.info("推送门户结果:" + resp);
        }

        return true;
    }


    /**
     * Recursively mirrors a local tree under targetPath. Entries named ".git" are skipped at every
     * depth. A remote directory is created only when a file is about to be uploaded into it, so
     * local directories that hold no files are not created remotely. A plain file given as root
     * goes to targetPath/name through upload, while files found inside directories use
     * uploadQuietly.
     */
    private void uploadDir(File root, String targetPath, RemoteSSHClient sshClient) throws Exception {
        if (root.isDirectory()) {
            File[] subFiles = root.listFiles();
            for (File subFile : subFiles) {
                if (!subFile.getName().equals(".git")) { //不复制git文件夹
                    if (subFile.isDirectory()) {
                        uploadDir(subFile, targetPath + "/" + subFile.getName(), sshClient);
                    } else {
                        if (!sshClient.fileExists(targetPath)) {
                            sshClient.executeCommand("mkdir -p -- " + shellQuote(targetPath), this.sshPrinter);
                        }
                        sshClient.uploadQuietly(subFile.getAbsolutePath(), targetPath + "/" + subFile.getName());
                    }
                }
            }
        } else {
            if (!sshClient.fileExists(targetPath)) {
                sshClient.executeCommand("mkdir -p -- " + shellQuote(targetPath), this.sshPrinter);
            }
            sshClient.upload(root.getAbsolutePath(), targetPath + "/" + root.getName());
        }
    }

    /**
     * Wraps the value in single quotes for the remote shell and turns each inner quote into '"'"'
     * (close, quoted quote, reopen). For example, a'b becomes 'a'"'"'b', so spaces and quotes in
     * paths reach mkdir as one literal argument.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\"'\"'") + "'";
    }

    /**
     * 更新应用部署目录
     *
     * @param envId
     * @param appInfo
     * @param ecs
     * @param deployPath
     * @param loggingFile
     * @param paasDeployInfoDao
     * @throws Exception
     */
    private void updateDeployPath(String envId, PaasAppsInfo appInfo, PaasEcsInfo ecs, String deployPath, PaasEnvParam loggingFile, PaasDeployInfoDao paasDeployInfoDao) throws Exception {
        boolean flag = true;
        PaasDeployInfo deployParam = new PaasDeployInfo();
        deployParam.setAppId(appInfo.getAppId());
        deployParam.setEcsId(ecs.getEcsId());
        deployParam.setEnvId(envId);
        List<PaasDeployInfo> deployList = paasDeployInfoDao.queryAllByCondition(deployParam);
        PaasDeployInfo deployInfo = CollectionUtils.isNotEmpty(deployList) ? deployList.get(0) : null;//是否已经部署过
        if (deployInfo == null) {
            deployInfo = new PaasDeployInfo();
            flag = false;
            SeqInstInfoService seqService = SpringContextUtils.getBean(SeqInstInfoService.class);
            deployInfo.setAppDeployId(seqService.nextSequence("PAAS-INST-ID", appInfo.getSubsId()));
        }
        deployInfo.setSubsId(appInfo.getSubsId());
        deployInfo.setAppId(appInfo.getAppId());
        deployInfo.setAppName(appInfo.getAppCode());
        deployInfo.setAppCnname(appInfo.getAppName());
        deployInfo.setAppVersion(appInfo.getAppVersion());
        deployInfo.setAppType(appInfo.getAppType());
        SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        deployInfo.setAppDeployPath(deployPath);
        deployInfo.setEnvId(envId);
        deployInfo.setAppOrder(0);
        deployInfo.setEcsId(ecs.getEcsId());
        deployInfo.setEcsIp(ecs.getEcsIp());
        deployInfo.setEcsName(ecs.getEcsName());
        deployInfo.setEcsRegion(ecs.getEcsRegionId());
        deployInfo.setAppPort(ecs.getEcsPort());
        // Each deployment stores state "R", operator "admin" and the current time, replacing any
        // earlier values on an existing record.
        deployInfo.setAppState("R");
        deployInfo.setOperUserid("admin");
        deployInfo.setOperTime(CurrentDateUtil.getTodayDateEx2());
        if (flag) {
            paasDeployInfoDao.updateByPk(deployInfo);
        } else {
            paasDeployInfoDao.insertPaasDeployInfo(deployInfo);
        }
    }

    /**
     * Posts param serialized by fastjson as a JSON body and returns the raw response text. On an
     * IOException it logs and returns null. The response and the client are closed in every case.
     */
    public String requestOpenApi(String url, Object param) {
        HttpClient httpClient = HttpClients.createDefault();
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
        } finally {
            HttpClientUtils.closeQuietly(response);
            HttpClientUtils.closeQuietly(httpClient);
        }
        return null;
    }

    private String getAppAccessUrl(PaasAppsInfo appInfo, PaasEcsInfo ecs) {
        String url = "";
        String server_port = "";
        if (StringUtils.isNotBlank(ecs.getEcsPort())) {
            server_port = ecs.getEcsPort();
        }
        String port = StringUtils.isNotBlank(server_port) ? ":" + Integer.valueOf(server_port) : "";
        String serverName = "";
        if (StringUtils.equals(appInfo.getAppCategory(), AppCategory.BusinessApp.getCode())) {
            serverName = SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        }
        String ip = ecs.getEcsOutIp();
        if (StringUtils.isBlank(ip)) {
            ip = ecs.getEcsIp();
        }
        url = String.format("http://%s%s/%s", ip, port, serverName);
        return url;
    }
}
