/*
 * Deploy plugin that, when an init-data flag is set, creates an application's MySQL database on
 * each target server, rebuilds its model tables from stored model metadata, and then runs
 * deploy-stage SQL and a template init script. doReadConfigureFromDB loads the app record, batch
 * instance and batch extension map into fields, and execute and runScript read appInfo from there,
 * so that load must happen first. execute drives the flow and calls doInitDatabase, runScript and
 * queryAppsParam. When every server succeeds, it sets the flag back to NO so later deploys skip
 * the database step.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.console.facade.DatagearService;
import com.lorrevo.allinflow.console.types.ExecuteStage;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.deliver.console.facade.PluginDeployJavaService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployJavaDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableFieldDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableIndexDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsSqlDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDocTemplateDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasTemplateInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableField;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableIndex;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsSql;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasTemplateInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.db.TdpAgentCommonUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc.DocGenerate;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.AppTemplateRepoPullTask;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.DataBaseSQLScriptPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.ModelTableStructVO;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.SqlPluginFactory;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.db.util.MyJdbcUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.jdbc.ScriptRunner;

/**
 * Holds per-batch state in protected fields. Each step opens and closes its own JDBC connections
 * rather than sharing one.
 */
public class AppMysqlDeployPlugin extends AbstractPlugin {

