/*
 * Deploys Elasticsearch onto a batch's target servers by copying a local install template over SSH
 * and running its install.sh there. doReadConfigureFromDB stores the batch instance record in
 * paasOpsLog, and execute depends on that call coming first because it takes the target server id
 * from that record. execute opens a plugin connection, resolves the environment's deploy_root
 * directory, then handles each matching server in turn with its own SSH session. It returns false
 * on the first login failure, non-zero script exit or exception, and true when the loop ends
 * without one.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.aplpaas;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatBatchInfoConfigDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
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

import org.apache.commons.lang.StringUtils;

public class ElasticsearchDeployPlugin extends AbstractPlugin {

    /**
     * Batch instance record loaded by doReadConfigureFromDB; if execute runs before it is set, the
     * null pointer is caught there and execute returns false.
     */
    private BatInstBatch paasOpsLog = null;
    private String id="elasticsearch8.3.3";
    /**
     * Streams remote command output to the plugin logger, normal lines at info and error lines at
     * error, using System.out/System.err while logger is null.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
        @Override
        public void print(String line) {
            if(logger != null){
                logger.info(line);
            }else{
                System.out.println(line);
            }
        }

        @Override
        public void printError(String line) {
            if(logger != null){
                logger.error(line);
            }else{
                System.err.println(line);
            }
        }
    };


    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {

        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        paasOpsLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);

        // 取批量配置表的属性值

        BatBatchInfoConfigDao batBatchInfoConfigDao = new BatBatchInfoConfigDao(conn);
        batBatchInfoConfigDao.queryWithKeys(context.getSzBatchId());

        return true;
    }

    @Override
    public boolean execute() {
        logger.info("部署 Elasticsearch ");
        Connection conn = null;
        try {
            // The outer finally closes this connection on every exit path, including the early
            // returns inside the loop.
            conn = this.getPluginConnection();
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            // The environment id selects which deploy_root parameter applies; with no such row
            // getParamValue throws and the catch returns false.
            String currEnvId = batInstBatch.getEnvId();
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root",currEnvId);
            String deployRootDir = deployRoot.getParamValue();
            PaasEcsInfo ecsParam = new PaasEcsInfo();
            ecsParam.setEcsId(paasOpsLog.getEcsId());
            // Servers whose id equals the batch record's ECS id; an empty list skips the loop, so
            // execute returns true without deploying anything.
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            for (PaasEcsInfo paasEcsInfo : ecsList) {
                logger.info(String.format("开始部署应用%s到服务器%s,端口%s", "elasticsearch",
                        paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsPort()));
                RemoteSSHClient rsc = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(),
                        paasEcsInfo.getEcsLoginPwd());
                // Inner try so this server's SSH session is closed even on the early returns
                // below.
                try {
                boolean loginFlag = rsc.connect();
                if (!loginFlag) {
                    logger.error("登陆服务器失败");
                    return loginFlag;
                }
                String opsPath = SdEnvUtil.TEMPLATE_PATH + this.id +"-medium";
                if (StringUtils.isBlank(opsPath)) {
                    logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
                    return false;
                }
                String localAgentPath = opsPath + File.separator;
                String softName = "elasticsearch";
                // Local template folder, e.g. TEMPLATE_PATH + "elasticsearch8.3.3-medium" +
                // separator + "elasticsearch"; if absent, the thrown exception is logged by the
                // outer catch and execute returns false.
                String installEs = localAgentPath + softName;
                if (!new File(installEs).exists()) {
                    logger.error(softName + " 安装脚本不存在");
                    throw new RuntimeException(softName + " 安装脚本不存在");
                }

                // The mkdir exit code is not checked, so a failure here only surfaces later during
                // upload or install.
                if (!rsc.fileExists(deployRootDir + "/" + softName)) {
                    rsc.executeCommand("mkdir -p " + deployRootDir + "/" + softName, sshPrinter);
                }




                File dir = new File(installEs);
                if (dir.exists()) {
                    // Only regular files at the template's top level are uploaded; subdirectories
                    // are skipped.
                    File[] files = dir.listFiles();
                    for (File file : files) {
                        if (file.isFile()) {
                            rsc.upload(file.getAbsolutePath(), deployRootDir + "/" + softName);
                        }
                    }
                    rsc.executeCommand(String.format("chmod 777 %s/%s/install.sh",deployRootDir,softName), sshPrinter);

                    String esCmd =  "bash " + deployRootDir + "/" + softName + "/install.sh " + deployRootDir + "/" + softName;
                    logger.info(String.format("执行脚本 %s/%s/install.sh %s/%s",deployRootDir,softName, deployRootDir,softName));
                    // A non-zero exit stops the run at this server: later servers are not touched,
                    // and earlier ones stay installed.
                    if (rsc.executeCommand(esCmd,  sshPrinter) != 0) {
                        return false;
                    }

                } else {
                    logger.error(softName + " 安装包不存在");
                }
                } finally {
                    rsc.close();
                }
            }

            return true;
        }catch (Exception e) {
            logger.error(e.getMessage(), e);
             return false;
        } finally {
            if (conn != null) {
                this.closePluginConnection(conn);
            }
        }
    }
}
