/*
 * Builds SQL DDL script files from the table models stored for apps. generateDoc looks up every
 * app of a subsystem on a short-lived connection and then calls generateAppDoc once per app.
 * generateAppDoc and generateGroupDoc follow the same path: they work out the file name, resolve
 * and create the output directory, collect table structures through
 * queryModelTableStructByProjectId, and append one DDL block per table to a working file under
 * SdEnvUtil.TEMPLATE_PATH. They then copy that file into the output directory and register it as
 * an "sql" wiki page. The group variant merges the tables of every app that shares one business
 * database name.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc;

import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableFieldDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableIndexDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableField;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableIndex;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.WikiSubsPage;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.DataBaseSQLScriptPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.ModelTableStructVO;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.FileUtil;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class GenAppSqlScript implements DocGenerate {

    @Override
    public List<File> generateDoc(PaasDocTemplate template, String subsId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            conn = connTool.getConnection();
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);

            // The connection is released right after this query and set to null, so it is not held
            // while each per-app call borrows its own connection, and the finally block does not
            // release it a second time.
            List<PaasAppsInfo> appList = paasAppsInfoDao.queryPaasAppsInfoListBySysCode(subsId);
            connTool.releaseConnection(conn);
            conn = null;
            // A null or empty app list yields null, not an empty list.
            if(!CollectionUtils.isNotEmpty(appList)) {
                return null;
            }

            List<File> returnFiles = new ArrayList<>(appList.size());
            for(PaasAppsInfo appInfo : appList) {
                // generateAppDoc catches its own exceptions and returns null, so one failing app
                // is skipped here and does not stop the other apps.
                File file = this.generateAppDoc(template, appInfo.getAppId(), baseDir, connTool, null);
                if(file != null) {
                    returnFiles.add(file);
                }
            }

            return returnFiles;

        } catch (Exception e) {
            // Only failures outside the per-app calls reach this block, for example in the app
            // lookup. They are wrapped and rethrown rather than returned as null.
            logger.error("数据库脚本生成异常 " + e.getMessage(), e);
            throw new RuntimeException("数据库脚本生成异常 " + e.getMessage(), e);
        } finally {
            connTool.releaseConnection(conn);
        }
    }

    @Override
    public File generateAppDoc(PaasDocTemplate template, String appId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            conn = connTool.getConnection();
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);

            // A missing app or subsystem surfaces as an exception, which the catch below turns
            // into a null result.
            PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(appId);
            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());

            //@1 准备参数
            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);

            String lastUser = template.getLoginUserId();

            Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);

            String fileName = template.getDocName();
            if (StringUtils.isNotBlank(template.getDocNameTemplate())) {
                // Subsystem fields are merged in only when a name template exists. Because of
                // putAll, subsystem keys override app keys of the same name.
                appInfoMap.putAll(subsInfoMap);
                fileName = renderDocName(template.getDocNameTemplate(), appInfoMap);
            }

            //@2 获取文档保存路径
            File currentFile = this.getDocDirPath(template, baseDir, conn);
            if (currentFile == null) {
                logger.error("生成文件保存目录路径失败");
                return null;
            }
            if (!currentFile.exists()) {
                currentFile.mkdirs();
            }

            //@3 生成文档
            File file = new File(SdEnvUtil.TEMPLATE_PATH + fileName);
            if(file.exists()) {
                FileUtils.deleteQuietly(file);
            }
            List<ModelTableStructVO> tableStructs = this.queryModelTableStructByProjectId(appInfo.getAppId(), conn);

            //@4 拉取模板
            DocTemplateRepoPullQueueExecutor.syncRun();
            DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            DataBaseSQLScriptPlugin plugin = new DataBaseSQLScriptPlugin();

            for(ModelTableStructVO vo : tableStructs) {
                // String.valueOf turns a missing DBMS value into the text "null" here, whereas the
                // group variant passes the raw value.
                vo.setDbms(String.valueOf(appInfo.getBizDbDbms()));
                String content = plugin.generateDDLScript(template.getDocFile(), vo);
                FileUtil.writeContent(content, file.getAbsolutePath(), true);
            }
            // Touching guarantees the working file exists even when the app has no tables and
            // nothing was written, so the copy below has a source.
            FileUtils.touch(file);

            File targetFile = new File(currentFile, fileName);
            FileUtils.copyFile(file, targetFile);

            WikiSubsPage wikiPage = new WikiSubsPage();
            // Only the title drops the extension, for example "crm.sql" becomes "crm". The file
            // itself keeps its full name.
            wikiPage.setDocTitle(fileName.replace(".sql", ""));
            wikiPage.setSubsId(appInfo.getSubsId());
            wikiPage.setDocType("sql");
            wikiPage.setDocVersion(CurrentDateUtil.getTodayDateEx2());
            wikiPage.setLoginUserId(template.getLoginUserId());

            this.saveToWikiConsole(appInfo.getSubsId(), template, targetFile, wikiPage, conn);

            return targetFile;

        } catch (Exception e) {
            // Unlike generateDoc, errors here are logged and turned into a null result instead of
            // being rethrown.
            logger.error("数据库脚本生成异常 " + appId + " " + e.getMessage(), e);
            return null;
        } finally {
            connTool.releaseConnection(conn);
        }
    }

    @Override
    public File generateGroupDoc(PaasDocTemplate template, String subsId, String groupName, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            conn = connTool.getConnection();
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);

            // Apps are selected by subsystem id together with a business database name equal to
            // groupName.
            PaasAppsInfo appParam = new PaasAppsInfo();
            appParam.setSubsId(subsId);
            appParam.setBizDbName(groupName);
            List<PaasAppsInfo> appList = paasAppsInfoDao.queryPaasAppsInfoList(appParam);
            if(!CollectionUtils.isNotEmpty(appList)) {
                return null;
            }
            // The first matching app supplies the subsystem, the DBMS for every table and the
            // fields used by the name template.
            PaasAppsInfo appInfo = appList.get(0);
            String dbmsId = appInfo.getBizDbDbms();
            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());

            //@1 准备参数
            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);

            String lastUser = template.getLoginUserId();

            // The app's code and name are replaced in memory with the database name and its
            // Chinese name, so a name template renders database-level values for the group.
            appInfo.setAppCode(appInfo.getBizDbName());
            appInfo.setAppName(appInfo.getBizDbCnname());
            Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);

            String fileName = template.getDocName();
            if (StringUtils.isNotBlank(template.getDocNameTemplate())) {
                appInfoMap.putAll(subsInfoMap);
                fileName = renderDocName(template.getDocNameTemplate(), appInfoMap);
            }

            //@2 获取文档保存路径
            File currentFile = this.getDocDirPath(template, baseDir, conn);
            if (currentFile == null) {
                logger.error("生成文件保存目录路径失败");
                return null;
            }
            if (!currentFile.exists()) {
                currentFile.mkdirs();
            }

            //@3 生成文档
            File file = new File(SdEnvUtil.TEMPLATE_PATH + fileName);
            if(file.exists()) {
                FileUtils.deleteQuietly(file);
            }

            // Tables from all apps in the group are merged in app order. Apps with no tables add
            // nothing.
            List<ModelTableStructVO> tableStructs = new ArrayList<>();
            for (PaasAppsInfo app : appList) {
                List<ModelTableStructVO> appTableList = this.queryModelTableStructByProjectId(app.getAppId(), conn);
                if (CollectionUtils.isNotEmpty(appTableList)) {
                    tableStructs.addAll(appTableList);
                }
            }
            //@4 拉取模板
            DocTemplateRepoPullQueueExecutor.syncRun();
            DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            DataBaseSQLScriptPlugin plugin = new DataBaseSQLScriptPlugin();

            for(ModelTableStructVO vo : tableStructs) {
                // Every merged table uses the first app's DBMS, even if it belongs to another app
                // in the group.
                vo.setDbms(dbmsId);
                String content = plugin.generateDDLScript(template.getDocFile(), vo);
                FileUtil.writeContent(content, file.getAbsolutePath(), true);
            }
            FileUtils.touch(file);

            File targetFile = new File(currentFile, fileName);
            FileUtils.copyFile(file, targetFile);

            WikiSubsPage wikiPage = new WikiSubsPage();
            wikiPage.setDocTitle(fileName.replace(".sql", ""));
            wikiPage.setSubsId(appInfo.getSubsId());
            wikiPage.setDocType("sql");
            wikiPage.setDocVersion(CurrentDateUtil.getTodayDateEx2());
            wikiPage.setLoginUserId(template.getLoginUserId());

            this.saveToWikiConsole(appInfo.getSubsId(), template, targetFile, wikiPage, conn);

            return targetFile;

        } catch (Exception e) {
            logger.error("数据库脚本生成异常 " + subsId + " " + e.getMessage(), e);
            return null;
        } finally {
            connTool.releaseConnection(conn);
        }
    }

    /**
     * Loads the app's tables, all of its fields and all of its indexes in three queries. It then
     * distributes fields and indexes to tables by matching objectId, giving one struct per table
     * in table-query order.
     */
    private List<ModelTableStructVO> queryModelTableStructByProjectId(String projectId, Connection conn) throws Exception {
        ModelTableInfoDao modelTableInfoDao = new ModelTableInfoDao(conn);
        ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);
        ModelTableIndexDao modelTableIndexDao = new ModelTableIndexDao(conn);

        List<ModelTableStructVO> sqlScripts = new ArrayList<>();
        ModelTableInfo tableParam = new ModelTableInfo();
        tableParam.setAppId(projectId);
        // Only table records of object type 1201 are selected.
        tableParam.setObjectType(1201);
        List<ModelTableInfo> tableInfoVOs = modelTableInfoDao.queryTableListWithCond(tableParam);
        List<ModelTableField> tableFieldVOs = modelTableFieldDao.queryFieldByAppId(projectId);
        List<ModelTableIndex> tableIndexVOs = modelTableIndexDao.queryModelTableInfos(projectId);

        ModelTableStructVO sqlScript = null;
        List<ModelTableField> tableFieldVOs2 = null;

        for(ModelTableInfo tableInfoVO : tableInfoVOs) {
            sqlScript = new ModelTableStructVO();
            sqlScript.setTable(tableInfoVO);
            sqlScript.setIndexs(new ArrayList<ModelTableIndex>());
            tableFieldVOs2 = new ArrayList<ModelTableField>();

            //循环字段表，把objectId等于当前表objectId的字段放入到tableFieldVOs2中，保持字段顺序
            for(int i = 0; i < tableFieldVOs.size(); i++) {
                if(tableFieldVOs.get(i).getObjectId().equals(tableInfoVO.getObjectId())) {
                    tableFieldVOs2.add(tableFieldVOs.get(i));
                    tableFieldVOs.remove(i);
                    i--;
                }
            }
            // Indexes are distributed the same way as fields. Any field or index whose objectId
            // matches no table is left out of every struct.
            for(int k = 0; k < tableIndexVOs.size(); k++) {
                if(tableInfoVO.getObjectId().equals(tableIndexVOs.get(k).getObjectId())) {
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

}
