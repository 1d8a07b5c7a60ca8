/*
 * Builds one table-design Word document for each application of the batch's subsystem and
 * registers each document with the wiki console. doReadConfigureFromDB must run first, because it
 * loads the batch record and extra parameters that execute reads for the subsystem id and the
 * creating user. For each app, execute loads the package tree and the model tables with their
 * fields and indexes. It then groups the tables by package folder into PkgTableModelInfo beans and
 * hands them to TableModelUtil to render into the subsystem's design folder. Finally it renames
 * the output and removes the intermediate files. Any exception stops the remaining apps and makes
 * execute return false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs;

import com.deepoove.poi.data.RowRenderData;
import com.deepoove.poi.data.Rows;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableFieldDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableIndexDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableField;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableIndex;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.WikiSubsPage;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.vo.TreeData;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin.ModelTableStructVO;
import com.lorrevo.sdk.beans.word.util.TableModelUtil;
import com.lorrevo.sdk.beans.word.vo.tablemodel.ColumnInfo;
import com.lorrevo.sdk.beans.word.vo.tablemodel.PkgTableModelInfo;
import com.lorrevo.sdk.beans.word.vo.tablemodel.TableModelInfo;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 设计文档 - 表设计文档生成
 */
public class DocsGenTableWordPlugin extends DocAbstractPlugin {

    /**
     * Batch record for the current batch serial number, set in doReadConfigureFromDB; execute
     * reads the subsystem id from it.
     */
    private BatInstBatch buildLog;

