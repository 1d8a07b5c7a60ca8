/*
 * Runs deploy-stage SQL scripts for a database application in a batch and records where the
 * application is deployed. doReadConfigureFromDB must run first: it loads the app and batch
 * records into fields that execute reads. execute reads the task's plugin config and finds servers
 * by progressively wider queries. If the init-data flag is not yes, it only writes a deployment
 * record for the first server found. Otherwise it runs the app's scripts on every server found,
 * then the scripts of each app that references it, resets the flag, and writes the record; a
 * failure anywhere fails the run, but the remaining servers and apps are still tried.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.console.types.ExecuteStage;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.deliver.console.facade.PluginMysqlConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginMysqlConfDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsSqlDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasTemplateInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsSql;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDeployInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.db.TdpAgentCommonUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.util.KeyUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.db.util.MyJdbcUtil;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.jdbc.ScriptRunner;

/**
 * 数据库应用部署插件
 */
public class DBAppMysqlSQLDeployPlugin extends AbstractPlugin {

    /**
     * Loaded by doReadConfigureFromDB from the batch serial number; deployAppDb swaps it
     * temporarily, because runScript reads this field to pick which app's scripts to run.
     */
    private PaasAppsInfo appInfo = null;

    /**
     * Batch record for the current serial number; updatePaasDeployInfo takes the environment id of
     * the deployment record from here.
     */
    private BatInstBatch batchInst;

    /**
     * Extra batch parameters that BatInstBatchDao derives from batchInst.
     */
    private Map<String, Object> extParam;

    private static final String systemTmpDir = System.getProperty("java.io.tmpdir");

