/*
 * Runs a shell script, configured per plugin and task, over SSH on the servers of the batch's
 * application. doReadConfigureFromDB must run first, because it loads the batch, its application,
 * its subsystem and its extension parameters into fields that execute reads. execute opens its own
 * plugin connection and resolves the environment and the application parameters. It then fetches
 * the script through a Spring-managed service, picks the target servers and runs the script on
 * them one after another, sending remote output through sshPrinter. Any exception ends the run
 * with false, and the connection is released on every path.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.deliver.console.facade.PluginShellConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginShellConfDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ShellExecutePlugin extends AbstractPlugin {

    /**
     * 批次数据实例
     */
    protected BatInstBatch batchInst = null;

    /**
     * 应用信息
     */
    protected PaasAppsInfo appInfo = null;

    /**
     * 子系统信息
     */
    protected SSubsInfo sSubsInfo = null;

    /**
     * 环境信息
     */
    protected PaasEnvInfo envInfo = null;

    /**
     * 扩展参数 传递过来的数据
     */
    protected Map<String, Object> extParam;

    protected String actionId, actionShell;

    protected String paasDuId = "D000001";
    /**
     * When non-blank, execute targets only the server with this id instead of every server
     * matching the subsystem, application and environment; being protected, subclasses can set it
     * before execute.
     */
    protected String ecsId = "";

    /**
     * Receives the remote command's output. Normal lines go to logger.info and error lines to
     * logger.error, falling back to standard output and standard error when no logger is set.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
        @Override
        public void print(String line) {
            if(logger != null){
                logger.info(line);
            }else {
                System.out.println(line);
            }
        }

        public void printError(String line){
            if(logger != null){
                logger.error(line);
            }else {
                System.err.println(line);
            }
        }
    };

    /**
     * Loads the batch by the context's batch serial number, then the application it names, then
     * that application's subsystem. The order matters because each lookup takes its key from the
     * previous result. It returns true whenever no exception is thrown.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify)
            throws SQLException {
        // 创建批次 Dao对象
        String batchSerialNo = context.getSzBatchSn() ;
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn) ;
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn) ;
        SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);

        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);

        // 添加最新 APP信息
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());
        sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
        extParam = batInstBatchDao.getExtParam(batchInst);
        return true ;
    }

    /**
     * Relies on batchInst and appInfo filled by doReadConfigureFromDB. Returns false when the
     * script is missing or blank, when a server login fails, or when any step throws; otherwise
     * returns true after every listed server has run the script.
     */
    @Override
    public boolean execute() {
        logger.info("脚本执行插件，执行应用:"+appInfo.getAppCode());

        Connection conn = null;
        try {
            conn = this.getPluginConnection();

            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            String currEnvId = batchInst.getEnvId();
            envInfo = paasEnvInfoDao.queryByPk(currEnvId);

            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);

            PaasAppsParam paasAppsParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "module");

            PaasAppsParam targetFileParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "targetFile");
            String antTargetFile = targetFileParam!=null?targetFileParam.getParamValue():null;

            PaasAppsParam jvmOpsParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "jvm");
            // Default JVM options, replaced only when the application has a non-blank jvm
            // parameter.
            String jvmOps = "-Xms128M -Xmx1024M -XX:PermSize=2048m -XX:MaxPermSize=2048m";
            if(jvmOpsParam!=null && StringUtils.isNotBlank(jvmOpsParam.getParamValue())){
                jvmOps = jvmOpsParam.getParamValue();
            }


            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", currEnvId);
            String deployRootPrefix = deployRoot != null ? deployRoot.getParamValue() : null;

            // 查询部署类型
            PaasAppsParam deployParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "deploy_type");
            // Unlike the lookups above, this result is not null-checked; any exception raised here
            // is caught below and makes execute return false.
            String deployType = deployParam.getParamValue();

            PluginShellConfService pluginShellConfService = SpringContextUtils.getBean(PluginShellConfService.class);
            PluginShellConfDTO shellParam = new PluginShellConfDTO();
            // The script row is keyed by plugin id together with task id, so the same plugin can
            // carry different scripts in different tasks.
            shellParam.setPluginId(Integer.valueOf(context.getnPluginId()));
            shellParam.setTaskId(context.getSzTaskId());
            PluginShellConfDTO shellContentObj = (PluginShellConfDTO) pluginShellConfService.queryByPk(shellParam);
            // A missing row and a blank script both fail the step before any server is contacted.
            if(shellContentObj == null){
                logger.error(String.format("插件未配置脚本参数，执行失败"));
                return false;
            }

            String shellContent = shellContentObj.getShellContent();
            if(StringUtils.isBlank(shellContent)){
                logger.error(String.format("插件未配置脚本参数，执行失败"));
                return false;
            }

            PaasEcsInfo ecsParam = new PaasEcsInfo();
            // With ecsId set, the filter carries only that id. With it blank, the filter is
            // subsystem, application and current environment, so every server registered for that
            // combination is used.
            if(StringUtils.isNotBlank(ecsId)){
                ecsParam.setEcsId(ecsId);
            }else{
                ecsParam.setSubsId(appInfo.getSubsId());
                ecsParam.setAppId(appInfo.getAppId() );
                ecsParam.setEnvId(currEnvId);
            }
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);

            // Servers run in list order; an empty list runs nothing and execute still returns
            // true.
            for(PaasEcsInfo paasEcsInfo : ecsList){

                logger.info(String.format("开始在服务器%s执行脚本 \n %s", paasEcsInfo.getEcsIp(), shellContent));
                boolean flag = true ;
                RemoteSSHClient rsc = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(), paasEcsInfo.getEcsLoginPwd());
                try {
                boolean loginFlag = rsc.connect();
                // A failed login returns false at once, so later servers are skipped; the inner
                // finally still closes this client and the outer finally closes the connection.
                if(!loginFlag){
                    logger.error("登陆服务器失败");
                    return loginFlag;
                }

                rsc.executeCommand(shellContent, sshPrinter);
                } finally {
                    rsc.close();
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        } finally {
            // conn stays null if getPluginConnection throws, hence the check before closing.
            if (conn != null) {
                this.closePluginConnection(conn);
            }
        }
        return true ;
    }
}
