/*
 * Builds an Excel workbook that documents an application's table model and records it as a wiki
 * document. The three entry points work per subscription, per app or per database group. Each
 * gathers PaasAppsInfo rows, renders a file name, collects table structures through
 * queryModelTableStructByProjectId and passes them to generateProjectExcel. That method writes in
 * two passes over a template. The first pass fills the table list, the field-marker and code-item
 * sheets, and clones one structure sheet per table; the second reopens the saved result as a
 * template and fills each structure sheet. Database steps borrow a pooled connection and release
 * it in a finally block.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.handler.AbstractCellWriteHandler;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.WriteTable;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.lorrevo.allinflow.executor.application.executor.core.dao.DictOptionEnumDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelFolderInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableFieldDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableIndexDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.DictOptionEnum;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelFolderInfo;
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
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.ModelTableStructVO;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.NumberUtil;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.common.usermodel.HyperlinkType;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Hyperlink;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * 应用表结构生成
 */
public class GenAppTableInfoExcel implements DocGenerate {

    /**
     * Page size for the paged loads in dataMarkerFieldFill and dictOptionListFill. A total below
     * this value means the first page already holds every row.
     */
    private final int loadPageSize = 500;

    /**
     * One non-primary index row on a table-structure sheet. indexType holds the display text
     * chosen in generateProjectExcel: unique or normal index.
     */
    public static class ModelTableIndexData {

        @ExcelProperty(value = "索引名")
        private String indexName;

        @ExcelProperty(value = "索引字段")
        private String indexFields;

        @ExcelProperty(value = "索引类型")
        private String indexType;

        public String getIndexName() {
            return indexName;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public String getIndexFields() {
            return indexFields;
        }

        public void setIndexFields(String indexFields) {
            this.indexFields = indexFields;
        }

        public String getIndexType() {
            return indexType;
        }

        public void setIndexType(String indexType) {
            this.indexType = indexType;
        }
    }

    /**
     * One row of the table list on the first sheet. The hyperlink handler in generateProjectExcel
     * links column index 3 of these rows to each table's own sheet.
     */
    public static class ProjectIndex {

        @ExcelProperty(value = "序号")
        private String seq;

        @ExcelProperty(value = "业务模块")
        private String folderName;

        @ExcelProperty(value = "表名")
        private String objectCode;

        @ExcelProperty(value = "表中文名")
        private String objectName;

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getObjectCode() {
            return objectCode;
        }

        public void setObjectCode(String objectCode) {
            this.objectCode = objectCode;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String packageName) {
            this.folderName = packageName;
        }
    }

    /**
     * Field row written as table 0 of each structure sheet with its own header row. The
     * annotations style that header, and the second-pass writer registers this class as its head.
     */
    @HeadStyle(fillBackgroundColor = 55, horizontalAlignment = HorizontalAlignmentEnum.LEFT)
    @HeadFontStyle(fontHeightInPoints = 11, bold = BooleanEnum.FALSE, fontName = "Calibri")
    public static class ModelTableFieldData {

        @ExcelProperty(value = "字段名称")
        private String fieldCode;

        @ExcelProperty(value = "字段描述")
        private String fieldName;

        @ExcelProperty(value = "数据类型")
        private String fieldType;

        @ExcelProperty(value = "允空")
        private String isAllowNull;

        @ExcelProperty(value = "字段说明")
        private String fieldDesc;

        public String getFieldCode() {
            return fieldCode;
        }

        public void setFieldCode(String fieldCode) {
            this.fieldCode = fieldCode;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldType() {
            return fieldType;
        }

        public void setFieldType(String fieldType) {
            this.fieldType = fieldType;
        }

        public String getIsAllowNull() {
            return isAllowNull;
        }

        public void setIsAllowNull(String isAllowNull) {
            this.isAllowNull = isAllowNull;
        }

        public String getFieldDesc() {
            return fieldDesc;
        }

        public void setFieldDesc(String fieldDesc) {
            this.fieldDesc = fieldDesc;
        }
    }

