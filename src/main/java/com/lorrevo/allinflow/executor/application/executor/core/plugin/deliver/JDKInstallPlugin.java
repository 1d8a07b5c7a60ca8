/*
 * Installs a JDK on a remote Linux host over SSH by uploading all files of a local template
 * directory and running its install.sh. doReadConfigureFromDB must run first to store the batch
 * record in batchInst. execute uses that record to pick the target host, falling back to the first
 * host matching the batch's app, subsystem and environment. Everything is placed under the
 * environment's deploy_root in a subdirectory named by id. Failures are logged and returned as
 * false, and the plugin connection is always closed.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deliver;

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
 * 安装Jdk到服务器
 */
public class JDKInstallPlugin extends AbstractPlugin {

    //当前运维操作
    private BatInstBatch batchInst;

    /**
     * Names both the local template directory (with "-medium" appended) and the remote
     * subdirectory under deploy_root.
     */
    private String id = "jdk1.8.0_40";

    /**
     * Forwards remote command output to the logger, or to standard out/err when no logger is set.
     */
    protected SSHOutputPrinter sshPrinter =  new SSHOutputPrinter() {
        public void print(String line) {
            if(logger != null) {
                logger.info(line);
            } else {
                System.out.println(line);
            }
        }
        public void printError(String line) {
            if(logger != null) {
                logger.error(line);
            } else {
                System.err.println(line);
            }
        }
    };

    /**
     * Stores the batch for the context's serial number in batchInst, which execute reads for the
     * host lookup; always returns true.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // 获取批次流水号
        String batchSerialNo = context.getSzBatchSn();
        // 根据批次流水号获取批次信息
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);

        return true;
    }

    /**
     * Returns true when nothing throws and the install script exits with status 0.
     */
    @Override
    public boolean execute() {
        boolean flag = true;
        Connection conn = null;
        try{
            conn = getPluginConnection();
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            // 根据批次流水号获取当前批次信息
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());

            String currEnvId = batInstBatch.getEnvId();

            paasEnvInfoDao.queryByPk(currEnvId);
            //deploy_root
            String key = "deploy_root";
            // The environment's deploy_root parameter is the remote base directory for the
            // install.
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode(key,currEnvId);
            String deployRootDir = deployRoot.getParamValue();

            // 当前操作的ip
            PaasEcsInfo ecsInfo = paasEcsInfoDao.queryByPk(batchInst.getEcsId());
            // Fallback when the batch's host id matches no record; if the query also finds
            // nothing, ecsInfo stays null, the call on it below throws, and execute returns false.
            if(ecsInfo == null){
                PaasEcsInfo ecsParam = new PaasEcsInfo();
                ecsParam.setAppId(batchInst.getAppId());
                ecsParam.setSubsId(batchInst.getSubsId());
                ecsParam.setEnvId(batchInst.getEnvId());
                List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
                if(CollectionUtils.isNotEmpty(ecsList)){
                    ecsInfo = ecsList.get(0);
                }
            }
            //获取jdk的安装包所在目录
            String opsPath = SdEnvUtil.TEMPLATE_PATH + id + "-medium";
            if(StringUtils.isBlank(opsPath)){
                logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
                throw new RuntimeException("无法获取运维模板所在目录，请检查运维模板仓库配置");
            }
            String installPath = opsPath + File.separator;
            // Checks the local directory before connecting, so a missing template fails without
            // contacting the host.
            if(!new File(installPath).exists()){
                logger.error("jdk 安装脚本不存在");
                throw new RuntimeException("jdk安装脚本不存在");
            }
            logger.info("远程操作Linux服务器 " + ecsInfo.getEcsIp());
            RemoteSSHClient rsc = new RemoteSSHClient(ecsInfo.getEcsIp(), ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
            try {
            boolean loginFlag = rsc.connect();
            if(loginFlag == false){
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }

            // The remote directory is named after id, e.g. deploy_root /opt gives
            // /opt/jdk1.8.0_40; it is created only when absent.
            if (!rsc.fileExists(deployRootDir + "/" + id)) {
                rsc.executeCommand("mkdir -p " + deployRootDir + "/" + id, sshPrinter);
            }

            File dir = new File(installPath);
            if(dir.exists() ){
                //上传安装包和安装脚本
                File[] files = dir.listFiles();
                // Uploads only top-level regular files; subdirectories of the template are
                // skipped.
                for(File file: files){
                    if(file.isFile()){
                        rsc.upload(file.getAbsolutePath(), deployRootDir + "/" + id);
                    }
                }
                // Makes install.sh executable, then runs it with the install directory as
                // argument; e.g. "bash /opt/jdk1.8.0_40/install.sh /opt/jdk1.8.0_40".
                rsc.executeCommand(String.format("chmod 777 %s/%s/install.sh", new Object[]{deployRootDir, id}), sshPrinter);
                logger.info(String.format("执行脚本 %s/%s/install.sh %s/%s", new Object[]{deployRootDir, id, deployRootDir, id}));
                flag = rsc.executeCommand(String.format("bash %s/%s/install.sh %s/%s", new Object[]{deployRootDir, id, deployRootDir, id}), sshPrinter) == 0;
            } else {
                // Reached only if the directory vanished after the earlier exists check; it sets
                // false without throwing.
                logger.error(id + " 安装包不存在");
                flag = false;
            }
            } finally {
                rsc.close();
            }
        } catch(Exception e) {
            logger.error("安装Jdk到服务器失败"+e.getMessage(), e);
            flag = false;
        } finally {
            // Closes the connection whether the install succeeded or failed.
            if(conn!=null) {
                closePluginConnection(conn);
            }
        }

        return flag;
    }

}
