/*
 * Installs MySQL on the server named by the batch record: it uploads the files of a local template
 * directory over SSH and runs the uploaded installMysql.sh. doReadConfigureFromDB must run first,
 * since execute reads the server id from the opsLog field it sets. execute reads the deploy_root
 * parameter of the batch environment and targets its mysql subdirectory. It returns true only when
 * the script exits with 0; any exception is logged and gives false, and the SSH session and plugin
 * connection are closed in finally blocks.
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

import org.apache.commons.lang.StringUtils;

public class MysqlInstallPlugin extends AbstractPlugin {

    private BatInstBatch opsLog;
    /**
     * Joined with TEMPLATE_PATH and the -medium suffix to name the local template directory.
     */
    private String id = "mysql5.7.36";
    /**
     * Sends remote output to the logger, or to standard output and standard error when the logger
     * is null.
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
        // Stored for execute, which reads the target server id from it.
        opsLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        BatBatchInfoConfigDao batBatchInfoConfigDao = new BatBatchInfoConfigDao(conn);
        batBatchInfoConfigDao.queryWithKeys(context.getSzBatchId());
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
            // 查询环境id
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            String currEnvId = batInstBatch.getEnvId();
            paasEnvInfoDao.queryByPk(currEnvId);
            // 查询部署根目录
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", currEnvId);
            // Used as it is, with no default; a missing deploy_root row makes this throw, and the
            // catch below reports a failed install.
            String deployRootDir = deployRoot.getParamValue();
            // 查询关联服务器
            PaasEcsInfo ecsInfo = paasEcsInfoDao.queryByPk(opsLog.getEcsId());
            // Plain concatenation, so for example a TEMPLATE_PATH of /t/ gives
            // /t/mysql5.7.36-medium.
            String opsPath = SdEnvUtil.TEMPLATE_PATH + id + "-medium";

            if (StringUtils.isBlank(opsPath)) {
                logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
                throw new RuntimeException("无法获取运维模板所在目录，请检查运维模板仓库配置");
            }
            String installPath = opsPath + File.separator;
            if (!new File(installPath).exists()) {
                logger.error("mysql安装包不存在");
                throw new RuntimeException("mysql安装包不存在");
            }
            logger.info("远程操作Linux服务器 " + ecsInfo.getEcsIp());
            RemoteSSHClient rsc = new RemoteSSHClient(ecsInfo.getEcsIp(), ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
            // The inner try closes the SSH session even when login fails or an upload throws.
            try {
            boolean loginFlag = rsc.connect();
            if (!loginFlag) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }
            // Creates the mysql directory under the root only when absent, e.g. /data/mysql for
            // root /data.
            if (!rsc.fileExists(deployRootDir + "/mysql")){
                rsc.executeCommand("mkdir -p " + deployRootDir + "/mysql", sshPrinter);
            }
            File dir = new File(installPath);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                // Only regular files are uploaded; subdirectories are not copied.
                for (File file : files) {
                    if (file.isFile()) {
                        rsc.upload(file.getAbsolutePath(), deployRootDir + "/mysql");
                    }
                }
                rsc.executeCommand(String.format("chmod 777 %s/mysql/installMysql.sh", deployRootDir), sshPrinter);
                logger.info(String.format("执行脚本 %s/mysql/installMysql.sh %s/mysql", deployRootDir, deployRootDir));
                // Exit code 0 means success; the script gets its own directory as its argument.
                flag = rsc.executeCommand(String.format("bash %s/mysql/installMysql.sh %s/mysql", deployRootDir, deployRootDir), sshPrinter) == 0;

            } else {
                logger.error("Mysql 安装包不存在");
                flag = false;
            }
            } finally {
                rsc.close();
            }
        } catch (Exception e) {
            logger.error("安装Mysql到服务器失败" + e.getMessage(), e);
            flag = false;
        } finally {
            if (conn != null) {
                this.closePluginConnection(conn);
            }
        }
        return flag;
    }
}
