/*
 * Installs Apollo on a remote Linux server over SSH, using the batch record that the configuration
 * step loads into opsLog; that step must run before execute, which reads the ECS, app, subsystem
 * and environment ids from it. Execution looks up the environment's deploy root, resolves the
 * target server, checks that the local template directory exists, then connects and creates the
 * remote apollo directory. It uploads the directory's files and runs installApollo.sh there,
 * reporting success only on exit code 0. Every failure is caught, logged and returned as false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deliver;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatBatchInfoConfigDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class ApolloInstallPlugin extends AbstractPlugin {

    private BatInstBatch opsLog;
    /**
     * Used only to build the local template directory name, as SdEnvUtil.TEMPLATE_PATH + id +
     * "-medium".
     */
    private String id = "apollo1.9.2";

    /**
     * Sends each stdout or stderr line of the remote commands to the plugin logger at info or
     * error level, and falls back to System.out or System.err when no logger is set.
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
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        opsLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        BatBatchInfoConfigDao batBatchInfoConfigDao = new BatBatchInfoConfigDao(conn);
        // Relies on a batch record existing for the serial number, because its batch id is read
        // straight from opsLog.
        batBatchInfoConfigDao.queryWithKeys(opsLog.getBatchId());
        return true;
    }

    @Override
    public boolean execute() {
        boolean flag = true;
        Connection conn = null;

        try {
            conn = getPluginConnection();
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            // The batch is read again here only to get its environment id, which scopes the
            // environment and deploy-root lookups.
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            String currEnvId = batInstBatch.getEnvId();
            //查询环境信息
            paasEnvInfoDao.queryByPk(currEnvId);
            //查询部署根路径
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", currEnvId);
            String deployRootDir = deployRoot.getParamValue();

            // The server is looked up by the batch's ECS id first; the block below is used only
            // when that returns nothing.
            PaasEcsInfo ecsInfo = paasEcsInfoDao.queryByPk(opsLog.getEcsId());

            if (ecsInfo == null) {
                PaasEcsInfo ecsParam = new PaasEcsInfo();

                ecsParam.setAppId(opsLog.getAppId());
                ecsParam.setSubsId(opsLog.getSubsId());
                ecsParam.setEnvId(opsLog.getEnvId());

                // Fallback lookup by the batch's app, subsystem and environment; when several
                // servers match, the first one returned is used.
                List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);

                if (CollectionUtils.isNotEmpty(ecsList)) {
                    ecsInfo = ecsList.get(0);
                }

            }
            // A server missing from both lookups aborts the install; the exception is caught below
            // and execute returns false.
            if (ecsInfo == null) {
                logger.error("未找到目标服务器信息");
                throw new RuntimeException("未找到目标服务器信息");
            }
            //获取本地文件目录路径
            String opsPath = SdEnvUtil.TEMPLATE_PATH + id + "-medium";
            if (StringUtils.isBlank(opsPath)) {
                logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
                throw new RuntimeException("无法获取运维模板所在目录，请检查运维模板仓库配置");
            }

            String installPath = opsPath    + File.separator ;
            if (!(new File(installPath).exists())) {
                logger.error("mysql安装包不存在");
                throw new RuntimeException("mysql安装包不存在");
            }
            logger.info("远程操作Linux服务器 " + ecsInfo.getEcsIp());
            RemoteSSHClient rsc = new RemoteSSHClient(ecsInfo.getEcsIp(), ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
            // The inner try makes sure the SSH session is closed even when login fails or a
            // command throws; the exception still reaches the outer catch.
            try {
            boolean loginFlag = rsc.connect();
            if (!loginFlag) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }
            String installApolloPath = installPath;
            if (!(new File(installPath).exists())) {
                logger.error("mysql安装包不存在");
                throw new RuntimeException("mysql安装包不存在");
            }

            // The remote directory is created only when missing, and mkdir -p also creates any
            // missing parent directories.
            if (!rsc.fileExists(deployRootDir + "/apollo")) {
                rsc.executeCommand("mkdir -p " + deployRootDir + "/apollo", sshPrinter);
            }

            File dir = new File(installPath);
            if (dir.exists()) {
                File[] files = dir.listFiles();

                // Only regular files directly inside the template directory are uploaded;
                // subdirectories are not walked.
                for (File file : files) {
                    if (file.isFile()) {
                        rsc.upload(file.getAbsolutePath(), deployRootDir + "/apollo");
                    }
                }
                // The script is made executable first, and the apollo directory is passed to it as
                // its argument.
                rsc.executeCommand(String.format("chmod 777 %s/apollo/installApollo.sh", deployRootDir), sshPrinter);
                logger.info(String.format("执行脚本 %s/apollo/installApollo.sh %s/apollo", deployRootDir, deployRootDir));
                // The result depends only on the install script's exit status, since the exit
                // status of the chmod is not checked.
                flag = rsc.executeCommand(String.format("bash %s/apollo/installApollo.sh %s/apollo", deployRootDir, deployRootDir), sshPrinter) == 0;
            } else {
                logger.error("Apollo 安装包不存在");
                flag = false;
            }
            } finally {
                rsc.close();
            }

        } catch (Exception e) {
            // Every failure above, including the RuntimeExceptions thrown for a missing server,
            // directory or login, ends here and makes execute return false.
            logger.error("安装Apollo配置中心到服务器失败" + e.getMessage(), e);
            flag = false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }
}