    /**
     * Loaded by batch serial number in doReadConfigureFromDB. Null until then, so execute and
     * runScript would fail if called first.
     */
    protected PaasAppsInfo appInfo = null;
    protected BatInstBatch batchInst;
    /**
     * Extension parameters of the batch. queryNcdpaasMenuSql reads createUserId from this map.
     */
    protected Map<String, Object> extParam;
    /**
     * Base directory for generated SQL files, read once from the JVM property when the class
     * loads.
     */
    protected static final String systemTmpDir = System.getProperty("java.io.tmpdir");

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The batch serial number from the plugin context is the key for both lookups below.
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        // Derived from the batch instance just loaded, so it depends on the line above.
        extParam = batInstBatchDao.getExtParam(batchInst);
        return true;
    }

    /**
     * Returns true when initialization is switched off, no database name is configured, or every
     * server succeeded. Returns false if any server step or the setup fails. The plugin connection
     * is closed in the finally block on every path.
     */
    @Override
    public boolean execute() {
        logger.info(String.format("调用初始化mysql数据库插件,%s开始创建数据库...", appInfo.getAppId()));
        PluginDeployJavaService service = (PluginDeployJavaService) SpringContextUtils.getBean(PluginDeployJavaService.class);
        Connection conn = null;
        // Starts true and becomes false on any per-server failure. It decides both the return
        // value and whether the init flags are reset.
        boolean flag = true;
        String database_name = "";
        // These defaults only matter if an exception occurs before the values are read from the
        // app parameters. The lookups further down use the same fallbacks.
        String database_username = "root";
        String database_password = "changeme";
        try {
            conn = getPluginConnection();
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
            PaasAppsSqlDao paasAppsSqlDao = new PaasAppsSqlDao(conn);
            PaasTemplateInfoDao paasTemplateInfoDao = new PaasTemplateInfoDao(conn);
            // The batch's environment id scopes both the environment lookup and the server lookups
            // below.
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            String currEnvId = batInstBatch.getEnvId();
            //初始化数据库标识
            String initDataFlag = YesOrNO.NO.getCode();
            PluginDeployJavaDTO param = new PluginDeployJavaDTO();
            // Task-level plugin configuration is looked up by the current task id.
            param.setPluginConfId(context.getSzTaskId());
            param = (PluginDeployJavaDTO) service.queryByPk(param);
            PaasAppsParam iniDataParam = null;
            // If task configuration exists, its initData wins even when it is null, and the
            // app-level init_data parameter is not read. In that case iniDataParam stays null, so
            // only the task configuration is reset at the end.
            if (param != null) {
                initDataFlag = param.getInitData();
            } else {
                //如果本次没有配置初始化数据库则读取全局变量中的内容
                iniDataParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "init_data");
                if (iniDataParam != null) {
                    initDataFlag = iniDataParam.getParamValue();
                }
            }
            // Any value other than the YES code, including null, skips initialization. It returns
            // true so the deploy still counts as successful.
            if (!StringUtils.equals(initDataFlag, YesOrNO.YES.getCode())) {
                logger.info("本次是否初始化数据库标识为" + YesOrNO.NO.getName() + " 不执行初始化数据库操作");
                return true;
            }
            logger.info("本次是否初始化数据库标识为" + YesOrNO.YES.getName() + " 执行初始化数据库操作");
            //获取应用模板数据库初始化脚本
            PaasTemplateInfo templateInfo = paasTemplateInfoDao.queryPaasTemplateInfo(appInfo.getAppTemplateId());
            //将应用模板库拉去为本地文件夹进行查找
            AppTemplateRepoPullTask templateRepoPullTask = new AppTemplateRepoPullTask(templateInfo.getAppTemplateId(), templateInfo.getAppTemplateGitUrl());
            // The template repository must be pulled synchronously before its local path is read
            // on the next line.
            templateRepoPullTask.syncRun();
            //获取从应用模板中获取的初始化脚本
            String appTemplatePath = templateRepoPullTask.getAppTemplatePath();
            // The script path resolves as <templatePath>/<templateId>-script/init_data.sql.
            File templateScriptDir = new File(appTemplatePath, templateInfo.getAppTemplateId() + "-script");
            File initDbSqlFile = new File(templateScriptDir, "init_data.sql");
            String initDbSqlContent = null;
            // A missing file leaves the content null. A read error is logged and also leaves it
            // null. runScript skips blank content, so neither case stops the deploy.
            if (initDbSqlFile.exists()) {
                InputStream input = null;
                try {
                    input = new FileInputStream(initDbSqlFile);
                    initDbSqlContent = IOUtils.toString(input, "UTF-8");
                } catch (Exception e) {
                    logger.error("读取应用模板仓库创建应用时执行脚本异常 " + e.getMessage(), e);
                } finally {
                    IOUtils.closeQuietly(input);
                }
            }
            // Only for this one template id, SQL from the dump service bean is appended after the
            // template script. Blank content is first set to "", so for example a missing file
            // produces "\n" followed by the dump SQL.
            if (StringUtils.equals(appInfo.getAppTemplateId(), "A95D03")) {
                DatagearService datagearService = (DatagearService) SpringContextUtils.getBean(DatagearService.class);
                Map<String, Object> dumpData = datagearService.dumpUserData(appInfo.getAppId());
                String dumpInsertSql = MapUtils.getString(dumpData, "sql");
                if (StringUtils.isBlank(initDbSqlContent)) {
                    initDbSqlContent = "";
                }
                initDbSqlContent = initDbSqlContent + "\n" + dumpInsertSql;
            }
            //获取当前环境信息
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            // Looked up once and passed to addEnvInfoToProdDb for every server.
            PaasEnvInfo envInfo = paasEnvInfoDao.queryByPk(currEnvId);
            //查询应用环境部署信息
            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            //查询服务器IP
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            // Server lookup widens in three steps. First subscription + app + environment, then
            // subscription + environment, then environment only. Each later query runs only if the
            // previous one returned nothing.
            PaasEcsInfo ecsParam = new PaasEcsInfo();
            ecsParam.setSubsId(appInfo.getSubsId());
            ecsParam.setAppId(appInfo.getAppId());
            ecsParam.setEnvId(currEnvId);
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            //如果未获取到说明此应用层情况只有一台服务器需要部署到此服务器上
            if (CollectionUtils.isEmpty(ecsList)) {
                ecsParam = new PaasEcsInfo();
                ecsParam.setSubsId(appInfo.getSubsId());
                ecsParam.setEnvId(currEnvId);
                ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            }
            if (CollectionUtils.isEmpty(ecsList)) {
                ecsParam = new PaasEcsInfo();
                ecsParam.setEnvId(currEnvId);
                ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            }
            //获取应用参数变量
            Map<String, Object> appsParam = queryAppsParam(appInfo.getAppId(), conn);
            //获取db_name
            database_name = TdpAgentCommonUtil.getAppDatabaseName(appInfo, appsParam);
            // Returning here leaves both init flags unchanged, so initialization is attempted
            // again on the next deploy.
            if (StringUtils.isBlank(database_name)) {
                logger.info("未配置数据库名 数据库不进行初始化后");
                return true;
            }
            // The name, user and password are written back into the map so the connection helpers
            // see the resolved values, including the defaults.
            appsParam.put("database_name", database_name);
            //获取db_user
            database_username = MapUtils.getString(appsParam, "database_username", "root");
            appsParam.put("database_username", database_username);
            //获取db_password
            database_password = MapUtils.getString(appsParam, "database_password", "changeme");
            appsParam.put("database_password", database_password);
            //依次遍历
            for (PaasEcsInfo ecs : ecsList) {
                // The port in this log message is fixed text and is not read from the server
                // record.
                logger.info(String.format("开始创建数据库%s到服务器%s,端口%s", appInfo.getAppCode(), ecs.getEcsIp(), "3306"));
                Connection createConn = null;
                try {
                    // The shared map is overwritten with each server's IP before connecting, so
                    // each iteration targets its own host.
                    appsParam.put("database_ip", ecs.getEcsIp());
                    // Only this create step passes the extra true argument. The later connection
                    // on the created database uses the two-argument form.
                    createConn = TdpAgentCommonUtil.getNativeConnection(appInfo, appsParam, true);
                    Statement st = MyJdbcUtil.createStatement(createConn);
                    // Backticks inside the name are doubled so the identifier stays quoted. For
                    // example, the name a`b becomes `a``b`.
                    String createDB = "CREATE DATABASE `" + database_name.replace("`", "``") + "`";
                    MyJdbcUtil.executeSql(st, createDB);
                    createConn.close();
                } catch (Exception ie) {
                    logger.error(ie.getMessage());
                    if (createConn != null) {
                        MyJdbcUtil.close(createConn);
                    }
                } finally {
                    if (createConn != null) {
                        MyJdbcUtil.close(createConn);
                    }
                }
                try {
                    //创建模型表
                    if (!doInitDatabase(appInfo, appsParam)) {
                        flag = false;
                        continue;
                    }
                    createConn = TdpAgentCommonUtil.getNativeConnection(appInfo, appsParam);
                    //执行初始化脚本
                    if (!runScript(createConn, paasAppsSqlDao, initDbSqlContent)) {
                        flag = false;
                    }
                    addEnvInfoToProdDb(envInfo, createConn);
                } catch (Exception ie) {
                    logger.error("执行数据库数据初始化脚本异常" + ie.getMessage(), ie);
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
            //将初始化数据库标识置为否
            if (flag && iniDataParam != null) {
                iniDataParam.setParamValue(YesOrNO.NO.getCode());
                paasAppsParamDao.updateByPk(iniDataParam);
            }
            if (flag && param != null) {
                param.setInitData(YesOrNO.NO.getCode());
                service.updateByPk(param);
            }
        } catch (Exception e) {
            // Any failure in the shared setup, such as lookups or the repository pull, ends the
            // whole run with false.
            logger.error("应用数据初始化异常 " + e.getMessage(), e);
            flag = false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }

    /**
     * 数据库初始化
     *
     * @param appInfo
     * @param appsParam
     */
    public boolean doInitDatabase(PaasAppsInfo appInfo, Map<String, Object> appsParam) {
        // Connects to the app database and, for each model table of the referenced app, drops the
        // table and recreates it from the generated DDL. A separate plugin connection is used to
        // read the model metadata. Returns false when no app connection can be made or any step
        // throws. All three resources are released in finally.
        this.logger.info(String.format("初始化应用[%s]的数据库...", appInfo.getAppId()));
        Connection localConn = null;
        Connection conn = null;
        Statement st = null;
        try {
            localConn = getPluginConnection();
            //切换到新建库
            conn = TdpAgentCommonUtil.getNativeConnection(appInfo, appsParam);
            // A null connection is treated as a missing database name, so the step fails without
            // creating tables.
            if (conn == null) {
                this.logger.info("获取不到db_name信息");
                return false;
            }
            // Autocommit makes each DROP and CREATE take effect as it runs, without a final
            // commit.
            conn.setAutoCommit(true);
            st = MyJdbcUtil.createStatement(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(localConn);
            // With a blank app id, the method returns true and creates no tables.
            if (StringUtils.isBlank(appInfo.getAppId())) {
                return true;
            }

            //执行项目模板建表语句
            List<ModelTableStructVO> mtivList = queryModelTableStructByProjectId(appInfo.getRefDbAppid(), localConn);

            // The return values of these three calls are not kept. They run in this order before
            // any DDL is generated.
            SqlPluginFactory.getInstance().createSQLScriptPlugin(appInfo.getRefDbAppid());
            DocTemplateRepoPullQueueExecutor.syncRun();
            DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            DataBaseSQLScriptPlugin plugin = new DataBaseSQLScriptPlugin();
            for (ModelTableStructVO mtiv : mtivList) {
                this.logger.info(String.format("创建%s...", mtiv.getTable().getObjectCode()));
                StringBuffer script = new StringBuffer();
                // Dropping first lets a rerun rebuild tables that an earlier deploy already
                // created.
                script.append("DROP TABLE IF EXISTS ").append(mtiv.getTable().getObjectCode()).append(";\n");
                script.append(plugin.generateDDLScript("sql-script/mysql.ddl.sql.template", mtiv));
                logger.info(String.format("建表语句:\n%s", script));
                // The script is split on semicolons and each piece runs separately. Blank pieces,
                // such as the tail after the last semicolon, are skipped.
                String[] sqls = script.toString().split(";");
                for (int i = 0; i < sqls.length; i++) {
                    if (StringUtils.isNotBlank(sqls[i])) {
                        MyJdbcUtil.executeSql(st, sqls[i]);
                    }
                }
            }
            MyJdbcUtil.close(null, st, null);
            MyJdbcUtil.close(conn);
        } catch (Exception e) {
            logger.error("初始化应用数据库出现异常！", e);
            return false;
        } finally {
            // Null checks let the finally block run safely when the method returns early before
            // the statement or connection was created.
            if (st != null) {
                MyJdbcUtil.close(null, st, null);
            }
            if (conn != null) {
                MyJdbcUtil.close(conn);
            }
            if (localConn != null) {
                closePluginConnection(localConn);
            }
        }
        return true;
    }

    public boolean runScript(Connection conn, PaasAppsSqlDao paasAppsSqlDao, String initDbSqlContent) throws Exception {
        // First runs every deploy-stage SQL row stored for the current app, each through a fresh
        // ScriptRunner with default settings. Then it runs the template init content if that is
        // not blank. Returns false only when the row query failed; in that case the template
        // content still runs.
        boolean flag = true;
        PaasAppsSql sqlParam = new PaasAppsSql();
        sqlParam.setAppId(appInfo.getAppId());
        sqlParam.setExecuteStage(ExecuteStage.Deploy.getCode());
        List<PaasAppsSql> sqlList = null;
        try {
            sqlList = paasAppsSqlDao.queryPaasAppsSqlList(sqlParam);
        } catch (Exception e) {
            logger.error("查询数据库初始化脚本异常", e);
            flag = false;
        }
        // If the query failed, sqlList is still null, and isNotEmpty treats that as empty.
        if (CollectionUtils.isNotEmpty(sqlList)) {
            for (PaasAppsSql sql : sqlList) {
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

    private void addEnvInfoToProdDb(PaasEnvInfo envInfo, Connection conn) {
    }

    /**
     * 根据项目ID获取对应项目下的模型表信息
     *
     * @param projectId
     * @return
     * @throws Exception
     */
    private List<ModelTableStructVO> queryModelTableStructByProjectId(String projectId, Connection conn) throws Exception {
        // Loads all tables with object type code 1201 for the project, plus all of its fields and
        // indexes, in three queries. It then groups fields and indexes onto each table by object
        // id. Fields and indexes that match no table are never used.
        ModelTableInfoDao modelTableInfoDao = new ModelTableInfoDao(conn);
        ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);
        ModelTableIndexDao modelTableIndexDao = new ModelTableIndexDao(conn);

        List<ModelTableStructVO> sqlScripts = new ArrayList<ModelTableStructVO>();

        ModelTableInfo tableParam = new ModelTableInfo();
        tableParam.setAppId(projectId);
        tableParam.setObjectType(1201);
        List<ModelTableInfo> tableInfoVOs = modelTableInfoDao.queryTableListWithCond(tableParam);

        List<ModelTableField> tableFieldVOs = modelTableFieldDao.queryFieldByAppId(projectId);

        List<ModelTableIndex> tableIndexVOs = modelTableIndexDao.queryModelTableInfos(projectId);

        ModelTableStructVO sqlScript = null;
        List<ModelTableField> tableFieldVOs2 = null;
        for (ModelTableInfo tableInfoVO : tableInfoVOs) {
            sqlScript = new ModelTableStructVO();
            sqlScript.setTable(tableInfoVO);
            sqlScript.setIndexs(new ArrayList<>());
            tableFieldVOs2 = new ArrayList<>();
            // A matched entry is removed, and i is stepped back so the element that shifts into
            // its slot is checked next. For example, with fields [A1, B1, A2] and table A, A1 and
            // A2 are moved out in order and [B1] is left for later tables.
            for (int i = 0; i < tableFieldVOs.size(); i++) {
                if (tableFieldVOs.get(i).getObjectId().equals(tableInfoVO.getObjectId())) {
                    tableFieldVOs2.add(tableFieldVOs.get(i));
                    tableFieldVOs.remove(i);
                    i--;
                }
            }
            // Indexes are grouped in the same way, with the same remove-and-step-back loop as the
            // fields.
            for (int k = 0; k < tableIndexVOs.size(); k++) {
                if (tableInfoVO.getObjectId().equals(tableIndexVOs.get(k).getObjectId())) {
                    sqlScript.getIndexs().add(tableIndexVOs.get(k));
                    tableIndexVOs.remove(k);
                    k--;
                }
            }
            sqlScript.setFields(tableFieldVOs2);
            sqlScripts.add(sqlScript);
        }
        return sqlScripts;
    }

    /**
     * 根据object获取表结构
     *
     * @param objectId
     * @param conn
     * @return
     * @throws Exception
     */
    private ModelTableStructVO queryModelTableStructByObjectId(String objectId, Connection conn) throws Exception {
        // Builds the structure of a single table from its object id, using one query each for the
        // table, its fields and its indexes.
        ModelTableInfoDao modelTableInfoDao = new ModelTableInfoDao(conn);
        ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);
        ModelTableIndexDao modelTableIndexDao = new ModelTableIndexDao(conn);

        ModelTableInfo modelTable = modelTableInfoDao.queryModelTableInfo(objectId);
        List<ModelTableField> fieldList = modelTableFieldDao.queryModelTableFieldList(objectId);
        List<ModelTableIndex> indexList = modelTableIndexDao.queryModelTableInfoByObjectId(objectId);

        ModelTableStructVO sqlScript = new ModelTableStructVO();
        sqlScript.setTable(modelTable);
        sqlScript.setIndexs(indexList);
        sqlScript.setFields(fieldList);
        return sqlScript;
    }

    /**
     * 查询资源sql脚本
     *
     * @param conn
     * @return
     */
    private String queryNcdpaasMenuSql(Connection conn) {
        // Loads a document template by its fixed key. If the template's generation type is java,
        // it creates the class named in the template content as a DocGenerate and has it write a
        // SQL file under tmpdir/<appCode>. Returns that file's UTF-8 text, or "" when the template
        // is missing, the type is different, no file is produced, or any step throws.
        InputStream input = null;
        String sqlContent = "";
        try {
            PaasDocTemplateDao paasDocTemplateDao = new PaasDocTemplateDao(conn);
            PaasDocTemplate template = paasDocTemplateDao.queryByPk("ncdpaas-app-resource-sql");
            if (Objects.nonNull(template)) {
                // The creating user id from the batch extension map is passed to the generator
                // through the template.
                String loginUserId = MapUtils.getString(extParam, "createUserId");
                template.setLoginUserId(loginUserId);
                if (StringUtils.equals("java", template.getDocGenType())) {
                    try {
                        Class<?> genClass = Class.forName(template.getDocGenContent());
                        DocGenerate genInstance = (DocGenerate) genClass.newInstance();
                        File outputBaseDir = new File(systemTmpDir, appInfo.getAppCode());
                        File sqlFile = genInstance.generateAppDoc(template, appInfo.getAppId(), outputBaseDir, context.getConnPool(), null);
                        if (sqlFile != null && sqlFile.exists()) {
                            input = new FileInputStream(sqlFile);
                            sqlContent = IOUtils.toString(input, "UTF-8");
                        }
                    } catch (Exception e) {
                        logger.error("调用模板生成类异常" + e.getMessage(), e);
                    }
                }
            }
        } catch (Exception e) {
            this.logger.error(e.getMessage(), e);
            return sqlContent;
        } finally {
            IOUtils.closeQuietly(input);
        }
        return sqlContent;
    }

    public Map<String, Object> queryAppsParam(String appId, Connection conn) throws Exception {
        // Returns an empty map, never null, when the app has no parameters. If a code appears more
        // than once, the value from the last row wins.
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
