/*
 * Generates Word table-design documents from stored table models. It loads each app's package tree
 * and its tables, fields and indexes over one pooled connection, and groups fields and indexes
 * under their tables. It maps them into the word library's package, table and row beans and
 * renders them with TableModelUtil against a template file that DocTemplateRepoPullQueueExecutor
 * pulls first. It then renames the output to the template-derived document name and records it
 * through saveToWikiConsole. There are three entry points: one document per app of a subsystem,
 * one document for a single app, and one merged document for all apps sharing a bizDbName group.
 * Each entry point takes the connection at the start and releases it in its finally block.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc;

import com.deepoove.poi.data.RowRenderData;
import com.deepoove.poi.data.Rows;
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
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.vo.TreeData;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.ModelTableStructVO;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.sdk.beans.word.util.TableModelUtil;
import com.lorrevo.sdk.beans.word.vo.tablemodel.ColumnInfo;
import com.lorrevo.sdk.beans.word.vo.tablemodel.PkgTableModelInfo;
import com.lorrevo.sdk.beans.word.vo.tablemodel.TableModelInfo;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * The helper calls logger, renderDocName, getDocDirPath and saveToWikiConsole are not declared in
 * this class, so they come from DocGenerate. Each public method reuses one connection for every
 * DAO and private query it makes.
 */
public class GenTableWordDocx implements DocGenerate {

