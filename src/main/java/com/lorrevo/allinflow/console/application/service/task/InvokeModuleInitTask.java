/*
 * Finishes setting up an application from its template. It pulls the template repository and adds
 * the template's create_app.sql to the app's SQL list. It then registers and starts one
 * component-import task for each template component, and finally runs the collected SQL. The
 * template's module code decides where that SQL runs: for apdpaas or radpaas it runs in this
 * process on the Spring DataSource. For any other code, the app and its SQL list are posted as
 * JSON to each matching platform server. Failures in reading scripts, running SQL and making HTTP
 * calls are logged rather than thrown, and every return from call() is null.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.facade.PaasTaskComimportService;
import com.lorrevo.allinflow.console.facade.PaasTaskInfoService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskComimportDTO;
import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEcsInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoDO;
import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsSqlDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateInfoDO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateComService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateComDTO;
import com.lorrevo.framework.beans.core.spring.ExpressionUtil;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.sql.DataSource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 应用结构元数据执行服务
 */
public class InvokeModuleInitTask implements Callable<ExecuteRtnInfo> {

    private static final Logger logger = LoggerFactory.getLogger(InvokeModuleInitTask.class);

    /**
     * sqlList is the caller's own list when it is non-empty, so entries added in call() are
     * visible to the caller; a null or empty list is replaced by a new one.
     */
    private PaasAppsInfoDO appInfo;
    private List<PaasAppsSqlDO> sqlList;

    private PaasTemplateComService paasTemplateComService;
    private PaasTaskComimportService paasTaskComimportService;
    private PaasTaskInfoService paasTaskInfoService;

    /**
     * The component and task services are fetched from the Spring context when the task is built,
     * while the two repositories are fetched at the start of each call().
     */
    public InvokeModuleInitTask(PaasAppsInfoDO appInfo, List<PaasAppsSqlDO> sqlList) {
        this.appInfo = appInfo;
        this.sqlList = sqlList;
        this.paasTaskComimportService = SpringContextUtils.getBean(PaasTaskComimportService.class);
        this.paasTaskInfoService = SpringContextUtils.getBean(PaasTaskInfoService.class);
        this.paasTemplateComService = SpringContextUtils.getBean(PaasTemplateComService.class);
    }

