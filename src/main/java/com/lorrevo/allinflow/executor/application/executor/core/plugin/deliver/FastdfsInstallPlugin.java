/*
 * Installs FastDFS on a remote Linux host over SSH by copying every file of a local template
 * directory and running its installFastdfs.sh script. doReadConfigureFromDB must run first,
 * because it stores the batch record in opsLog and execute uses it to choose the target host. The
 * host is looked up by the batch's host id, falling back to the first host matching the batch's
 * app, subsystem and environment. Files go under the environment's deploy_root/fastdfs. Errors are
 * logged and reported as a false return, and the plugin connection is always closed.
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

/**
 * 安装fastdfs到服务器
 */
public class FastdfsInstallPlugin extends AbstractPlugin {
    //当前运维操作
    private BatInstBatch opsLog;
    /**
     * Combined with the template path and "-medium" to form the local directory whose files are
     * uploaded.
     */
    private String id = "fastdfs5.0.12";

    /**
     * Sends remote command output to the logger, or to standard out/err when no logger is set.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
        public void print(String line) {
            if (logger != null) {
                logger.info(line);
            } else {
                System.out.println(line);
            }
        }

        public void printError(String line) {
            if (logger != null) {
                logger.error(line);
            } else {
                System.err.println(line);
            }
        }
    };

    /**
     * Loads the batch for the context's serial number into opsLog, which execute needs for host
     * lookup; always returns true.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // 获取批次流水号
        String batchSerialNo = context.getSzBatchSn();
        // 根据批次流水号获取批次信息
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        BatBatchInfoConfigDao batBatchInfoConfigDao = new BatBatchInfoConfigDao(conn);
        opsLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        batBatchInfoConfigDao.queryWithKeys(opsLog.getBatchId());

        return true;
    }

    /**
     * Returns false when any step throws or the template directory is gone at upload time;
     * otherwise true, whatever the remote script prints.
     */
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
            // 获取批次流水号
            String batchSerialNo = context.getSzBatchSn();
            // 根据批次流水号获取当前批次信息
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);

            String currEnvId = batInstBatch.getEnvId();

            paasEnvInfoDao.queryByPk(currEnvId);
            //deploy_root
            String key = "deploy_root";

            // The environment's deploy_root parameter is the remote base; files land in
            // deploy_root/fastdfs.
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode(key, currEnvId);
            String deployRootDir = deployRoot.getParamValue();

            // 当前操作的ip
            PaasEcsInfo ecsInfo = paasEcsInfoDao.queryByPk(opsLog.getEcsId());
            // Fallback when the batch's host id matches no record: query by the batch's app,
            // subsystem and environment and take the first result. If that also finds nothing,
            // ecsInfo stays null, the call on it below throws, and execute returns false.
            if (ecsInfo == null) {
                PaasEcsInfo ecsParam = new PaasEcsInfo();
                ecsParam.setAppId(opsLog.getAppId());
                ecsParam.setSubsId(opsLog.getSubsId());
                ecsParam.setEnvId(opsLog.getEnvId());
                List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
                if (CollectionUtils.isNotEmpty(ecsList)) {
                    ecsInfo = ecsList.get(0);
                }
            }
            //获取fastdfs的安装包所在目录
            String opsPath = SdEnvUtil.TEMPLATE_PATH + id + "-medium";
            if (StringUtils.isBlank(opsPath)) {
                logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
                throw new RuntimeException("无法获取运维模板所在目录，请检查运维模板仓库配置");
            }
            String installPath = opsPath + File.separator;
            // Checks the local directory before connecting, so a missing package fails without
            // contacting the host.
            if (!new File(installPath).exists()) {
                logger.error("fastdfs安装包不存在");
                throw new RuntimeException("fastdfs安装包不存在");
            }
            logger.info("远程操作Linux服务器 " + ecsInfo.getEcsIp());
            RemoteSSHClient rsc = new RemoteSSHClient(ecsInfo.getEcsIp(), ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
            try {
            boolean loginFlag = rsc.connect();
            if (loginFlag == false) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }

            // Creates the remote directory only when absent, so repeated runs reuse it.
            if (!rsc.fileExists(deployRootDir + "/" + "fastdfs")) {
                rsc.executeCommand("mkdir -p " + deployRootDir + "/" + "fastdfs", sshPrinter);
            }
            //上传fastdfs安装包
            File dir = new File(installPath);
            // Only top-level regular files are uploaded; subdirectories are skipped, and every
            // such file, not only the script, goes to deploy_root/fastdfs.
            if (dir.exists()) {
                File[] files = dir.listFiles();
                for (File file : files) {
                    if (file.isFile()) {
                        rsc.upload(file.getAbsolutePath(), deployRootDir + "/fastdfs");
                    }
                }
                // Makes the script executable, then runs it with bash, passing the remote install
                // directory; e.g. deploy_root /opt gives "bash /opt/fastdfs/installFastdfs.sh
                // /opt/fastdfs". The template directory must therefore contain installFastdfs.sh.
                rsc.executeCommand(String.format("chmod 777 %s/fastdfs/installFastdfs.sh", new Object[]{deployRootDir}), sshPrinter);
                logger.info(String.format("执行脚本 %s/fastdfs/installFastdfs.sh %s/fastdfs", new Object[]{deployRootDir, deployRootDir}));
                flag = rsc.executeCommand(String.format("bash %s/fastdfs/installFastdfs.sh %s/fastdfs", new Object[]{deployRootDir, deployRootDir}), sshPrinter) == 0;
            } else {
                // Reached only if the directory vanished after the earlier exists check; it sets
                // false without throwing.
                logger.error("fastdfs 安装包不存在");
                flag = false;
            }
            } finally {
                rsc.close();
            }
        } catch (Exception e) {
            logger.error("安装fastdfs到服务器失败" + e.getMessage(), e);
            flag = false;
        } finally {
            // Closes the connection on both success and failure.
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }
}
