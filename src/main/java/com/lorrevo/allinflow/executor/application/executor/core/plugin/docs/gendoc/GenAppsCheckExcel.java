/*
 * Fills an Excel template with the check-log rows of one app and registers the workbook as an
 * "xlsx" wiki page. generateAppDoc finds the check batch serial number and builds a file name that
 * may include today's date. It then syncs the template repository and opens an EasyExcel writer on
 * the template, and appsCheckData pages through the log 500 rows at a time into sheet 0.
 * appsCheckData relies on the appsCheckLogDao field, which only generateAppDoc sets, so it must
 * run inside that call. All calls on one instance share that field.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.lorrevo.allinflow.executor.application.executor.core.dao.AppsCheckLogDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.AppsCheckLog;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.WikiSubsPage;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import java.io.File;
import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class GenAppsCheckExcel implements DocGenerate {

    /**
     * Rows fetched per page from the check log. This value is also the threshold for whether more
     * than one page is read.
     */
    private final int loadPageSize = 500;
    private AppsCheckLogDao appsCheckLogDao = null;

    @Override
    public List<File> generateDoc(PaasDocTemplate template, String subsId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        return null;
    }

    /**
     * Ceiling division of size by the page size: 1000 gives 2, 1001 gives 3, and 0 gives 0.
     */
    private int calcLoop(int size) {
        int loop = size/this.loadPageSize;
        if(size%loadPageSize > 0) {
            return loop+1;
        } else {
            return loop;
        }
    }

    public void appsCheckData(ExcelWriter excelWriter, WriteSheet sheet, String appId, String batchSerialNo) {
        AppsCheckLog param = new AppsCheckLog();
        param.setAppId(appId);
        param.setBatchSerialNo(batchSerialNo);
        param.setSize(this.loadPageSize);
        // The first page is fetched without a page number set. The total row count is read back
        // from the parameter object after the query.
        List<AppsCheckLog> list = appsCheckLogDao.queryListByPage(param);
        int total = param.getTotal();

        // Both branches write the first page. Further pages are fetched only when the total
        // reaches the page size. For example, a total of 1200 gives 3 pages, so pages 2 and 3 are
        // then fetched.
        if(total < this.loadPageSize) {
            excelWriter.fill(list, sheet);
        } else {
            excelWriter.fill(list, sheet);
            int loop = calcLoop(total);
            for (int i = 2; i <= loop; i++) {
                int page = i;
                param.setPage(page);
                list = appsCheckLogDao.queryListByPage(param);
                excelWriter.fill(list, sheet);
            }
        }
    }

    @Override
    public File generateAppDoc(PaasDocTemplate template, String appId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            String moduleCode = "apdpaas";
            conn = connTool.getConnection();

            File currentFile = this.getDocDirPath(template, baseDir, conn);
            if (!currentFile.exists()) {
                currentFile.mkdirs();
            }
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            // Stored in the field so appsCheckData can use it. It is bound to this call's
            // connection.
            appsCheckLogDao = new AppsCheckLogDao(conn);

            PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(appId);
            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
            String subsId = subsInfo.getSubsId();
            String subsCode = subsInfo.getSubsCode();
            String subsName = subsInfo.getSubsName();
            String lastUser = template.getLoginUserId();

            BatInstBatch instBatchParam = new BatInstBatch();
            instBatchParam.setAppId(appId);
            // Only batches with the id "APPS-CHECK" for this app are considered, and the serial
            // number of the first one returned is used.
            instBatchParam.setBatchId("APPS-CHECK");
            List<BatInstBatch> instBatchList = batInstBatchDao.queryList(instBatchParam);
            String batchSerialNo = null;
            // With no such batch the serial number stays null and is still passed on as the log
            // filter.
            if(CollectionUtils.isNotEmpty(instBatchList)) {
                batchSerialNo = instBatchList.get(0).getBatchSerialNo();
            }

            String today = CurrentDateUtil.getTodayDate();
            String todayTime = CurrentDateUtil.getTodayDateEx2();

            //0-准备数据
            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);
            Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);
            // Adds today's date and time alongside the app and subsystem fields so a name template
            // can include them. Subsystem fields are merged last and override app keys of the same
            // name.
            appInfoMap.put("today", today);
            appInfoMap.put("todayTime", todayTime);
            appInfoMap.putAll(subsInfoMap);
            String fileName = template.getDocName();
            if(StringUtils.isNotBlank(template.getDocNameTemplate())) {
                fileName = this.renderDocName(template.getDocNameTemplate(), appInfoMap);
            }

            //1-按模板填充校验结果
            DocTemplateRepoPullQueueExecutor.syncRun();
            String excelTemplatePath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();

            File templateFile = new File(excelTemplatePath, template.getDocFile());
            File targetFile = new File(currentFile, fileName);
            // The target workbook is written directly into the output directory using the pulled
            // template file.
            ExcelWriter excelWriter = EasyExcel.write(targetFile).withTemplate(templateFile).build();
            try {
                WriteSheet fieldSheet = EasyExcel.writerSheet(0, null).build();
                this.appsCheckData(excelWriter, fieldSheet, appId, batchSerialNo);
            } finally {
                // finish runs in finally so the workbook is closed even when filling fails.
                excelWriter.finish();
            }

            WikiSubsPage excelPage = new WikiSubsPage();
            excelPage.setDocTitle(fileName.replaceAll(".xlsx", ""));
            excelPage.setSubsId(subsId);
            excelPage.setDocType("xlsx");
            excelPage.setDocVersion(today);
            // The tag is a JSON array holding a single label.
            excelPage.setDocTag(String.format("[\"应用校验结果\"]"));
            excelPage.setLoginUserId(template.getLoginUserId());
            this.saveToWikiConsole(subsId, template, targetFile, excelPage, conn);

            return targetFile;

        } catch (Exception e) {
            // Any failure is logged and rethrown wrapped, rather than returned as null.
            logger.error("应用校验结果生成异常 " + e.getMessage(), e);
            throw new RuntimeException("应用校验结果生成异常 " + e.getMessage(), e);
        } finally {
            connTool.releaseConnection(conn);
        }
    }

}