    /**
     * Extra parameters of the batch record; execute reads only "createUserId" from them.
     */
    private Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        buildLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(buildLog);
        return true;
    }

    @Override
    public boolean execute() {
        // The creating user becomes the login user recorded on every wiki page saved below.
        String loginUserId = MapUtils.getString(extParam, "createUserId");
        String docsRootPath = SdEnvUtil.DOCS_PATH;
        boolean flag = true;
        Connection conn = null;
        try {
            conn = this.getPluginConnection();
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            String subsId = buildLog.getSubsId();
            List<PaasAppsInfo> appList = paasAppsInfoDao.queryPaasAppsInfoListBySysCode(subsId);
            if(CollectionUtils.isNotEmpty(appList)) {
                for(PaasAppsInfo appInfo : appList) {
                    // Resolves to root/subsId/02_概要设计/ and keeps the trailing separator, which the
                    // intermediate file name built from projectId further down relies on, since it
                    // is appended without another separator.
                    String currentFilePath = docsRootPath + File.separator + subsId + File.separator + "02_概要设计" + File.separator;
                    String projectId = appInfo.getAppId();
                    // An app without an id gets no document.
                    if(StringUtils.isBlank(projectId)) {
                        continue;
                    }
                    List<TreeData> treeDataList = paasAppsInfoDao.queryTableModelPackage(projectId);
                    // Drops the nodes whose parent is the project itself, so only the nodes below
                    // them become packages. The i-- keeps the index on the element that slid into
                    // the removed slot. Example: [A(parent=p), B(parent=p), C] removes A at i=0,
                    // rechecks index 0, removes B, then keeps C.
                    for(int i = 0;i< treeDataList.size();i++) {
                        if(projectId.equals(treeDataList.get(i).getParentid())) {
                            treeDataList.remove(i);
                            i--;
                        }
                    }
                    List<ModelTableStructVO> tableStructs = queryModelTableStructByProjectId(projectId, conn);
                    List<PkgTableModelInfo> pkgTableModelInfos = tableStruct2GenWordTableBean(treeDataList, tableStructs);
                    // new File(URI) accepts only file: URIs, so the template/word/ resource must
                    // sit in a directory on the file system.
                    String wordTableModelTemplatePath = new File(this.getClass().getClassLoader().getResource("template/word/").toURI()).getPath() + File.separator;
                    String fileName = TableModelUtil.genWord4AllTableModelInfo(projectId, pkgTableModelInfos, wordTableModelTemplatePath, currentFilePath);

                    // The generated file lives in currentFilePath. It is copied to its final name
                    // and then deleted.
                    File appTableDoc = new File(currentFilePath + File.separator + fileName);
                    // Example: an app named "Order" gives "Order表设计文档.docx". copyFile overwrites
                    // an existing file of that name from an earlier run.
                    String resultFileName = String.format("%s表设计文档.docx", appInfo.getAppName());
                    //复制生成好的文档到指定文件夹
                    FileUtils.copyFile(appTableDoc,new File(currentFilePath + File.separator + resultFileName));
                    //删除生成文件
                    FileUtils.deleteQuietly(appTableDoc);
                    //删除中间文件
                    FileUtils.deleteQuietly(new File(currentFilePath + projectId + "_single_table_model_result.docx"));

                    // Page record for the document. saveToWikiConsole stores it over the same
                    // plugin connection.
                    WikiSubsPage tableDoc = new WikiSubsPage();
                    tableDoc.setDocType("docx");
                    tableDoc.setDocTitle(String.format("%s表设计文档", appInfo.getAppName()));
                    tableDoc.setAppCode(appInfo.getAppCode());
                    tableDoc.setAppId(appInfo.getAppId());
                    tableDoc.setAppName(appInfo.getAppName());
                    tableDoc.setSubsId(subsId);
                    tableDoc.setLoginUserId(loginUserId);
                    //保存表设计文档到WIKI控制台
                    saveToWikiConsole(subsId, tableDoc, conn);
                }
            }
        } catch (Exception e) {
            // Any failure, including one in a single app, ends the whole loop. The connection is
            // still closed in finally.
            logger.error(e.getMessage(), e);
            flag = false;
        } finally {
            if(conn!=null) this.closePluginConnection(conn);
        }
        return flag;
    }

    /**
     * Loads every table of the app with object type 1201, then fetches all of the app's fields and
     * indexes in one bulk query each and hands them out to tables by matching objectId. Each
     * matched entry is removed from its bulk list. As a result, a field or index joins at most one
     * table, later tables scan shorter lists, and entries with no matching table are dropped.
     * Fields keep their query order.
     */
    private List<ModelTableStructVO> queryModelTableStructByProjectId(String projectId,Connection conn) throws Exception{
        ModelTableInfoDao modelTableInfoDao = new ModelTableInfoDao(conn);
        ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);
        ModelTableIndexDao modelTableIndexDao = new ModelTableIndexDao(conn);
        List<ModelTableStructVO> sqlScripts = new ArrayList();
        ModelTableInfo tableParam = new ModelTableInfo();
        tableParam.setAppId(projectId);
        tableParam.setObjectType(1201);
        List<ModelTableInfo> tableInfoVOs = modelTableInfoDao.queryTableListWithCond(tableParam);
        List<ModelTableField> tableFieldVOs = modelTableFieldDao.queryFieldByAppId(projectId);
        List<ModelTableIndex> tableIndexVOs = modelTableIndexDao.queryModelTableInfos(projectId);
        ModelTableStructVO sqlScript = null;
        List<ModelTableField> tableFieldVOs2 = null;
        for(ModelTableInfo tableInfoVO : tableInfoVOs) {
            sqlScript = new ModelTableStructVO();
            sqlScript.setTable(tableInfoVO);
            sqlScript.setIndexs(new ArrayList());
            tableFieldVOs2 = new ArrayList();
            // The i-- after a remove stops the scan from skipping the element that shifted into
            // slot i. Here the field's objectId is the receiver of equals.
            for(int i=0;i<tableFieldVOs.size();i++) {
                if(tableFieldVOs.get(i).getObjectId().equals(tableInfoVO.getObjectId())) {
                    tableFieldVOs2.add(tableFieldVOs.get(i));
                    tableFieldVOs.remove(i);
                    i--;
                }
            }
            // Same removal pattern for indexes. Here the table's objectId is the receiver, so an
            // index with a null objectId simply never matches.
            for(int k=0;k<tableIndexVOs.size();k++) {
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

    /**
     * 按包目录分组,将表结构转换为Word表模型
     */
    private List<PkgTableModelInfo> tableStruct2GenWordTableBean(List<TreeData> treeDataList, List<ModelTableStructVO> tableStructs){
        List<PkgTableModelInfo> pkgTableModelInfos = new ArrayList();
        PkgTableModelInfo pkgTableInfo = null;
        // With package nodes, each node yields one package in tree order, holding the tables whose
        // folderId equals the node id. A node with no tables still yields an empty package, and a
        // table in no node appears nowhere.
        if(Objects.nonNull(treeDataList) && treeDataList.size()>0) {
            for(TreeData data : treeDataList) {
                pkgTableInfo = new PkgTableModelInfo();
                pkgTableInfo.setPkgName(data.getText());
                List<TableModelInfo> tableInfos = new ArrayList();
                for(ModelTableStructVO vo : tableStructs) {
                    if(!data.getId().equals(vo.getTable().getFolderId())) {
                        continue;
                    }
                    tableInfos.add(modelTableStruct2TableModelInfo(vo, data.getText()));
                }
                pkgTableInfo.setTableInfos(tableInfos);
                pkgTableModelInfos.add(pkgTableInfo);
            }
        }else {
            // Without nodes, a single unnamed package holds every table, each with an empty
            // belongTo.
            pkgTableInfo = new PkgTableModelInfo();
            List<TableModelInfo> tableInfos = new ArrayList();
            for(ModelTableStructVO vo : tableStructs) {
                tableInfos.add(modelTableStruct2TableModelInfo(vo, ""));
            }
            pkgTableInfo.setTableInfos(tableInfos);
            pkgTableModelInfos.add(pkgTableInfo);
        }
        return pkgTableModelInfos;
    }

    /**
     * Numbers the rows consecutively from 1 across both passes, with primary-key fields first and
     * the rest after. Example: fields [name, id(PK), age] give rows 1 id 主键, 2 name, 3 age.
     */
    private TableModelInfo modelTableStruct2TableModelInfo(ModelTableStructVO vo, String pkgName) {
        TableModelInfo tableModelInfo = new TableModelInfo();
        List<ModelTableField> fields = vo.getFields();
        ColumnInfo columnInfo = new ColumnInfo();
        List<RowRenderData> columns = new ArrayList();
        List<RowRenderData> indexs = new ArrayList();
        int c = 0;
        RowRenderData column = null;
        for(ModelTableField field : fields) {
            if("Y".equals(field.getIsPk())) {
                // Cells are: sequence, code, name, formatted type, key marker and nullable flag.
                column = Rows.of(String.valueOf(++c), field.getFieldCode(), field.getFieldName(), getDataType(field), "主键", checkCanNull(field)).create();
                columns.add(column);
            }
        }
        for(ModelTableField field : fields) {
            if("Y".equals(field.getIsPk())) {
                continue;
            }
            column = Rows.of(String.valueOf(++c), field.getFieldCode(), field.getFieldName(), getDataType(field), "", checkCanNull(field)).create();
            columns.add(column);
        }
        // The index section always gets a single row of three empty cells, whatever indexes the
        // table carries.
        indexs.add(Rows.of("", "", "").create());
        columnInfo.setColumns(columns);
        columnInfo.setIndexs(indexs);
        tableModelInfo.setColumnInfo(columnInfo);
        tableModelInfo.setTableName(vo.getTable().getObjectCode());
        tableModelInfo.setTableCnName(vo.getTable().getObjectName());
        tableModelInfo.setBelongTo(pkgName);
        return tableModelInfo;
    }

    /**
     * Appends the length, and then the precision, only when each is positive. Examples: VARCHAR
     * with length 32 gives VARCHAR(32), DECIMAL with 18 and 2 gives DECIMAL(18,2), and DATE with a
     * null length stays DATE. A precision without a positive length is not shown.
     */
    private String getDataType(ModelTableField fieldVO) {
        String dataType = fieldVO.getFieldType();
        if(fieldVO.getFieldLength()!=null && fieldVO.getFieldLength()>0) {
            dataType = dataType + "(" + fieldVO.getFieldLength();
            if(fieldVO.getFieldPrecision()!=null && fieldVO.getFieldPrecision()>0) {
                dataType = dataType + "," + fieldVO.getFieldPrecision();
            }
            dataType = dataType + ")";
        }
        return dataType;
    }

    /**
     * Primary keys are always "N". Other fields are "N" only when isAllowNull is exactly "N", so
     * null or any other value reads as "Y".
     */
    private String checkCanNull(ModelTableField fieldVO) {
        String canNull = null;
        if("Y".equals(fieldVO.getIsPk())) {
            canNull = "N";
        }else {
            canNull = "N".equals(fieldVO.getIsAllowNull()) ? "N" : "Y";
        }
        return canNull;
    }
}