    @Override
    public ExecuteRtnInfo call() throws Exception {
        PaasEcsInfoRepository paasEcsInfoRepository = SpringContextUtils.getBean(PaasEcsInfoRepository.class);
        PaasTemplateInfoRepository paasTemplateInfoRepository = SpringContextUtils.getBean(PaasTemplateInfoRepository.class);
        // A null app, or a template id with no template record, ends the task before anything is
        // pulled, inserted or executed.
        if (appInfo == null) {
            return null;
        }
        if (CollectionUtils.isEmpty(sqlList)) {
            sqlList = new ArrayList<>();
        }

        PaasTemplateInfoDO templateParam = new PaasTemplateInfoDO();
        templateParam.setAppTemplateId(appInfo.getAppTemplateId());
        PaasTemplateInfoDO templateInfo = paasTemplateInfoRepository.queryByPk(templateParam);
        if (templateInfo == null) {
            return null;
        }
        // getAppTemplatePath is read only after syncRun returns; the scripts sit in the
        // "<templateId>-script" folder, so template T7 uses <path>/T7-script.
        AppTemplateRepoPullTask templateRepoPullTask = new AppTemplateRepoPullTask(templateInfo.getAppTemplateId(), templateInfo.getAppTemplateGitUrl());
        templateRepoPullTask.syncRun();
        String appTemplatePath = templateRepoPullTask.getAppTemplatePath();
        File templateScriptDir = new File(appTemplatePath, templateInfo.getAppTemplateId() + "-script");
        //读取表模型脚本（内容未被使用）
        File createDbSqlFile = new File(templateScriptDir, "create_db.sql");
        if (createDbSqlFile.exists()) {
            InputStream input = null;
            try {
                input = new FileInputStream(createDbSqlFile);
                String createDbSqlContent = IOUtils.toString(input, "UTF-8");
            } catch (Exception e) {
                logger.error("读取应用模板仓库 表模型脚本异常 " + e.getMessage(), e);
            } finally {
                IOUtils.closeQuietly(input);
            }
        }

        // When create_app.sql is present, it is queued as an extra entry with execute stage "1"
        // after any caller-supplied SQL, so it runs last. A read failure is logged and the task
        // goes on without it.
        File createAppSqlFile = new File(templateScriptDir, "create_app.sql");
        String createAppSqlContent = null;
        if (createAppSqlFile.exists()) {
            InputStream input = null;
            try {
                input = new FileInputStream(createAppSqlFile);
                createAppSqlContent = IOUtils.toString(input, "UTF-8");
                PaasAppsSqlDO createDbSql = new PaasAppsSqlDO();
                createDbSql.setAppId(appInfo.getAppId());
                createDbSql.setExecuteStage("1");
                createDbSql.setSqlContent(createAppSqlContent);
                sqlList.add(createDbSql);
            } catch (Exception e) {
                logger.error("读取应用模板仓库创建应用时执行脚本异常 " + e.getMessage(), e);
            } finally {
                IOUtils.closeQuietly(input);
            }
        }

        PaasTemplateComDTO comParam = new PaasTemplateComDTO();
        comParam.setAppTemplateId(appInfo.getAppTemplateId());
        List<PaasTemplateComDTO> comList = paasTemplateComService.queryList(comParam);
        if (CollectionUtils.isNotEmpty(comList)) {
            List<PaasTaskComimportDTO> comImportTask = new ArrayList<>();

            // Each component becomes one import task: fields are copied from the component first,
            // then the app identity, a new short UUID task id and the app creator's audit fields
            // are set over them.
            for (PaasTemplateComDTO com : comList) {
                PaasTaskComimportDTO comImport = new PaasTaskComimportDTO();
                BeanUtility.beanCopy(com, comImport, true);
                comImport.setTaskType("C01001");
                comImport.setAppId(appInfo.getAppId());
                comImport.setAppCode(appInfo.getAppCode());
                comImport.setAppName(appInfo.getAppName());
                // subsId is overwritten with the app's subscription, so the component's own subsId
                // is kept separately in comSubsId.
                comImport.setSubsId(appInfo.getSubsId());
                // The task name joins domain, group and component name, so core, base and user
                // give core-base-user.
                comImport.setTaskName(String.format("%s-%s-%s", com.getComDomainName(), com.getComGroupName(), com.getComName()));
                comImport.setTaskId(UUIDUtil.getShortUUID());
                comImport.setComSubsId(com.getSubsId());
                comImport.setPackagePrefix("com.lorrevo");
                comImport.setCreateUser(appInfo.getCreateUser());
                comImport.setCreateTime(appInfo.getCreateTime());
                comImport.setLastUpdateUser(appInfo.getCreateUser());
                comImport.setLastUpdateTime(appInfo.getCreateTime());
                comImportTask.add(comImport);

                paasTaskComimportService.insert(comImport);
            }
            // Every import task is inserted in the loop above before any of them is started here,
            // so each task record exists by the time executeTask runs for it.
            for (PaasTaskComimportDTO task : comImportTask) {

                paasTaskInfoService.executeTask(task.getTaskId(), appInfo.getCreateUser());

            }
        }


        String moduleCode = templateInfo.getModuleCode();
        //如果属于平台初始化脚本
        if (StringUtils.equalsAny(moduleCode, "apdpaas", "radpaas")) {
            DataSource dataSource = SpringContextUtils.getBean(DataSource.class);
            int count = 0;
            Connection conn = null;
            try {
                // One connection serves every entry. An exception from any entry is logged with
                // the module code and skips the entries after it, and count tallies the scripts
                // that finished.
                conn = dataSource.getConnection();
                if (CollectionUtils.isNotEmpty(sqlList)) {
                    for (PaasAppsSqlDO appSql : sqlList) {
                        String sql = appSql.getSqlContent();
                        //sql 转化语句
                        sql = ExpressionUtil.parse(sql, appInfo);
                        ScriptRunner sr = new ScriptRunner(conn);
                        Reader reader = new BufferedReader(new StringReader(sql));
                        sr.runScript(reader);
                        count++;
                    }
                }
            } catch (Exception e) {
                logger.error(moduleCode + e.getMessage(), e);
            } finally {
                // A close failure is logged rather than thrown, so it does not change the task's
                // null return.
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e) {
                        logger.error("执行应用初始化脚本时，关闭连接异常" + e.getMessage(), e);
                    }
                }
            }
        } else {
            //构建平台模块数据
            PaasEcsInfoDO portalEcs = new PaasEcsInfoDO();
            portalEcs.setEnvId("pedestal");
            portalEcs.setPaasDuId("D000001");
            portalEcs.setAppCodeLike(moduleCode);
            portalEcs.setSubsId("AllinPaas");

            List<PaasEcsInfoDO> ecsList = paasEcsInfoRepository.queryListByPage(portalEcs);
            if (CollectionUtils.isNotEmpty(ecsList)) {
                // The body is {"root": appInfo, "sql": sqlList} serialized by fastjson, and the
                // same body is sent to every server.
                Map<String, Object> reqData = new HashMap<>();
                reqData.put("root", appInfo);
                reqData.put("sql", sqlList);
                CloseableHttpClient httpClient = HttpClients.createDefault();
                try {
                for (PaasEcsInfoDO ecs : ecsList) {
                    String ecsIpString = ecs.getEcsIp();
                    if (ecsIpString.isEmpty()) {
                        continue;
                    }
                    String ecsPortString = ecs.getEcsPort();
                    if (ecsPortString.isEmpty()) {
                        continue;
                    }
                    String urlString = "http://" + ecsIpString + ":" + ecsPortString + "/" + ecs.getAppCode() + "/openapi/app/init/sql/exec";

                    HttpPost syncPost = new HttpPost(urlString);
                    StringEntity createEntity = new StringEntity(JSON.toJSONString(reqData), "UTF-8");
                    syncPost.setHeader("Content-Type", "application/json;charset=UTF-8");
                    syncPost.setEntity(createEntity);
                    // A failing server is logged and the loop moves on to the next one; a response
                    // body is only logged.
                    try {
                        HttpResponse response = httpClient.execute(syncPost);
                        String json = EntityUtils.toString(response.getEntity(), "UTF-8");
                        logger.info(moduleCode + "应用创建时调用控制台应用初始化脚本执行接口返回 {}", json);
                    } catch (Exception e) {
                        logger.error(moduleCode + e.getMessage(), e);
                    }
                }
                } finally {
                    // The single client shared by all posts is closed once, after every server has
                    // been tried or after an exception escapes the loop.
                    IOUtils.closeQuietly(httpClient);
                }
            }
        }
        return null;
    }


    /**
     * Removes at most one leading and one trailing backquote and lower-cases the rest, so
     * `User_Tab` gives user_tab. str must not be null, because toLowerCase is called on the
     * result.
     */
    private String trimBackquote(String str) {
        if (StringUtils.startsWith(str, "`")) {
            str = StringUtils.removeStart(str, "`");
        }
        if (StringUtils.endsWith(str, "`")) {
            str = StringUtils.removeEnd(str, "`");
        }
        return str.toLowerCase();
    }
}