    /**
     * The task id is the config's key; with no config this fails, otherwise the config's own
     * validation messages are appended and the check passes only if the message list is then
     * empty, so messages already present before the call also make it fail.
     */
    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        PluginMysqlConfService service = (PluginMysqlConfService) SpringContextUtils.getBean(PluginMysqlConfService.class);
        PluginMysqlConfDTO param = new PluginMysqlConfDTO();
        param.setPluginConfId(taskId);
        param = service.queryByPk(param);
        if (param == null) {
            return false;
        }
        message.getMessage().addAll(param.validate());
        return CollectionUtils.isEmpty(message.getMessage());
    }

    /**
     * A missing source config counts as success because there is nothing to copy; otherwise
     * success means the insert under newTaskId reported exactly one row.
     */
    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        PluginMysqlConfService service = (PluginMysqlConfService) SpringContextUtils.getBean(PluginMysqlConfService.class);
        PluginMysqlConfDTO param = new PluginMysqlConfDTO();
        param.setPluginConfId(taskId);
        param = service.queryByPk(param);
        if (param == null) {
            return true;
        }
        param.setPluginConfId(newTaskId);
        int re = service.insert(param);
        return re == 1;
    }

    /**
     * Always returns true, even when a lookup finds nothing; execute dereferences appInfo before
     * its try block, so this must have loaded an app first.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(batchInst);
        return true;
    }

    @Override
    public boolean execute() {
        logger.info(String.format("调用初始化mysql数据库插件,%s开始部署初始化数据脚本...", appInfo.getAppId()));

        Connection conn = null;
        boolean flag = true;
        String database_name = "";
        String database_username = "root";
        String database_password = "CHANGE_ME";

        try {
            conn = getPluginConnection();
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            PaasAppsParamDao appsParamDao = new PaasAppsParamDao(conn);
            PaasAppsSqlDao paasAppsSqlDao = new PaasAppsSqlDao(conn);
            PaasTemplateInfoDao paasTemplateInfoDao = new PaasTemplateInfoDao(conn);

            // The environment id comes from a fresh batch lookup on the plugin connection, not
            // from the batchInst field.
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            String currEnvId = batInstBatch.getEnvId();

            // 获取任务参数配置
            String pluginConfId;
            // The task id doubles as the plugin config key, as in validate and copyConfig.
            pluginConfId = context.getSzTaskId();
            PluginMysqlConfService service = (PluginMysqlConfService) SpringContextUtils.getBean(PluginMysqlConfService.class);
            PluginMysqlConfDTO param = new PluginMysqlConfDTO();
            param.setPluginConfId(pluginConfId);
            param = service.queryByPk(param);

            // 任务参数未配置，退出
            if(param == null){
                logger.error("获取任务参数配置为空");
                return false;
            }

            String initDataFlag = param.getInitData(); //初始化数据库标识
            // A blank flag is treated as no, so by default only the deployment record is written.
            if (StringUtils.isBlank(initDataFlag)) {
                initDataFlag = YesOrNO.NO.getCode(); //初始化数据库标识
            }

            //查询引用当前数据库应用的应用列表
            PaasAppsInfo refDbAppParam = new PaasAppsInfo();
            // Apps naming this app as their database app; their own scripts later run with this
            // app's appsParam, so they target this app's database name and credentials.
            refDbAppParam.setRefDbAppid(appInfo.getAppId());
            List<PaasAppsInfo> refDbAppList = paasAppsInfoDao.queryPaasAppsInfoList(refDbAppParam);

            //获取应用参数及数据库名称
            Map<String, Object> appsParam = queryAppsParam(appInfo.getAppId(), conn);
            // Stored back under database_name because deployAppDb reads the name only from this
            // map and skips all script execution when it is blank.
            database_name = TdpAgentCommonUtil.getAppDatabaseName(appInfo, appsParam);
            appsParam.put("database_name", database_name);

            //环境信息
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            PaasEnvInfo envInfo = paasEnvInfoDao.queryByPk(currEnvId);

            //获取已部署的服务器信息，查不到时逐步放宽查询条件
            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);

            // The server query widens in up to three steps, keeping environment and
            // deployment-unit id each time: subsystem plus app, then subsystem only, then
            // environment only; e.g. with no server registered for the app but one for its
            // subsystem, the second query's result is used.
            PaasEcsInfo ecsParam = new PaasEcsInfo();
            ecsParam.setSubsId(appInfo.getSubsId());
            ecsParam.setAppId(appInfo.getAppId());
            ecsParam.setEnvId(currEnvId);
            ecsParam.setPaasDuId("G000001");
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            if (CollectionUtils.isEmpty(ecsList)) {
                ecsParam = new PaasEcsInfo();
                ecsParam.setSubsId(appInfo.getSubsId());
                ecsParam.setEnvId(currEnvId);
                ecsParam.setPaasDuId("G000001");
                ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            }

            if(CollectionUtils.isEmpty(ecsList)){
                ecsParam = new PaasEcsInfo();
                ecsParam.setEnvId(currEnvId);
                ecsParam.setPaasDuId("G000001");
                ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            }

            //初始化数据脚本标志不为‘是’时，不执行数据库初始化脚本，只更新部署信息
            if (!StringUtils.equals(initDataFlag, YesOrNO.YES.getCode())) {
                logger.info("本次是否初始化数据库标识为" + YesOrNO.NO.getName() + " 不执行初始化数据库操作");

                if (CollectionUtils.isNotEmpty(ecsList)) {
                    // Only the first server found is recorded; with none found no record is
                    // written, yet the run still succeeds.
                    updatePaasDeployInfo(ecsList.get(0), paasDeployInfoDao);
                }
                return true;
            }

            logger.info("本次是否初始化数据库标识为" + YesOrNO.YES.getName() + " 执行初始化数据库操作");

            // Servers come from the same widened query, so scripts may run on servers found only
            // through the subsystem or environment lookup.
            flag = deployAppDb(appInfo, envInfo, appsParam, ecsList, conn);

            if(CollectionUtils.isNotEmpty(refDbAppList)) {
                for (PaasAppsInfo refApp : refDbAppList) {
                    // The call comes before && flag so every referencing app is still deployed
                    // after an earlier failure; e.g. results true, false, true leave flag false.
                    flag = deployAppDb(refApp, envInfo, appsParam, ecsList, conn) && flag;
                }
            }

            if (!flag) {
                logger.error("应用数据初始化失败");
                return false;
            }

            // 初始化完成后重置初始化数据库标识
            if (param != null) {
                param.setInitData(YesOrNO.NO.getCode());
                service.updateByPk(param);
            }

            if (CollectionUtils.isNotEmpty(ecsList)) {
                updatePaasDeployInfo(ecsList.get(0), paasDeployInfoDao);
            }
        } catch (Exception e) {
            logger.error("应用数据初始化异常 " + e.getMessage(), e);
            return false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }

    /**
     * Upserts the deployment record for this.appInfo in the batch's environment: an existing row
     * for app plus environment is updated in place, otherwise a row with a new UUID key is
     * inserted; server fields come from ecs, and state, operator and time are overwritten each
     * call.
     */
    private void updatePaasDeployInfo(PaasEcsInfo ecs, PaasDeployInfoDao paasDeployInfoDao) throws Exception {
        // 部署管理表的应用状态置为‘R’，服务器信息从已部署的服务器复制

        String envId = batchInst.getEnvId();
        // True while an existing row was found; decides update versus insert below.
        boolean flag = true;
        PaasDeployInfo deployInfo = paasDeployInfoDao.queryByAppId(appInfo.getAppId(), envId);
        if (deployInfo == null) {
            deployInfo = new PaasDeployInfo();
            flag = false;
            deployInfo.setAppDeployId(KeyUtil.createUUIDKey());
        }

        deployInfo.setSubsId(appInfo.getSubsId());
        deployInfo.setAppId(appInfo.getAppId());
        deployInfo.setAppName(appInfo.getAppCode());
        deployInfo.setAppCnname(appInfo.getAppName());
        deployInfo.setAppVersion(appInfo.getAppVersion());
        deployInfo.setAppType(appInfo.getAppType());
        deployInfo.setEnvId(envId);
        deployInfo.setAppOrder(0);
        deployInfo.setEcsId(ecs.getEcsId());
        deployInfo.setEcsIp(ecs.getEcsIp());
        deployInfo.setEcsName(ecs.getEcsName());
        deployInfo.setEcsRegion(ecs.getEcsRegionId());
        deployInfo.setAppPort(ecs.getEcsPort());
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
     * The appInfo parameter shadows the field; an empty ecsList, like a blank database name,
     * returns true without running anything, and the result is false if any server failed.
     */
    private boolean deployAppDb(PaasAppsInfo appInfo, PaasEnvInfo envInfo, Map<String, Object> appsParam, List<PaasEcsInfo> ecsList, Connection conn) throws Exception{
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            PaasAppsParamDao appsParamDao = new PaasAppsParamDao(conn);
            PaasAppsSqlDao paasAppsSqlDao = new PaasAppsSqlDao(conn);
            PaasTemplateInfoDao paasTemplateInfoDao = new PaasTemplateInfoDao(conn);

        boolean flag = true;

        String database_name = MapUtils.getString(appsParam, "database_name");
        if (StringUtils.isBlank(database_name)) {
            logger.info("未配置数据库名 数据库不进行初始化后");
            return true;
        }

        // Defaults are written back into the shared map, so later calls for referencing apps and
        // getNativeConnection see the same values.
        String database_username = MapUtils.getString(appsParam, "database_username", "root");
        appsParam.put("database_username", database_username);

        String database_password = MapUtils.getString(appsParam, "database_password", "CHANGE_ME");
        appsParam.put("database_password", database_password);

        //对每台服务器执行数据库初始化脚本
        for (PaasEcsInfo ecs : ecsList) {
            logger.info(String.format("开始创建数据库%s到服务器%s,端口%s", database_name, ecs.getEcsIp(), "3306"));

            Connection createConn = null;
            try {
                // appsParam is shared across servers and apps, so after the loop database_ip holds
                // the last server's IP.
                appsParam.put("database_ip", ecs.getEcsIp());
                createConn = TdpAgentCommonUtil.getNativeConnection(appInfo, appsParam);
                // runScript reads this.appInfo, so the field is switched to the app being deployed
                // and restored in the inner finally even when a script throws.
                PaasAppsInfo mainApp = this.appInfo;
                this.appInfo = appInfo;
                try {
                    flag = runScript(createConn, paasAppsSqlDao, null) && flag;
                } finally {
                    this.appInfo = mainApp;
                }
            } catch (Exception ie) {
                logger.error("执行数据库数据初始化脚本异常" + ie.getMessage());
                if (createConn != null) {
                    MyJdbcUtil.close(createConn);
                }
                flag = false;
            } finally {
                if (createConn != null) {
                    MyJdbcUtil.close(createConn);
                }
            }
        }

        return flag;
    }

    /**
     * Queries the deploy-stage SQL rows of this.appInfo and runs each on conn, then
     * initDbSqlContent when not blank; a failed query only makes the result false, while an
     * exception from a script propagates to the caller.
     */
    private boolean runScript(Connection conn,
                              PaasAppsSqlDao paasAppsSqlDao,
                              String initDbSqlContent) throws Exception {

        boolean flag = true;
        PaasAppsSql sqlParam = new PaasAppsSql();
        sqlParam.setAppId(appInfo.getAppId());
        sqlParam.setExecuteStage(ExecuteStage.Deploy.getCode());
        List<PaasAppsSql> sqlList = null;
        try {
            // On a failed query sqlList stays null, so no stored scripts run and false is
            // returned.
            sqlList = paasAppsSqlDao.queryPaasAppsSqlList(sqlParam);
        } catch (Exception e) {
            logger.error("查询数据库初始化脚本异常", e);
            flag = false;
        }
        if (CollectionUtils.isNotEmpty(sqlList)) {
            for (PaasAppsSql sql : sqlList) {
                // Each row's content is run as its own script through a new ScriptRunner, in the
                // order the DAO returns the rows.
                ScriptRunner sr = new ScriptRunner(conn);
                Reader reader = new BufferedReader(new StringReader(sql.getSqlContent()));
                sr.runScript(reader);
            }
        }

        if (StringUtils.isNotBlank(initDbSqlContent)) {
            logger.info("执行初始化脚本\n" + initDbSqlContent);
            ScriptRunner sr = new ScriptRunner(conn);
            Reader reader = new BufferedReader(new StringReader(initDbSqlContent));
            sr.runScript(reader);
        }

        return flag;

    }

    /**
     * Builds a map from parameter code to value for the app; with no rows it is an empty mutable
     * map, which execute then extends, and for duplicate codes the later row wins.
     */
    public Map<String, Object> queryAppsParam(String appId, Connection conn) throws Exception {
        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam param = new PaasAppsParam();
        param.setAppId(appId);
        List<PaasAppsParam> paramList = paasAppsParamDao.queryPaasAppsParamList(param);
        Map<String, Object> appsParam = new HashMap<>();
        if (CollectionUtils.isNotEmpty(paramList)) {
            for (PaasAppsParam p : paramList) {
                appsParam.put(p.getParamCode(), p.getParamValue());
            }
        }
        return appsParam;
    }
}
