/*
 * Produces SQL scripts of application dictionary data. Option rows for an application's
 * dictionaries are loaded page by page, converted to SDic records, and handed as one
 * ModelTableStructVO to DataBaseSQLScriptPlugin together with the template's doc file. generateDoc
 * goes over every application of a subsystem and calls generateAppDoc for each one;
 * generateGroupDoc merges the dictionaries of all applications that share one business database
 * into a single script. Each script is first written to a scratch file under
 * SdEnvUtil.TEMPLATE_PATH, then copied into the directory resolved from the template's directory
 * tree, then passed to saveToWikiConsole as a wiki page of type sql.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc;

import com.lorrevo.allinflow.executor.application.executor.core.dao.DictOptionEnumDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.DictOptionEnum;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SDic;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.WikiSubsPage;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.DataBaseSQLScriptPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.ModelTableStructVO;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.NumberUtil;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.FileUtil;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 生成应用字典数据SQL脚本
 */
public class GenAppDicSqlScript implements DocGenerate {

    /**
     * Rows requested per dictionary page; a total below this means the first page already holds
     * every row.
     */
    private final int loadPageSize = 500;

    @Override
    public List<File> generateDoc(PaasDocTemplate paasDocTemplate, String subsId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            conn = connTool.getConnection();
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            List<PaasAppsInfo> appList = paasAppsInfoDao.queryPaasAppsInfoListBySysCode(subsId);
            // The connection goes back to the pool before the loop because generateAppDoc borrows
            // its own; setting it to null keeps the finally block from releasing this one a second
            // time.
            connTool.releaseConnection(conn);
            conn = null;
            // A null application list and an empty one both end here with null, not an empty list.
            if (!CollectionUtils.isNotEmpty(appList)) {
                return null;
            }
            List<File> returnFiles = new ArrayList<>(appList.size());
            for (PaasAppsInfo appInfo : appList) {
                // extParams is not passed on. A failed application gives null from generateAppDoc
                // and is left out, so the result can be shorter than appList.
                File file = generateAppDoc(paasDocTemplate, appInfo.getAppId(), baseDir, connTool, null);
                if (file != null) {
                    returnFiles.add(file);
                }
            }
            return returnFiles;
        } catch (Exception e) {
            logger.error("数据库脚本生成异常 " + e.getMessage(), e);
            // Only a failure of the application query reaches this point, because generateAppDoc
            // catches its own exceptions; it is logged and rethrown unchecked.
            throw new RuntimeException("数据库脚本生成异常 " + e.getMessage(), e);
        } finally {
            connTool.releaseConnection(conn);
        }
    }

    @Override
    public File generateAppDoc(PaasDocTemplate paasDocTemplate, String appId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            conn = connTool.getConnection();
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);

            PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(appId);

            // The subsystem is taken from the application record, not from a caller argument.
            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);

            String loginUserId = paasDocTemplate.getLoginUserId();
            Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);
            String fileName = paasDocTemplate.getDocName();
            if (StringUtils.isNotBlank(paasDocTemplate.getDocNameTemplate())) {
                // 优先从变量信息中调用
                appInfoMap.putAll(subsInfoMap);
                // putAll lets subsystem properties replace application properties that have the
                // same key before the name template is rendered; without a template, the
                // template's fixed docName is used as the file name.
                fileName = renderDocName(paasDocTemplate.getDocNameTemplate(), appInfoMap);
            }
            // 生成文件存放的目录位置
            File currentFile = getDocDirPath(paasDocTemplate, baseDir, conn);
            // getDocDirPath gives null only when its lookup throws, and that ends this application
            // with null; a blank or unknown dirId gives baseDir instead.
            if (currentFile == null) {
                logger.error("生成文件保存目录路径失败");
                return null;
            }
            if (!currentFile.exists()) {
                currentFile.mkdirs();
            }

            // The script is built in a scratch file under SdEnvUtil.TEMPLATE_PATH with the
            // document's name. Any earlier file of that name is deleted so that its content does
            // not carry into this run.
            File file = new File(SdEnvUtil.TEMPLATE_PATH + fileName);
            if (file.exists()) {
                FileUtils.deleteQuietly(file);
            }
            // The helper returns exactly one VO holding the application's whole dictionary, so the
            // write loop below runs once.
            List<ModelTableStructVO> tableStructs = queryModelTableStructByProjectId(appInfo.getSubsId(), appInfo.getAppId(), conn);
            DocTemplateRepoPullQueueExecutor.syncRun();
            String path = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            // 生成SQL文件并写入到对应目标文档
            DataBaseSQLScriptPlugin plugin = new DataBaseSQLScriptPlugin();
            for (ModelTableStructVO vo : tableStructs) {
                // Each VO gets the application's bizDbDbms as its database type before
                // generateDDLScript renders it with the template's doc file.
                vo.setDbms(String.valueOf(appInfo.getBizDbDbms() ));

                String content = plugin.generateDDLScript(paasDocTemplate.getDocFile(), vo);
                FileUtil.writeContent(content, file.getAbsolutePath(), true);
            }
            // The finished scratch file is copied, not moved, into the resolved directory under
            // the same name; that copy is what is published and returned.
            File targetFile = new File(currentFile, fileName);
            FileUtils.copyFile(file, targetFile);

            WikiSubsPage wikiPage = new WikiSubsPage();
            // The wiki title is the file name without .sql, so dict_app.sql becomes dict_app; the
            // version is today's date from CurrentDateUtil.
            wikiPage.setDocTitle(fileName.replace(".sql", ""));
            wikiPage.setSubsId(appInfo.getSubsId());
            wikiPage.setDocType("sql");
            wikiPage.setDocVersion(CurrentDateUtil.getTodayDateEx2());
            wikiPage.setLoginUserId(paasDocTemplate.getLoginUserId());
            // The result of saveToWikiConsole is ignored, so the file is returned even if
            // publishing reports failure.
            saveToWikiConsole(appInfo.getSubsId(), paasDocTemplate, targetFile, wikiPage, conn);
            return targetFile;
        } catch (Exception e) {
            logger.error("数据库脚本生成异常 " + appId + " " + e.getMessage(), e);
            // Any failure is logged with the appId and returned as null instead of thrown, which
            // lets generateDoc go on with the other applications.
            return null;
        } finally {
            connTool.releaseConnection(conn);
        }
    }


    @Override
    public File generateGroupDoc(PaasDocTemplate paasDocTemplate, String subsId, String bizDbName, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            conn = connTool.getConnection();
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);

            PaasAppsInfo appParam = new PaasAppsInfo();
            appParam.setSubsId(subsId);
            appParam.setBizDbName(bizDbName);
            // Selects every application of the subsystem that has this business database name; if
            // there is none, the result is null.
            List<PaasAppsInfo> appList = paasAppsInfoDao.queryPaasAppsInfoList(appParam);
            if (!CollectionUtils.isNotEmpty(appList)) {
                return null;
            }
            // The first application stands for the whole group: its database type is applied to
            // every VO, and its subsystem supplies the name variables.
            PaasAppsInfo appInfo = appList.get(0);
            String dbmsId = appInfo.getBizDbDbms();
            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);

            String loginUserId = paasDocTemplate.getLoginUserId();
            // appCode and appName are overwritten with bizDbName and bizDbCnname, so a name
            // template written for applications renders database-level names here.
            appInfo.setAppCode(appInfo.getBizDbName());
            appInfo.setAppName(appInfo.getBizDbCnname());
            Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);
            String fileName = paasDocTemplate.getDocName();
            if (StringUtils.isNotBlank(paasDocTemplate.getDocNameTemplate())) {
                // 优先从变量信息中调用
                appInfoMap.putAll(subsInfoMap);
                fileName = renderDocName(paasDocTemplate.getDocNameTemplate(), appInfoMap);
            }

            // 生成文件存放的目录位置
            File currentFile = getDocDirPath(paasDocTemplate, baseDir, conn);
            if (currentFile == null) {
                logger.error("生成文件保存目录路径失败");
                return null;
            }
            if (!currentFile.exists()) {
                currentFile.mkdirs();
            }

            File file = new File(SdEnvUtil.TEMPLATE_PATH + fileName);
            if (file.exists()) {
                FileUtils.deleteQuietly(file);
            }
            List<ModelTableStructVO> tableStructs = new ArrayList<>();
            // Each application adds its own dictionary VO, so this list holds one entry per
            // application, and the loop below renders one script per application into the same
            // scratch file.
            for(PaasAppsInfo app : appList) {
                List<ModelTableStructVO> appTableList = queryModelTableStructByProjectId(app.getSubsId(), app.getAppId(), conn);
                if(CollectionUtils.isNotEmpty(appTableList)){
                    tableStructs.addAll(appTableList);
                }
            }
            DocTemplateRepoPullQueueExecutor.syncRun();
            String path = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            // 生成SQL文件并写入到对应目标文档
            DataBaseSQLScriptPlugin plugin = new DataBaseSQLScriptPlugin();
            for (ModelTableStructVO vo : tableStructs) {
                vo.setDbms(dbmsId);
                String content = plugin.generateDDLScript(paasDocTemplate.getDocFile(), vo);
                FileUtil.writeContent(content, file.getAbsolutePath(), true);
            }
            File targetFile = new File(currentFile, fileName);
            FileUtils.copyFile(file, targetFile);

            WikiSubsPage wikiPage = new WikiSubsPage();
            wikiPage.setDocTitle(fileName.replace(".sql", ""));
            wikiPage.setSubsId(appInfo.getSubsId());
            wikiPage.setDocType("sql");
            wikiPage.setDocVersion(CurrentDateUtil.getTodayDateEx2());
            wikiPage.setLoginUserId(paasDocTemplate.getLoginUserId());
            saveToWikiConsole(appInfo.getSubsId(), paasDocTemplate, targetFile, wikiPage, conn);
            return targetFile;
        } catch (Exception e) {
            logger.error("数据库脚本生成异常 " + subsId + " " + e.getMessage(), e);
            // Errors are logged with the subsystem id and returned as null.
            return null;
        } finally {
            connTool.releaseConnection(conn);
        }
    }

    /**
     * Builds a single VO whose dicts list holds every option row of the application and returns it
     * in the fixed-size list from Arrays.asList.
     */
    private List<ModelTableStructVO> queryModelTableStructByProjectId (String subsId, String appId, Connection conn) throws Exception {
        DictOptionEnumDao dictOptionEnumDao = new DictOptionEnumDao(conn);
        ModelTableStructVO sqlScript = new ModelTableStructVO();
        sqlScript.setDicts(new ArrayList<>());
        DictOptionEnum param = new DictOptionEnum();
        param.setSubsId(subsId);
        param.setAppId(appId);
        param.setSize(loadPageSize);
        List<DictOptionEnum> list = dictOptionEnumDao.queryAllDictOptionByPage(param);
        // The total is read back from param after the first query returns.
        int total = param.getTotal();
        // If the total is below the page size, the first page is everything. Otherwise page 1's
        // rows are kept, and pages 2 up to NumberUtil.calcLoop(total) are fetched with the same
        // param, with only its page number changing.
        if(total < loadPageSize){
            List<SDic> dicList = convertOptionToSDic(list);
            sqlScript.getDicts().addAll(dicList);
        } else {
            List<SDic> dicList = convertOptionToSDic(list);
            sqlScript.getDicts().addAll(dicList);
            int loop = NumberUtil.calcLoop(total);
            for(int i = 2; i <= loop; i++){
                int page = i;
                param.setPage(page);
                list = dictOptionEnumDao.queryAllDictOptionByPage(param);
                dicList = convertOptionToSDic(list);
                sqlScript.getDicts().addAll(dicList);
            }
        }
        return Arrays.asList(sqlScript);
    }

    private List<SDic> convertOptionToSDic(List<DictOptionEnum> enumList){
        // Null or empty input gives an empty immutable list, which the caller's addAll adds
        // nothing from.
        if(CollectionUtils.isEmpty(enumList)){
            return Collections.emptyList();
        }
        List<SDic> result = new ArrayList<>(enumList.size());
        for(DictOptionEnum dict : enumList){
            SDic vo = new SDic();
            // The dictionary code is uppercased into opttype, so gender becomes GENDER, and the
            // dictionary name goes into memo. Each option's code and name fill enname and cnname,
            // giving one SDic per option row.
            String opttype = dict.getDictCode().toUpperCase();
            String memo = dict.getDictName();
            vo.setOpttype(opttype);
            vo.setMemo(memo);

            vo.setEnname(dict.getOptionCode());
            vo.setCnname(dict.getOptionName());
            result.add(vo);
        }
        return result;
    }
}
