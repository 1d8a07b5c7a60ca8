/*
 * Copies the files from a local "uploadFolder" directory, kept under the batch's local repository
 * path, to a remote server over SSH. The remote path is built as rootPath, then subscription id,
 * then today's date. The server is the first subscription tool found with code cbaCode and
 * environment "peds"; validate runs the same query and only reports whether any tool exists.
 * doReadConfigureFromDB loads the batch, app, subscription and extension parameters. execute
 * relies on the batch and app it loaded, so it must run afterwards. Any exception in execute is
 * logged and turns into a false result.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.maven;

import com.lorrevo.allinflow.admin.console.facade.PaasSubsToolService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsToolDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @description: 文件上传TDP文件服务器
 **/
public class RepositoryUploadPlugin extends AbstractPlugin {

    protected BatInstBatch batchInst = null; //当前批量信息
    protected PaasAppsInfo appInfo = null;// 当前流水线产线信息
    protected SSubsInfo sSubsInfo = null; //当前订阅信息
    protected PaasEnvInfo envInfo = null;// 当前流水线应用环境信息

    protected Map<String, Object> extParam;

    /**
     * Tool code used in both validate and execute, so the two always look up the same server.
     */
    private final String cbaCode = "paas-tool-ftp";

    /**
     * Passes remote command output to the plugin logger, and falls back to the standard streams
     * when no logger is set.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {

        @Override
        public void print(String line) {
            if (logger != null) {
                logger.info(line);
            } else {
                System.out.println(line);
            }
        }

        @Override
        public void printError(String line) {
            if (logger != null) {
                logger.error(line);
            } else {
                System.err.println(line);
            }
        }
    };

    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        PaasSubsToolService paasSubsToolService = SpringContextUtils.getBean(PaasSubsToolService.class);
        //查询订阅工具中对应环境配置的ftp服务器
        PaasSubsToolDTO ftpToolInfo = new PaasSubsToolDTO();
        ftpToolInfo.setCbaCode(cbaCode);
        ftpToolInfo.setEnvId("peds");
        List<PaasSubsToolDTO> ftpInfos = paasSubsToolService.queryListByPage(ftpToolInfo);
        if (CollectionUtils.isEmpty(ftpInfos)) {
            return false;
        }
        return true;
    }

    /**
     * This plugin keeps no task-specific configuration, so copying a task has nothing to do and
     * reports success.
     */
    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {

        return true;
    }

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());
        sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
        extParam = batInstBatchDao.getExtParam(batchInst);
        return true;
    }

    @Override
    public boolean execute() {
        logger.info("\u4e0a\u4f20\u6d41\u6c34\u7ebf\u5236\u54c1:" + appInfo.getAppCode());

        Connection conn = null;

        try {
            PaasSubsToolService paasSubsToolService = SpringContextUtils.getBean(PaasSubsToolService.class);
            String envId = batchInst.getEnvId();
            String subsId = batchInst.getSubsId();
            // The root is taken from the "tdp.ftp.path" key of the application properties, with a
            // built-in default when that is blank. It must end with "/": for example, root
            // "/tdpaas/ftp/" and subscription "S01" give "/tdpaas/ftp/S01/" followed by today's
            // date.
            String rootPath = PropertiesUtil.getPropertyByKey("application", "tdp.ftp.path");
            if (StringUtils.isBlank(rootPath)) {
                rootPath = "/tdpaas/ftp/";
            }
            //查询订阅工具中对应环境配置的ftp服务器
            PaasSubsToolDTO ftpToolInfo = new PaasSubsToolDTO();
            ftpToolInfo.setCbaCode(cbaCode);
            ftpToolInfo.setEnvId("peds");
            List<PaasSubsToolDTO> ftpInfos = paasSubsToolService.queryListByPage(ftpToolInfo);
            if (CollectionUtils.isEmpty(ftpInfos)) {
                throw new RuntimeException("\u7ec4\u4ef6\u5bf9\u5e94\u5de5\u5177\u672a\u914d\u7f6e");
            }
            // When several tools match, the first one returned is used.
            ftpToolInfo = ftpInfos.get(0);

            RemoteSSHClient sshClient = new RemoteSSHClient(ftpToolInfo.getToolUrl(), ftpToolInfo.getToolUserId(), ftpToolInfo.getToolPwd());
            // This inner try makes sure the SSH session is closed on every way out, including the
            // early false return after a failed login.
            try {
            boolean loginFlag = sshClient.connect();
            if (!loginFlag) {
                logger.error("\u767b\u9646\u670d\u52a1\u5668\u5931\u8d25");
                return false;
            }

            // The folder is created when missing, so uploadDir always gets a directory; an empty
            // folder uploads nothing and still reports success.
            File uploadFolder = new File(context.getBatBatchSource().getRepoLocalPath(), "uploadFolder");
            if (!uploadFolder.exists()) {
                uploadFolder.mkdirs();
            }

            uploadDir(uploadFolder, rootPath+subsId+"/"+ CurrentDateUtil.getTodayDate(), sshClient);
            } finally {
                sshClient.close();
            }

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

    /**
     * Mirrors root below targetPath and skips any entry named ".git" at every level. Each
     * subdirectory recurses with its own name added to targetPath. Before each file upload, the
     * remote directory is created with "mkdir -p" if it is missing, so a directory holding only
     * subdirectories gets no remote folder of its own until a file is reached.
     */
    private void uploadDir(File root, String targetPath, RemoteSSHClient sshClient) throws Exception{
        if(root.isDirectory()) {
            File[] subFiles = root.listFiles();
            for(File subFile : subFiles) {
                //上传文件夹及文件夹下所有文件
                if(!subFile.getName().equals(".git")) {
                    if (subFile.isDirectory()) {
                        uploadDir(subFile, targetPath + "/" + subFile.getName(), sshClient);
                    } else {
                        if (!sshClient.fileExists(targetPath)) {
                            sshClient.executeCommand("mkdir -p " + shellQuote(targetPath), sshPrinter);
                        }
                        sshClient.uploadQuietly(subFile.getAbsolutePath(), targetPath + "/" + subFile.getName());
                    }
                }

            }
        }else{
            // When root is a single file, it is placed directly under targetPath with its own
            // name.
            if (!sshClient.fileExists(targetPath)) {
                sshClient.executeCommand("mkdir -p " + shellQuote(targetPath), sshPrinter);
            }
            sshClient.upload(root.getAbsolutePath(), targetPath + "/" + root.getName());
        }
    }

    /**
     * Wraps value in single quotes so the shell treats it as one literal word. Each embedded quote
     * becomes '"'"', which closes the quote, adds a double-quoted ' and reopens it. For example,
     * a'b becomes 'a'"'"'b'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\"'\"'") + "'";
    }
}
