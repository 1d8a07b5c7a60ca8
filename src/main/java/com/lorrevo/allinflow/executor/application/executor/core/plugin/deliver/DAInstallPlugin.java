/*
 * Installs a dubbo-admin jar on a remote Linux host over SSH and starts it. doReadConfigureFromDB
 * must run first, because it stores the batch record in opsLog and execute reads the target host
 * id and IP from it. execute reads the environment's deploy_root parameter and takes the first
 * host registered for the environment as the registry address. It then uploads the jar and
 * application.properties from the local template directory, edits the uploaded config with sed and
 * launches the jar in the background. Every failure is logged and turned into a false return, and
 * the plugin connection is closed in all cases.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deliver;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatBatchInfoConfigDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasTemplateSqlDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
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
 * 安装dubbo-admin到服务器
 */
public class DAInstallPlugin extends AbstractPlugin {

    //当前运维操作
    private BatInstBatch opsLog;

    /**
     * Used to build the local template directory name: the template path, then this id, then
     * "-medium".
     */
    private String id = "dubbo-admin0.3.0";

    /**
     * Routes remote command output to the plugin logger, or to standard out/err when no logger is
     * set; every executeCommand call below passes it.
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
     * Fills opsLog from the batch whose serial number is in the context; execute dereferences
     * opsLog, so this must run before it. Always returns true.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // 获取批次流水号
        String batchSerialNo = context.getSzBatchSn();
        // 根据批次流水号获取批次信息
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        opsLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);

        BatBatchInfoConfigDao batBatchInfoConfigDao = new BatBatchInfoConfigDao(conn);
        batBatchInfoConfigDao.queryWithKeys(opsLog.getBatchId());

        return true;
    }

    /**
     * Returns true only if every step runs without throwing; any exception, including those thrown
     * below for missing configuration, is caught, logged and yields false.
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
            PaasTemplateSqlDao paasTemplateSqlDao = new PaasTemplateSqlDao(conn);
            // 根据批次流水号获取当前批次信息
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());

            String currEnvId = batInstBatch.getEnvId();

            // envInfo is kept for its architecture type, which decides below whether the registry
            // and group lines are rewritten.
            PaasEnvInfo envInfo = paasEnvInfoDao.queryByPk(currEnvId);
            String key = "deploy_root";
            // The environment's deploy_root parameter is the remote base directory; everything is
            // installed under deploy_root/dubbo-admin.
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode(key, currEnvId);
            String deployRootDir = deployRoot.getParamValue();

            // 获取注册中心地址
            PaasEcsInfo ecsParam = new PaasEcsInfo();
            ecsParam.setEnvId(currEnvId);
            // The first host registered for the environment supplies the registry IP; an empty
            // list aborts the install before any remote work.
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            if (CollectionUtils.isEmpty(ecsList)) {
                logger.error("注册中心地址为空，请先配置 registry_address");
                flag = false;
                throw new RuntimeException("注册中心地址为空，请先配置 registry_address");
            }
            String registerAdd = ecsList.get(0).getEcsIp();
            if (StringUtils.isBlank(registerAdd)) {
                logger.error("注册中心地址为空，请先配置 registry_address");
                flag = false;
                throw new RuntimeException("注册中心地址为空，请先配置 registry_address");
            }
            registerAdd = registerAdd + ":" + "2181";
            // 当前操作的ip
            PaasEcsInfo ecsInfo = paasEcsInfoDao.queryByPk(opsLog.getEcsId());
            //获取dubbo-admin的安装包所在目录
            String opsPath = SdEnvUtil.TEMPLATE_PATH + id + "-medium";
            if (StringUtils.isBlank(opsPath)) {
                logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
                flag = false;
                throw new RuntimeException("无法获取运维模板所在目录，请检查运维模板仓库配置");
            }
            String daPath = opsPath + File.separator;
            String daFileName = "dubbo-admin-0.3.0.jar";
            // The jar must exist locally before connecting, so a missing package fails without
            // touching the remote host.
            if (!new File(daPath + daFileName).exists()) {
                logger.error("安装包不存在" + daFileName);
                flag = false;
                throw new RuntimeException("安装包不存在" + daFileName);
            }
            logger.info("远程操作Linux服务器 " + ecsInfo.getEcsIp());
            RemoteSSHClient rsc = new RemoteSSHClient(ecsInfo.getEcsIp(), ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
            try {
            // A false result from connect aborts before any remote directory is created.
            boolean loginFlag = rsc.connect();
            if (loginFlag == false) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }

            // Both directories are created only when absent, so a rerun on the same host reuses
            // them; the config directory must exist before application.properties is uploaded into
            // it.
            if (!rsc.fileExists(deployRootDir + "/dubbo-admin")) {
                rsc.executeCommand("mkdir -p " + deployRootDir + "/dubbo-admin", sshPrinter);
            }
            if (!rsc.fileExists(deployRootDir + "/dubbo-admin/config")) {
                rsc.executeCommand("mkdir -p " + deployRootDir + "/dubbo-admin/config", sshPrinter);
            }

            // 上传dubbo-admin安装包
            rsc.upload(daPath + daFileName, deployRootDir + "/dubbo-admin");

            // 上传配置文件
            String configPath = daPath + "config" + File.separator + "application.properties";
            rsc.upload(configPath, deployRootDir + "/dubbo-admin/config");

            if (registerAdd.startsWith(opsLog.getEcsIp() + ":")) {
                registerAdd = registerAdd.replaceFirst(opsLog.getEcsIp(), "127.0.0.1");
            }
            // 修改配置文件
            //取出架构类型
            String paasArchType = envInfo.getArchType();
            // Only for arch type "D02" are the registry address and group rewritten; other types
            // keep the template's values for both.
            if (StringUtils.equals(paasArchType, "D02")) {
                rsc.executeCommand(String.format("sed -i 's/127.0.0.1:2181/%s/' " + deployRootDir + "/dubbo-admin/config/application.properties ", registerAdd), sshPrinter);
                rsc.executeCommand(String.format("sed -i 's/group=sofa-rpc/%s/' " + deployRootDir + "/dubbo-admin/config/application.properties ", "group=dubbo"), sshPrinter);
            }
            // Runs for every arch type, turning server.port=8081 into the host's configured port;
            // e.g. port 9090 gives server.port=9090.
            rsc.executeCommand(String.format("sed -i 's/server.port=8081/%s/' " + deployRootDir + "/dubbo-admin/config/application.properties ", String.format("server.port=%s", ecsInfo.getEcsPort())), sshPrinter);
            // Starts the jar with nohup in the background and discards its output, so the command
            // returns without waiting for the process and the start is not checked here.
            rsc.executeCommand("cd " + deployRootDir + "/dubbo-admin/ ; nohup java -jar " + daFileName + " > /dev/null &", sshPrinter);
            } finally {
                rsc.close();
            }
        } catch (Exception e) {
            logger.error("安装dubbo-admin到服务器" + e.getMessage(), e);
            flag = false;
        } finally {
            // Runs on success and failure alike; conn stays null only if getPluginConnection
            // threw.
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return flag;

    }

}