    /**
     * Renders one document per app registered under the subsystem id. It returns the list of
     * result files, or null when the subsystem has no apps. A failure inside one app's generation
     * is logged and that app is skipped. Any other failure is rethrown as a RuntimeException.
     */
    @Override
    public List<File> generateDoc(PaasDocTemplate template, String subsId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            conn = connTool.getConnection();
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(subsId);
            // These subsystem fields are merged into each app's map only when a name template is
            // set. Because putAll runs after the app map is built, a subsystem key with the same
            // name replaces the app's value.
            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);
            // 获取应用列表
            List<PaasAppsInfo> appList = paasAppsInfoDao.queryPaasAppsInfoListBySysCode(subsId);
            // 准备返回文件列表对象
            if(CollectionUtils.isNotEmpty(appList)) {
                // The capacity equals the app count, but the list can end up shorter: apps with a
                // blank id, or apps whose generation throws, add nothing.
                List<File> returnFile = new ArrayList<>(appList.size());
                for(PaasAppsInfo appInfo : appList) {
                    Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);
                    // 构建文档名称
                    String fileName = template.getDocName();
                    if(StringUtils.isNotBlank(template.getDocNameTemplate())){
                        appInfoMap.putAll(subsInfoMap);
                        fileName = renderDocName(template.getDocNameTemplate(), appInfoMap);
                    }
                    //构建文件生成目录对象
                    File currentFile = getDocDirPath(template, baseDir, conn);
                    if(currentFile == null){
                        logger.error("生成文件保存目录路径失败");
                        return null;
                    }
                    if(!currentFile.exists()){
                        currentFile.mkdirs();
                    }
                    String currentFilePath = currentFile.getAbsolutePath();
                    String projectId = appInfo.getAppId();
                    // The blank-id check runs only after the directory has been created, so a
                    // skipped app can still leave an empty directory behind.
                    if(StringUtils.isBlank(projectId)) {
                        continue;
                    }

                    try {
                        List<TreeData> treeDataList = paasAppsInfoDao.queryTableModelPackage(projectId);

                        // 移除父节点为项目本身的节点
                        for (int i = 0; i < treeDataList.size(); i++) {
                            // This drops nodes whose parent is the project itself, and i--
                            // re-reads the slot that the next element shifted into. For example,
                            // with project P and nodes [A(parent P), B(parent P), C(parent A)],
                            // only C is left to become a package.
                            if (projectId.equals(treeDataList.get(i).getParentid())) {
                                treeDataList.remove(i);
                                i--;
                            }
                        }

                        // 获取数据库表Vo
                        List<ModelTableStructVO> tableStructs = queryModelTableStructByProjectId(projectId, conn);
                        // 转换成表模型Bean
                        List<PkgTableModelInfo> pkgTableModelInfos = tableStruct2GenWordTableBean(treeDataList, tableStructs);
                        // 生成Wordc表档
                        DocTemplateRepoPullQueueExecutor.syncRun();
                        // syncRun is called first so that the template repository is pulled before
                        // this path is read. The template file is the template root plus the
                        // template's docFile.
                        String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
                        // The library writes into the directory given with a trailing separator
                        // and returns a file name relative to it. That is why the name is joined
                        // to currentFilePath again on the next line.
                        String genFileName = TableModelUtil.genWord4AllDocTemplate(projectId, pkgTableModelInfos, templateRootPath + File.separator + template.getDocFile(), currentFilePath + File.separator);
                        //	返回结果
                        File appTableDoc = new File(currentFilePath+File.separator+genFileName);
                        String tableDocName = String.format("%s表设计文档.docx", appInfo.getAppName());
                        File resultFile = new File(currentFilePath+File.separator+fileName);
                        // 如果文档存在，先删除掉
                        FileUtils.deleteQuietly(resultFile);
                        // FileUtils.moveFile fails when the destination already exists, so the
                        // earlier deleteQuietly makes re-generation overwrite the old document
                        // instead of throwing.
                        FileUtils.moveFile(appTableDoc, resultFile);
                        returnFile.add(resultFile);
                        // 清除生成的文件
                        FileUtils.deleteQuietly(appTableDoc);
                        // After a successful move the generated file is already gone, so the
                        // previous delete is a quiet no-op. This one removes a side file with a
                        // fixed name built from the project id.
                        FileUtils.deleteQuietly(new File(currentFilePath+File.separator+projectId+"_single_table_model_result.docx"));

                        // 存储至Wiki
                        WikiSubsPage tableDoc = new WikiSubsPage();
                        tableDoc.setDocType("docx");
                        // The title is the file name with every ".docx" occurrence removed. For
                        // example, "Orders.docx" becomes "Orders".
                        tableDoc.setDocTitle(fileName.replace(".docx", ""));
                        tableDoc.setAppCode(appInfo.getAppCode());
                        tableDoc.setAppId(appInfo.getAppId());
                        tableDoc.setAppName(appInfo.getAppName());
                        tableDoc.setSubsId(subsId);
                        tableDoc.setLoginUserId(template.getLoginUserId());
                        saveToWikiConsole(subsId, template, resultFile, tableDoc, conn);

                    }catch (Exception e){
                        logger.error(e.getMessage(), e);
                    }
                }
                return returnFile;
            }
            return null;
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            // Unlike the other two entry points, this method propagates failures from loading the
            // subsystem or its apps instead of returning null.
            throw new RuntimeException(e.getMessage(), e);
        }finally {
            connTool.releaseConnection(conn);
        }
    }

    /**
     * Renders one document for a single app id. The subsystem is taken from the app record. Every
     * failure is logged rather than thrown: an outer failure yields null, and an inner one yields
     * whatever returnFile held when it occurred.
     */
    @Override
    public File generateAppDoc(PaasDocTemplate template, String appId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            conn = connTool.getConnection();
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(appId);
            // If no app is found for the id, this line throws, the outer catch logs it, and the
            // method returns null.
            String subsId = appInfo.getSubsId();

            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(subsId);
            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);
            // 准备返回文件对象
            File returnFile = null;
            Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);
            // 构建文档名称
            String fileName = template.getDocName();
            if (StringUtils.isNotBlank(template.getDocNameTemplate())) {
                appInfoMap.putAll(subsInfoMap);
                fileName = renderDocName(template.getDocNameTemplate(), appInfoMap);
            }
            //构建文件生成目录对象
            File currentFile = getDocDirPath(template, baseDir, conn);
            if (currentFile == null) {
                logger.error("生成文件保存目录路径失败");
                return null;
            }
            if (!currentFile.exists()) {
                currentFile.mkdirs();
            }
            String currentFilePath = currentFile.getAbsolutePath();
            // projectId is the same id that was looked up, read back from the record. Only a blank
            // value stops generation here.
            String projectId = appInfo.getAppId();
            if (StringUtils.isBlank(projectId)) {
                return null;
            }

            try {
                List<TreeData> treeDataList = paasAppsInfoDao.queryTableModelPackage(projectId);

                // 移除父节点为项目本身的节点
                for (int i = 0; i < treeDataList.size(); i++) {
                    if (projectId.equals(treeDataList.get(i).getParentid())) {
                        treeDataList.remove(i);
                        i--;
                    }
                }

                // 获取数据库表Vo
                List<ModelTableStructVO> tableStructs = queryModelTableStructByProjectId(projectId, conn);
                // 转换成表模型Bean
                List<PkgTableModelInfo> pkgTableModelInfos = tableStruct2GenWordTableBean(treeDataList, tableStructs);
                // 生成Wordc表档
                DocTemplateRepoPullQueueExecutor.syncRun();
                String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
                String genFileName = TableModelUtil.genWord4AllDocTemplate(projectId, pkgTableModelInfos, templateRootPath + File.separator + template.getDocFile(), currentFilePath + File.separator);
                //	返回结果
                File appTableDoc = new File(currentFilePath + File.separator + genFileName);
                String tableDocName = String.format("%s表设计文档.docx", appInfo.getAppName());
                File resultFile = new File(currentFilePath + File.separator + fileName);
                // 如果文档存在，先删除掉
                FileUtils.deleteQuietly(resultFile);
                FileUtils.moveFile(appTableDoc, resultFile);
                // returnFile is set before the wiki save. A wiki failure therefore still returns
                // the moved file.
                returnFile = resultFile;
                // 清除生成的文件
                FileUtils.deleteQuietly(appTableDoc);
                FileUtils.deleteQuietly(new File(currentFilePath + File.separator + projectId + "_single_table_model_result.docx"));

                // 存储至Wiki
                WikiSubsPage tableDoc = new WikiSubsPage();
                tableDoc.setDocType("docx");
                tableDoc.setDocTitle(fileName.replace(".docx", ""));
                tableDoc.setAppCode(appInfo.getAppCode());
                tableDoc.setAppId(appInfo.getAppId());
                tableDoc.setAppName(appInfo.getAppName());
                tableDoc.setSubsId(subsId);
                tableDoc.setLoginUserId(template.getLoginUserId());
                saveToWikiConsole(subsId, template, resultFile, tableDoc, conn);

            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            // This returns null when generation threw before the move, because the inner catch
            // swallows the error.
            return returnFile;
        }catch(Exception e){
            logger.error(e.getMessage(), e);
        }finally{
            connTool.releaseConnection(conn);
        }
        return null;
    }

    /**
     * Renders one merged document for the apps of a subsystem whose bizDbName equals groupName.
     * The first matching app supplies the id, code and name used for naming the file and the wiki
     * page. The package trees and tables of every matching app are combined. With no matching
     * apps, or on any failure, it returns null.
     */
    @Override
    public File generateGroupDoc(PaasDocTemplate template, String subsId, String groupName, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            conn = connTool.getConnection();
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            // 设置查询条件
            PaasAppsInfo appParam = new PaasAppsInfo();
            appParam.setSubsId(subsId);
            appParam.setBizDbName(groupName);
            // 获取应用列表
            List<PaasAppsInfo> appList = paasAppsInfoDao.queryPaasAppsInfoList(appParam);
            if(CollectionUtils.isNotEmpty(appList)) {
                // Only this first app feeds the name template, the output id and the wiki
                // metadata. The other apps contribute only their trees and tables.
                PaasAppsInfo appInfo = appList.get(0);

                SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(subsId);
                Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);
                // 准备返回文件对象
                File returnFile = null;
                // The code and name on the list's own object are replaced with the group's
                // database name and Chinese name. This runs before bean2Map so that the name
                // template and the wiki page both show the group rather than the app.
                appInfo.setAppCode(appInfo.getBizDbName());
                appInfo.setAppName(appInfo.getBizDbCnname());
                Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);
                // 构建文档名称
                String fileName = template.getDocName();
                if (StringUtils.isNotBlank(template.getDocNameTemplate())) {
                    appInfoMap.putAll(subsInfoMap);
                    fileName = renderDocName(template.getDocNameTemplate(), appInfoMap);
                }
                //构建文件生成目录对象
                File currentFile = getDocDirPath(template, baseDir, conn);
                if (currentFile == null) {
                    logger.error("生成文件保存目录路径失败");
                    return null;
                }
                if (!currentFile.exists()) {
                    currentFile.mkdirs();
                }
                String currentFilePath = currentFile.getAbsolutePath();
                String projectId = appInfo.getAppId();
                // Only the first app's id is checked here. Later apps with a blank id are still
                // queried in the loops below.
                if (StringUtils.isBlank(projectId)) {
                    return null;
                }

                try {
                    List<TreeData> treeDataList = new ArrayList<>();
                    for(PaasAppsInfo app : appList) {
                        // Each app's tree is filtered against that app's own id before merging.
                        // StringUtils.equals accepts a null app id without throwing.
                        List<TreeData> appTreeList = paasAppsInfoDao.queryTableModelPackage(app.getAppId());
                        if(CollectionUtils.isEmpty(appTreeList)) {
                            continue;
                        }
                        // 移除父节点为项目本身的节点
                        for (int i = 0; i < appTreeList.size(); i++) {
                            if (StringUtils.equals(app.getAppId(), appTreeList.get(i).getParentid())) {
                                appTreeList.remove(i);
                                i--;
                            }
                        }
                        // The merged list keeps app order and then node order. Each surviving node
                        // becomes a separate package in the document.
                        treeDataList.addAll(appTreeList);
                    }

                    // 获取数据库表Vo
                    List<ModelTableStructVO> tableStructs = new ArrayList<>();
                    // 获取所有应用下的表模型集合
                    for(PaasAppsInfo app : appList) {
                        // Tables from all apps are concatenated, so a package node from one app
                        // can only match tables whose folderId equals that node's id.
                        List<ModelTableStructVO> appTableList = queryModelTableStructByProjectId(app.getAppId(), conn);
                        if(CollectionUtils.isNotEmpty(appTableList)) {
                            tableStructs.addAll(appTableList);
                        }
                    }

                    // 转换成表模型Bean
                    List<PkgTableModelInfo> pkgTableModelInfos = tableStruct2GenWordTableBean(treeDataList, tableStructs);
                    // 生成Wordc表档
                    DocTemplateRepoPullQueueExecutor.syncRun();
                    String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
                    // The first app's id is passed as the document id. This also fixes the name of
                    // the side file deleted below.
                    String genFileName = TableModelUtil.genWord4AllDocTemplate(projectId, pkgTableModelInfos, templateRootPath + File.separator + template.getDocFile(), currentFilePath + File.separator);
                    //	返回结果
                    File appTableDoc = new File(currentFilePath + File.separator + genFileName);
                    String tableDocName = String.format("%s表设计文档.docx", appInfo.getAppName());
                    File resultFile = new File(currentFilePath + File.separator + fileName);
                    // 如果文档存在，先删除掉
                    FileUtils.deleteQuietly(resultFile);
                    FileUtils.moveFile(appTableDoc, resultFile);
                    returnFile = resultFile;
                    // 清除生成的文件
                    FileUtils.deleteQuietly(appTableDoc);
                    FileUtils.deleteQuietly(new File(currentFilePath + File.separator + projectId + "_single_table_model_result.docx"));

                    // 存储至Wiki
                    WikiSubsPage tableDoc = new WikiSubsPage();
                    tableDoc.setDocType("docx");
                    tableDoc.setDocTitle(fileName.replace(".docx", ""));
                    tableDoc.setAppCode(appInfo.getAppCode());
                    tableDoc.setAppId(appInfo.getAppId());
                    tableDoc.setAppName(appInfo.getAppName());
                    tableDoc.setSubsId(subsId);
                    tableDoc.setLoginUserId(template.getLoginUserId());
                    saveToWikiConsole(subsId, template, resultFile, tableDoc, conn);
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
                return returnFile;
            }
        }catch(Exception e){
            logger.error(e.getMessage(), e);
        }finally{
            connTool.releaseConnection(conn);
        }
        return null;
    }

    /**
     * Builds one structure per table of the app. It makes three queries: tables filtered by app id
     * and object type 1201, every field of the app, and every index of the app. It then pairs
     * fields and indexes with tables by objectId. Matches are removed from the working lists, so
     * each later table scans fewer items and each field or index is attached to at most one table.
     * Fields and indexes whose objectId matches no table are not returned. Table order follows the
     * table query.
     */
    private List<ModelTableStructVO> queryModelTableStructByProjectId(String projectId, Connection conn) throws Exception {
        ModelTableInfoDao modelTableInfoDao = new ModelTableInfoDao(conn);
        ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);
        ModelTableIndexDao modelTableIndexDao = new ModelTableIndexDao(conn);
        List<ModelTableStructVO> sqlScripts = new ArrayList<>();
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
            sqlScript.setIndexs(new ArrayList<ModelTableIndex>());
            tableFieldVOs2 = new ArrayList<>();
            for (int i = 0; i < tableFieldVOs.size(); i++) {
                // The field's objectId is the receiver of equals, so every field row must carry a
                // non-null objectId.
                if (tableFieldVOs.get(i).getObjectId().equals(tableInfoVO.getObjectId())) {
                    tableFieldVOs2.add(tableFieldVOs.get(i));
                    tableFieldVOs.remove(i);
                    // Decrementing after the removal keeps the index on the element that has just
                    // shifted into position i, so no field is skipped.
                    i--;
                }
            }
            for (int k = 0; k < tableIndexVOs.size(); k++) {
                // Here the table's objectId is the receiver instead, so it is the table's id that
                // must be non-null.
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
     * Groups table structures into packages for rendering. With tree nodes, each node yields one
     * package named by its text, holding the tables whose folderId equals the node id. Nodes with
     * no tables give empty packages, and tables matching no node are left out. With a null or
     * empty tree, a single unnamed package holds every table, each with an empty belongsTo.
     */
    private List<PkgTableModelInfo> tableStruct2GenWordTableBean(List<TreeData> treeDataList, List<ModelTableStructVO> tableStructs) {
        List<PkgTableModelInfo> pkgTableModelInfos = new ArrayList<>();
        PkgTableModelInfo pkgTableInfo = null;
        if (Objects.nonNull(treeDataList) && treeDataList.size() > 0) {
            for (TreeData data : treeDataList) {
                pkgTableInfo = new PkgTableModelInfo();
                pkgTableInfo.setPkgName(data.getText());
                List<TableModelInfo> tableInfos = new ArrayList<>();
                for (ModelTableStructVO vo : tableStructs) {
                    // A node id is compared as the receiver, so every tree node must have a
                    // non-null id. A table whose folderId is null matches no node.
                    if (!data.getId().equals(vo.getTable().getFolderId())) {
                        continue;
                    }
                    tableInfos.add(modelTableStruct2TableModelInfo(vo, data.getText()));
                }
                pkgTableInfo.setTableInfos(tableInfos);
                pkgTableModelInfos.add(pkgTableInfo);
            }
        } else {
            // In this fallback branch the package name is never set. Only the tables and their
            // empty belongsTo value identify the group.
            pkgTableInfo = new PkgTableModelInfo();
            List<TableModelInfo> tableInfos = new ArrayList<>();
            for (ModelTableStructVO vo : tableStructs) {
                tableInfos.add(modelTableStruct2TableModelInfo(vo, ""));
            }
            pkgTableInfo.setTableInfos(tableInfos);
            pkgTableModelInfos.add(pkgTableInfo);
        }
        return pkgTableModelInfos;
    }

    /**
     * Converts one table structure into a TableModelInfo whose rows follow the column order in the
     * comment below. Primary-key fields come first, then all others, with one running sequence
     * number across both passes. For example, fields [name, id(PK), age] give rows 1 id 主键, 2
     * name, 3 age.
     */
    private TableModelInfo modelTableStruct2TableModelInfo(ModelTableStructVO vo, String pkgName) {
        TableModelInfo tableModelInfo = new TableModelInfo();

        List<ModelTableField> fields = vo.getFields();
        ColumnInfo columnInfo = new ColumnInfo();

        List<RowRenderData> columns = new ArrayList<>();
        List<RowRenderData> indexs = new ArrayList<>();

        int c = 0;
        RowRenderData column = null;
        /**
         * idx("序号"), field("字段名"), name("字段描述"),type("字段类型"), key("主键"), isnull("是否非空");
         */
        for (ModelTableField field : fields) {
            if ("Y".equals(field.getIsPk())) {
                // c is not reset between the two loops, so numbering continues from the last key
                // row into the non-key rows.
                c++;
                column = Rows.of(new String[]{
                        String.valueOf(c),
                        field.getFieldCode(),
                        field.getFieldName(),
                        getDataType(field),
                        "主键",
                        checkCanNull(field)
                }).create();
                columns.add(column);
            }
        }
        for (ModelTableField field : fields) {
            if ("Y".equals(field.getIsPk())) {
                continue;
            }
            // Non-key rows leave the key cell as an empty string, whereas key rows carry 主键.
            c++;
            column = Rows.of(new String[]{
                    String.valueOf(c),
                    field.getFieldCode(),
                    field.getFieldName(),
                    getDataType(field),
                    "",
                    checkCanNull(field)
            }).create();
            columns.add(column);
        }
        // The index section always gets exactly one row of three empty cells. This row is built
        // independently of the indexes attached to the structure.
        indexs.add(Rows.of(new String[]{
                "","", ""
        }).create());

        columnInfo.setColumns(columns);
        columnInfo.setIndexs(indexs);
        tableModelInfo.setColumnInfo(columnInfo);
        // The table's objectCode becomes the table name and its objectName the Chinese name.
        // pkgName is stored as the owning package.
        tableModelInfo.setTableName(vo.getTable().getObjectCode());
        tableModelInfo.setTableCnName(vo.getTable().getObjectName());
        tableModelInfo.setBelongTo(pkgName);

        return tableModelInfo;
    }

    /**
     * Formats a field type with its size. VARCHAR with length 64 gives "VARCHAR(64)", and DECIMAL
     * with length 10 and precision 2 gives "DECIMAL(10,2)". When the length is null or not
     * positive, the bare type is returned even if a precision is set. A null type with a length
     * yields "null(…)" through string concatenation.
     */
    private String getDataType(ModelTableField fieldVO) {
        String dataType = fieldVO.getFieldType();
        if (fieldVO.getFieldLength() != null && fieldVO.getFieldLength() > 0) {
            dataType = dataType + "(" + fieldVO.getFieldLength();
            if (fieldVO.getFieldPrecision() != null && fieldVO.getFieldPrecision() > 0) {
                dataType = dataType + "," + fieldVO.getFieldPrecision();
            }
            dataType = dataType + ")";
        }
        return dataType;
    }

    /**
     * Derives the nullability cell from the field. Primary keys always give "N". Any other field
     * gives "N" only when isAllowNull is exactly "N", and "Y" otherwise, including when
     * isAllowNull is null or any other value.
     */
    private String checkCanNull(ModelTableField fieldVO) {
        String canNull = null;
        if ("Y".equals(fieldVO.getIsPk())) {
            canNull = "N";
        } else {
            canNull = "N".equals(fieldVO.getIsAllowNull()) ? "N" : "Y";
        }
        return canNull;
    }

}
