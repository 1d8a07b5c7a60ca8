/*
 * Installs ZooKeeper on the host named in the batch log by uploading a local install package over
 * SSH and running install.sh there. doReadConfigureFromDB stores the batch log in opsLog, and
 * execute reads the host id from it, so the configuration read must come first. execute resolves
 * the environment's deploy_root and checks that the local package directory exists. It then
 * uploads the top-level files of that directory to <deployRoot>/zookeeper and runs the script. It
 * returns true only on exit status 0; any exception, including a failed login, is logged and
 * returns false.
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

/**
 * 安装zookeeper到服务器
 */
public class ZKInstallPlugin extends AbstractPlugin {

    /**
     * Batch log for the current serial number; execute takes the target host id from it.
     */
    private BatInstBatch opsLog;                            // 发布日志
    /**
     * Template id; the local package directory is TEMPLATE_PATH + id + "-medium", joined with no
     * separator between the parts.
     */
    private String id = "zookeeper3.7.0";                   // 安装模板ID


    /**
     * Writes remote output lines to logger.info and error lines to logger.error, or to the console
     * when logger is null.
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
        // 初始化配置参数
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
            // 获取环境编号
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            // Queries the batch again by the same serial number for its environment id, which
            // selects the deploy_root parameter.
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            String currEnvId = batInstBatch.getEnvId();
            paasEnvInfoDao.queryByPk(currEnvId);
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", currEnvId);
            // Used as stored with no default; a missing deploy_root row leads to an exception that
            // the catch below turns into false.
            String deployRootDir = deployRoot.getParamValue();
            PaasEcsInfo ecsInfo = paasEcsInfoDao.queryByPk(opsLog.getEcsId());
            String opsPath = SdEnvUtil.TEMPLATE_PATH + id +  "-medium";
            if (StringUtils.isBlank(opsPath)) {
                logger.error("\u65e0\u6cd5\u83b7\u53d6\u8fd0\u7ef4\u6a21\u677f\u6240\u5728\u76ee\u5f55\uff0c\u8bf7\u68c0\u67e5\u8fd0\u7ef4\u6a21\u677f\u4ed3\u5e93\u914d\u7f6e");
                throw new RuntimeException("\u65e0\u6cd5\u83b7\u53d6\u8fd0\u7ef4\u6a21\u677f\u6240\u5728\u76ee\u5f55\uff0c\u8bf7\u68c0\u67e5\u8fd0\u7ef4\u6a21\u677f\u4ed3\u5e93\u914d\u7f6e");
            }

            String installPath = opsPath + File.separator;
            // The local package must exist before any connection to the host is opened.
            if (!new File(installPath).exists()) {
                logger.error("zookeeper \u5b89\u88c5\u5305\u4e0d\u5b58\u5728");
                throw new RuntimeException("zookeeper \u5b89\u88c5\u5305\u4e0d\u5b58\u5728");
            }

            logger.info("\u8fdc\u7a0b\u64cd\u4f5cLinux\u670d\u52a1\u5668 " + ecsInfo.getEcsIp());
            RemoteSSHClient rsc = new RemoteSSHClient(ecsInfo.getEcsIp(),
                    ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
            try {
            // 登录目标地址
            boolean loginFlag = rsc.connect();
            if (!loginFlag) {
                logger.error("\u767b\u9646\u670d\u52a1\u5668\u5931\u8d25");
                throw new RuntimeException("\u767b\u9646\u670d\u52a1\u5668\u5931\u8d25");
            }
            // 在安装节点创建安装路径
            if (!rsc.fileExists(deployRootDir + "/zookeeper")) {
                // mkdir -p creates the directory with any missing parents, and runs only when the
                // path is absent.
                rsc.executeCommand("mkdir -p " + deployRootDir + "/zookeeper", sshPrinter);
            }
            File dir = new File(installPath);
            // 上传安装文件到安装服务器
            if (dir.exists()) {
                // Only top-level regular files are uploaded; subdirectories are skipped.
                File[] files = dir.listFiles();
                for (File file : files) {
                    if (file.isFile()) {
                        rsc.upload(file.getAbsolutePath(),
                                deployRootDir + "/zookeeper");
                    }
                }
                // Makes install.sh executable, then runs it with the remote package directory as
                // its only argument, for example bash /data/zookeeper/install.sh /data/zookeeper
                // when the root is /data.
                rsc.executeCommand(String.format("chmod 777 %s/zookeeper/install.sh", deployRootDir), sshPrinter);
                logger.info(String.format("\u6267\u884c\u811a\u672c %s/zookeeper/install.sh %s/zookeeper", deployRootDir,
                        deployRootDir));
                // The result is true only when the script exits with 0.
                flag = rsc.executeCommand(String.format("bash %s/zookeeper/install.sh %s/zookeeper", deployRootDir,
                        deployRootDir), sshPrinter) == 0;
            } else {
                logger.error("zookeeper \u5b89\u88c5\u5305\u4e0d\u5b58\u5728");
                flag = false;
            }
            } finally {
                // The SSH client is closed even when login, an upload or a command throws.
                rsc.close();
            }
        } catch (Exception e) {
            logger.error("\u5b89\u88c5zookeeper\u5230\u670d\u52a1\u5668\u5931\u8d25" + e.getMessage(), e);
            flag = false;
        } finally {
            // The plugin connection is released whether the install succeeded or not.
            if (conn != null) {
                closePluginConnection(conn);
            }
        }

        return flag;
    }
}