    /**
     * Generates one workbook per application of subscription subsId by calling generateAppDoc for
     * each app. Returns null when the subscription has no apps; otherwise returns a list that
     * leaves out apps whose generation returned null. Any exception is logged and rethrown as a
     * RuntimeException.
     */
    @Override
    public List<File> generateDoc(PaasDocTemplate template, String subsId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {

            conn = connTool.getConnection();

            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);

            List<PaasAppsInfo> appList = paasAppsInfoDao.queryPaasAppsInfoListBySysCode(subsId);
            // The connection is released right after the app lookup because generateAppDoc borrows
            // its own. Setting conn to null keeps the finally block from handing the same
            // connection back again.
            connTool.releaseConnection(conn);
            conn = null;
            if (!CollectionUtils.isNotEmpty(appList)) {
                return null;
            }

            List<File> returnFiles = new ArrayList<>(appList.size());
            for (PaasAppsInfo appInfo : appList) {

                File file = this.generateAppDoc(template, appInfo.getAppId(), baseDir, connTool, extParams);

                if (file != null) returnFiles.add(file);

            }

            return returnFiles;
        } catch (Exception e) {
            logger.error("应用表模型清单生成异常 " + e.getMessage(), e);
            throw new RuntimeException("应用表模型清单生成异常 " + e.getMessage(), e);
        } finally {
            connTool.releaseConnection(conn);
        }

    }

    /**
     * Builds the workbook for one app, copies it into the template's document directory and
     * records it through saveToWikiConsole. Failures are logged and yield null rather than an
     * exception, and generateDoc checks for that null to skip the app.
     */
    @Override
    public File generateAppDoc(PaasDocTemplate template, String appId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {

        Connection conn = null;
        try {

            conn = connTool.getConnection();
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);

            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(appId);

            // The subscription is looked up from the app's own subsId, so callers only need to
            // supply the appId.
            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());

            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);

            template.getLoginUserId();
            Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);

            String fileName = template.getDocName();
            if (StringUtils.isNotBlank(template.getDocNameTemplate())) {
                // Subscription fields are merged over the app fields before rendering, so on a
                // shared key the subscription's value wins. Without a name template, the
                // template's fixed docName is used.
                appInfoMap.putAll(subsInfoMap);
                fileName = renderDocName(template.getDocNameTemplate(), appInfoMap);
            }

            File currentFile = getDocDirPath(template, baseDir, conn);

            if (currentFile == null) {
                logger.error("生成文件保存目录路径失败");
                return null;
            }

            if (!currentFile.exists()) {
                // Missing directories are created here, before the copy at the end of the method
                // needs them.
                currentFile.mkdirs();
            }

            List<ModelTableStructVO> tableStructs = this.queryModelTableStructByProjectId(appInfo.getAppId(), conn);

            // syncRun is called before the template root is read. The template file is resolved as
            // that root plus File.separator plus the template's doc file.
            DocTemplateRepoPullQueueExecutor.syncRun();

            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();

            // The workbook is first produced under SdEnvUtil.TEMPLATE_PATH and then copied into
            // the directory chosen above. appId is passed and groupName is null, the reverse of
            // generateGroupDoc.
            File file = this.generateProjectExcel(tableStructs,
                    templateRootPath + File.separator + template.getDocFile(),
                    SdEnvUtil.TEMPLATE_PATH, fileName, appInfo.getSubsId(), appInfo.getAppId(), null, connTool);

            File targetFile = new File(currentFile, fileName);

            FileUtils.copyFile(file, targetFile);

            WikiSubsPage wikiPage = new WikiSubsPage();
            // The wiki title is the file name without its .xlsx suffix, for example 订单表结构.xlsx
            // becomes 订单表结构. The version is today's date from CurrentDateUtil.
            wikiPage.setDocTitle(fileName.replaceAll(".xlsx", ""));
            wikiPage.setSubsId(appInfo.getSubsId());
            wikiPage.setDocType("xlsx");
            wikiPage.setDocVersion(CurrentDateUtil.getTodayDateEx2());
            wikiPage.setLoginUserId(template.getLoginUserId());

            this.saveToWikiConsole(appInfo.getSubsId(), template, targetFile, wikiPage, conn);

            return targetFile;
        } catch (Exception e) {
            logger.error("应用表结构excel生成异常 " + e.getMessage(), e);
            return null;
        } finally {
            connTool.releaseConnection(conn);
        }

    }

    /**
     * Builds one workbook for all apps of subscription subsId whose bizDbName equals groupName,
     * merging their tables into one list. Returns null when no app matches, and also on any
     * exception after logging it.
     */
    @Override
    public File generateGroupDoc(PaasDocTemplate template, String subsId, String groupName, File baseDir, IConnPool connTool, Map<String, Object> extParams) {

        Connection conn = null;
        try {

            conn = connTool.getConnection();
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);

            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);

            PaasAppsInfo appParam = new PaasAppsInfo();
            appParam.setSubsId(subsId);
            appParam.setBizDbName(groupName);

            List<PaasAppsInfo> appList = paasAppsInfoDao.queryPaasAppsInfoList(appParam);
            if (!CollectionUtils.isNotEmpty(appList)) {
                return null;
            }

            // The first matching app supplies the subscription and the naming fields. Its appCode
            // and appName are overwritten with the database name and the database Chinese name, so
            // a name template renders the group rather than that single app.
            PaasAppsInfo appInfo = appList.get(0);

            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());

            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);

            template.getLoginUserId();
            appInfo.setAppCode(appInfo.getBizDbName());
            appInfo.setAppName(appInfo.getBizDbCnname());
            Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);

            String fileName = template.getDocName();
            if (StringUtils.isNotBlank(template.getDocNameTemplate())) {
                appInfoMap.putAll(subsInfoMap);
                fileName = renderDocName(template.getDocNameTemplate(), appInfoMap);
            }

            File currentFile = getDocDirPath(template, baseDir, conn);

            if (currentFile == null) {
                logger.error("生成文件保存目录路径失败");
                return null;
            }

            if (!currentFile.exists()) {
                currentFile.mkdirs();
            }

            // Tables of every matching app are joined in app order, so the list sheet numbers them
            // continuously across apps. An app with no tables adds nothing.
            List<ModelTableStructVO> tableStructs = new ArrayList<>();
            for (PaasAppsInfo app : appList) {
                List<ModelTableStructVO> appTableList = this.queryModelTableStructByProjectId(app.getAppId(), conn);
                if (CollectionUtils.isNotEmpty(appTableList)) tableStructs.addAll(appTableList);
            }

            DocTemplateRepoPullQueueExecutor.syncRun();

            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();

            // Here appId is null and groupName is passed, so the field-marker and code-item
            // queries receive subsId and groupName.
            File file = this.generateProjectExcel(tableStructs,
                    templateRootPath + File.separator + template.getDocFile(),
                    SdEnvUtil.TEMPLATE_PATH, fileName, subsId, null, groupName, connTool);

            File targetFile = new File(currentFile, fileName);

            FileUtils.copyFile(file, targetFile);

            WikiSubsPage wikiPage = new WikiSubsPage();
            wikiPage.setDocTitle(fileName.replaceAll(".xlsx", ""));
            wikiPage.setSubsId(appInfo.getSubsId());
            wikiPage.setDocType("xlsx");
            wikiPage.setDocVersion(CurrentDateUtil.getTodayDateEx2());
            wikiPage.setLoginUserId(template.getLoginUserId());

            this.saveToWikiConsole(appInfo.getSubsId(), template, targetFile, wikiPage, conn);

            return targetFile;
        } catch (Exception e) {
            logger.error("应用表结构excel生成异常 " + e.getMessage(), e);
            return null;
        } finally {
            connTool.releaseConnection(conn);
        }

    }

    /**
     * Returns one ModelTableStructVO per table of the app, each holding the table, its fields and
     * its indexes. A blank projectId yields an empty list without touching the database. All
     * fields and indexes of the app are loaded once and shared out to the tables in memory by
     * objectId.
     */
    private List<ModelTableStructVO> queryModelTableStructByProjectId(String projectId, Connection conn) throws Exception {

        if (StringUtils.isBlank(projectId)) {
            return Collections.emptyList();
        }

        ModelFolderInfoDao projectTmPackageDao = new ModelFolderInfoDao(conn);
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

            // One folder lookup runs per table. The folder name is copied onto the table only when
            // the folder's folderAbvId is not the app id; otherwise the table keeps the folder
            // name it was loaded with.
            ModelFolderInfo packageInfo = projectTmPackageDao.queryByPk(tableInfoVO.getFolderId());

            if ((packageInfo != null) && (!StringUtils.equals(packageInfo.getFolderAbvId(), projectId))) {
                tableInfoVO.setFolderName(packageInfo.getFolderName());
            }

            sqlScript = new ModelTableStructVO();
            sqlScript.setTable(tableInfoVO);

            sqlScript.setIndexs(new ArrayList<>());

            tableFieldVOs2 = new ArrayList<>();
            // Matched fields are removed from the shared list, so later tables scan fewer entries.
            // i is stepped back because each removal shifts the next element into slot i; without
            // the decrement, a field directly after a match would be skipped. Example: with fields
            // [A1, A2, B1] and table A, A1 is removed at 0, i returns to 0, A2 is removed, and
            // [B1] is left.
            for (int i = 0; i < tableFieldVOs.size(); i++) {
                if (tableFieldVOs.get(i).getObjectId().equals(tableInfoVO.getObjectId())) {
                    tableFieldVOs2.add(tableFieldVOs.get(i));
                    tableFieldVOs.remove(i);
                    i--;
                }
            }

            // Indexes are split off the same way, removing each match and stepping k back. A table
            // with no indexes keeps the empty list set above rather than null.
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
     * Writes the workbook to excelResultPath + projectName + ".xlsx" and returns it. An
     * intermediate copy named with a -temp.xlsx suffix is deleted at the end. The template is
     * expected to hold the table list at sheet 0, the field-marker and code-item sheets at 1 and
     * 2, and one table-structure sheet at index 3.
     */
    public File generateProjectExcel(List<ModelTableStructVO> tableStructs,
                                     String excelTemplatePath,
                                     String excelResultPath,
                                     String projectName,
                                     String subsId,
                                     String appId,
                                     String groupName, IConnPool connTool) {

        String fileName = excelResultPath + projectName + ".xlsx";

        String templateFileName = excelTemplatePath;//项目合集
        String excelTempFile = excelResultPath + projectName + "-temp.xlsx";

        ExcelWriterBuilder writerBuilder = EasyExcel.write(fileName);

        ExcelWriter excelWriter = writerBuilder.withTemplate(templateFileName).build();

        // Sheet names are decided up front because the hyperlink handler and the renaming loop
        // both read sheetNames by table position. A table's Chinese name is used, falling back to
        // its code when the name is blank or already taken. For example, two tables both named 用户
        // with codes t_user and t_user_log get sheets 用户 and t_user_log.
        Map<String, String> sheetMap = new HashMap<>();
        List<String> sheetNames = new ArrayList<>(tableStructs.size());
        for (ModelTableStructVO table : tableStructs) {
            String sheetName = table.getTable().getObjectName();
            if (StringUtils.isBlank(sheetName)) {
                sheetName = table.getTable().getObjectCode();
            }
            if (sheetMap.get(sheetName) != null) {
                sheetName = table.getTable().getObjectCode();
            }
            sheetMap.put(sheetName, sheetName);
            sheetNames.add(sheetName);
        }

        // Handler for the list sheet. Every row below the header gets an in-workbook hyperlink in
        // column index 3 that points to cell A1 of its table's sheet. relativeRowIndex serves as
        // the table position, so it must line up with the order of projectIndices. The quotes keep
        // names with spaces or punctuation valid as a reference.
        WriteSheet writeSheet = EasyExcel.writerSheet().registerWriteHandler(new AbstractCellWriteHandler() {

            @Override
            public void afterCellDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, List<WriteCellData<?>> cellDataList, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
                if (cell.getRowIndex() > 0) {
                    //设置跳转链接
                    if (cell.getColumnIndex() == 3) {
                        CreationHelper createHelper = writeSheetHolder.getSheet().getWorkbook().getCreationHelper();
                        Hyperlink hyperlink = createHelper.createHyperlink(HyperlinkType.DOCUMENT);
                        hyperlink.setAddress("'" + sheetNames.get(relativeRowIndex) + "'!A1");
                        cell.setHyperlink(hyperlink);
                    }
                }
            }

        }).build();

        List<ProjectIndex> projectIndices = new ArrayList<>(tableStructs.size());

        // Sequence numbers start at 1 and follow the order of tableStructs, which is the same
        // order used for sheetNames and for the sheet clones.
        for (int i = 0; i < tableStructs.size(); i++) {

            ModelTableStructVO structVO = tableStructs.get(i);

            ProjectIndex index = new ProjectIndex();
            index.setSeq(String.valueOf(i + 1));
            index.setObjectCode(structVO.getTable().getObjectCode());
            index.setObjectName(structVO.getTable().getObjectName());
            index.setFolderName(structVO.getTable().getFolderName());

            projectIndices.add(index);
        }

        excelWriter.fill(projectIndices, writeSheet);

        // Both list sheets are filled through the same writer before the workbook is finished. If
        // either fill throws, the writer is finished first so its resources are released, and then
        // the exception reaches the caller.
        try {
            // 字段落标清单
            WriteSheet dataMarkFieldSheet = EasyExcel.writerSheet("字段落标清单").build();
            dataMarkerFieldFill(excelWriter, dataMarkFieldSheet, subsId, appId, groupName, connTool);

            // 代码项清单
            WriteSheet fieldOptionSheet = EasyExcel.writerSheet("代码项清单").build();
            dictOptionListFill(excelWriter, fieldOptionSheet, subsId, appId, groupName, connTool);
        } catch (RuntimeException e) {
            excelWriter.finish();
            throw e;
        }

        // Renaming and cloning work directly on the cached POI workbook, outside EasyExcel's fill
        // API.
        Workbook workbook = excelWriter.writeContext().writeWorkbookHolder().getCachedWorkbook();

        for (int i = 0; i < tableStructs.size(); i++) {

            ModelTableStructVO table = tableStructs.get(i);

            // The first table reuses the template's structure sheet at index 3. Each later table
            // clones sheet i+2, the previous table's sheet, and POI appends the copy at the end.
            // With four template sheets, table 1 clones sheet 3 into sheet 4 and table 2 clones
            // sheet 4 into sheet 5, which keeps table i at sheet i+3.
            if (i >= 1) {
                excelWriter.writeContext().writeWorkbookHolder().getCachedWorkbook().cloneSheet(i + 2);//复制上一个表结构sheet
            }

            String sheetName = sheetNames.get(i);

            try {
                // An invalid or duplicate sheet name makes POI throw IllegalArgumentException. The
                // error is logged and the sheet keeps the name it had.
                workbook.setSheetName(i + 3, sheetName);//修改新sheet名称,+3：跳过前三个sheet（项目清单与后面两个sheet），从第四个开始
            } catch (IllegalArgumentException e) {
                logger.error("设置Excel sheetName 错误 " + sheetName);
            }
        }

        // Finishing writes the first pass to fileName. The cloned sheets then exist in a saved
        // file, which is copied to the temp name and reopened as the template of a second writer
        // that writes back to fileName.
        excelWriter.finish();

        try {
            FileUtils.copyFile(new File(fileName), new File(excelTempFile));
        } catch (IOException e) {
            e.printStackTrace();
        }

        //以关闭的文件为模板进行写入
        writerBuilder = EasyExcel.write(fileName);
        writerBuilder.head(ModelTableFieldData.class);
        excelWriter = writerBuilder.withTemplate(excelTempFile).build();

        //获取单元格默认样式，为后续table默认数据提供
        CellStyle cellStyle = excelWriter.writeContext().writeWorkbookHolder().getCachedWorkbook().getSheetAt(1).getRow(1).getCell(1).getCellStyle();

        //fill data
        int startSheet = 3;

        for (ModelTableStructVO structVO : tableStructs) {

            logger.info("fill index {}", startSheet);

            ExcelWriterSheetBuilder builder1 = EasyExcel.writerSheet(startSheet);
            // Per-table handler: cells below row index 2 get the default style, and index rows are
            // merged across columns 2 to 4 within a single row.
            builder1.registerWriteHandler(new AbstractCellWriteHandler() {

                @Override
                public void afterCellDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, List<WriteCellData<?>> cellDataList, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
                    if (cell.getRowIndex() > 2) {
                        cell.setCellStyle(cellStyle);
                    }

                    Row row = cell.getRow();
                    if (row == null) {
                        return;
                    }

                    if (structVO.getIndexs() == null) {
                        return;
                    }

                    int indexLen = structVO.getIndexs().size();

                    // The merge covers row numbers from 5 up to indexLen + 3. For a table with 3
                    // indexes that means rows 5 and 6; with 1 index no row qualifies. A cell whose
                    // text contains 数据类型 is skipped. Missing cells in columns 3 and 4 are first
                    // created with the default style, so the merged region has styled cells
                    // throughout.
                    if (row.getRowNum() > 4 && row.getRowNum() < (indexLen + 4) && cell.getColumnIndex() == 2) {

                        if (cell.getStringCellValue().contains("数据类型")) {
                            return;
                        }

                        for (int i = 3; i < 5; i++) {
                            if (row.getCell(i) == null) {
                                row.createCell(i);
                                row.getCell(i).setCellStyle(cellStyle);
                            }
                        }
                        CellRangeAddress cellRangeAddress = new CellRangeAddress(row.getRowNum(), row.getRowNum(), 2, 4);
                        writeSheetHolder.getSheet().addMergedRegion(cellRangeAddress);
                    }
                }
            });

            WriteSheet writeTableSheet = builder1.build();

            // The header placeholders objectCode, objectName and primaryKey are filled from the
            // table. primaryKey takes the fields of the first index flagged primary and is left
            // out when no index is flagged.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("objectCode", structVO.getTable().getObjectCode());
            headMap.put("objectName", structVO.getTable().getObjectName());

            if (structVO.getIndexs() != null) {
                for (ModelTableIndex index : structVO.getIndexs()) {
                    if ((index.getIndexTypePrimary() != null) && (index.getIndexTypePrimary().equals("Y"))) {
                        headMap.put("primaryKey", index.getIndexFields());
                        break;
                    }
                }
            }

            excelWriter.fill(headMap, writeTableSheet);

            // Primary indexes are excluded from the index list because they already appear in the
            // primaryKey header value. Any index not flagged unique, including one with a null
            // flag, is shown as a normal index.
            List<ModelTableIndexData> indexs = new ArrayList<>();

            if (structVO.getIndexs() != null) {
                for (ModelTableIndex indexVO : structVO.getIndexs()) {

                    if ((indexVO.getIndexTypePrimary() != null) && (indexVO.getIndexTypePrimary().equals("Y"))) {
                        continue;
                    }

                    ModelTableIndexData index = new ModelTableIndexData();

                    if ((indexVO.getIndexTypeUnique() != null) && (indexVO.getIndexTypeUnique().equals("Y"))) {
                        index.setIndexType("唯一索引");
                    } else {
                        index.setIndexType("普通索引");
                    }

                    index.setIndexFields(indexVO.getIndexFields());
                    index.setIndexName(indexVO.getIndexName());

                    indexs.add(index);
                }
            }

            excelWriter.fill(indexs, writeTableSheet);

            List<ModelTableFieldData> fields = new ArrayList<>();

            if (CollectionUtils.isNotEmpty(structVO.getFields())) {
                for (ModelTableField fieldVO : structVO.getFields()) {

                    ModelTableFieldData field = new ModelTableFieldData();
                    field.setFieldCode(fieldVO.getFieldCode());
                    field.setFieldDesc(fieldVO.getFieldDesc());
                    field.setFieldName(fieldVO.getFieldName());

                    // Data type text: with no length the bare type is shown, for example text. A
                    // length without precision gives varchar(64), and a length with precision
                    // gives decimal(10, 2).
                    if ((fieldVO.getFieldLength() == null) || (fieldVO.getFieldLength() == 0)) {
                        field.setFieldType(String.format("%s", fieldVO.getFieldType()));
                    } else if ((fieldVO.getFieldPrecision() == null || fieldVO.getFieldPrecision() == 0)) {
                        field.setFieldType(String.format("%s(%s)", fieldVO.getFieldType(), fieldVO.getFieldLength() == 0 ? "" : fieldVO.getFieldLength()));
                    } else {
                        field.setFieldType(String.format("%s(%s, %s)", fieldVO.getFieldType(), fieldVO.getFieldLength() == 0 ? "" : fieldVO.getFieldLength(), fieldVO.getFieldPrecision() == 0 ? "" : fieldVO.getFieldPrecision()));
                    }

                    // A null flag counts as not nullable. Y in either case shows 是; anything else
                    // shows 否.
                    field.setIsAllowNull((fieldVO.getIsAllowNull() != null) && (fieldVO.getIsAllowNull().equalsIgnoreCase("Y")) ? "是" : "否");

                    fields.add(field);
                }
            }

            // Fields go out as a table with its own header row from ModelTableFieldData, written
            // on the same sheet after the filled index rows.
            WriteTable writeTable = EasyExcel.writerTable(0).needHead(Boolean.TRUE).build();

            excelWriter.write(fields, writeTableSheet, writeTable);

            startSheet++;
        }

        // The list sheet is made active, so the workbook opens on it.
        excelWriter.writeContext().writeWorkbookHolder().getWorkbook().setActiveSheet(0);

        excelWriter.finish();
        // The temp copy is removed quietly, and a failed delete is not reported.
        FileUtils.deleteQuietly(new File(excelTempFile));

        return new File(fileName);
    }


    /**
     * Fills the sheet's list placeholders with data-marker fields, in pages of loadPageSize, on
     * its own pooled connection. The first query sets only the page size, and total is read back
     * from param afterwards. Below 500 that single page is all; otherwise pages 2 to
     * NumberUtil.calcLoop(total) are fetched and each fill appends its rows. Errors are wrapped in
     * a RuntimeException, which generateProjectExcel catches to finish the writer.
     */
    public void dataMarkerFieldFill(ExcelWriter excelWriter, WriteSheet sheet, String subsId, String appId, String groupName, IConnPool connPool) {
        Connection conn = null;
        try {
            conn = connPool.getConnection();

            ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);

            ModelTableField param = new ModelTableField();
            param.setSubsId(subsId);
            param.setAppId(appId);
            param.setBizDbName(groupName);

            param.setSize(this.loadPageSize);

            List<ModelTableField> list = modelTableFieldDao.queryDataMarkerFieldByPage(param);

            int total = param.getTotal();

            if (total < this.loadPageSize) {
                excelWriter.fill(list, sheet);
                return;
            }

            excelWriter.fill(list, sheet);

            int loop = NumberUtil.calcLoop(total);
            for (int i = 2; i <= loop; i++) {

                int page = i;
                param.setPage(page);

                list = modelTableFieldDao.queryDataMarkerFieldByPage(param);
                excelWriter.fill(list, sheet);
            }

        } catch (Exception e) {
            logger.error("填充字段落标清单异常 " + e.getMessage(), e);
            throw new RuntimeException("填充字段落标清单异常 " + e.getMessage(), e);
        } finally {
            // The connection is released only when one was actually obtained.
            if (conn != null) connPool.releaseConnection(conn);
        }
    }

    /**
     * Uses the same paging scheme as dataMarkerFieldFill, applied to code-item options. The first
     * page is filled, then pages from 2 up to calcLoop(total) once total reaches loadPageSize. For
     * example, a total of 500 takes the loop branch, while 499 returns after one fill.
     */
    public void dictOptionListFill(ExcelWriter excelWriter, WriteSheet sheet, String subsId, String appId, String groupName, IConnPool connPool) {

        Connection conn = null;
        try {

            conn = connPool.getConnection();

            DictOptionEnumDao dictOptionEnumDao = new DictOptionEnumDao(conn);

            DictOptionEnum param = new DictOptionEnum();
            param.setSubsId(subsId);
            param.setAppId(appId);
            param.setBizDbName(groupName);

            param.setSize(this.loadPageSize);

            List<DictOptionEnum> list = dictOptionEnumDao.queryAllDictOptionByPage(param);

            int total = param.getTotal();

            if (total < this.loadPageSize) {
                excelWriter.fill(list, sheet);
                return;
            }

            excelWriter.fill(list, sheet);

            int loop = NumberUtil.calcLoop(total);
            for (int i = 2; i <= loop; i++) {

                int page = i;
                param.setPage(page);

                list = dictOptionEnumDao.queryAllDictOptionByPage(param);

                excelWriter.fill(list, sheet);
            }

        } catch (Exception e) {
            logger.error("填充代码项清单异常 " + e.getMessage(), e);
            throw new RuntimeException("填充代码项清单异常 " + e.getMessage(), e);
        } finally {
            if (conn != null) connPool.releaseConnection(conn);
        }
    }

}
