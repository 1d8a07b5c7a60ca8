/*
 * Exports all subscription records into an Excel file filled from a template, reading them in
 * pages of loadPageSize rows. generateDoc creates the output folder, names the file from today's
 * date and pulls the template repository. It then hands an open writer to subsInfoListRender,
 * which fills sheet 0 page by page. The DAO lives in an instance field that generateDoc sets, so
 * subsInfoListRender works only after generateDoc has run on the same instance, and concurrent
 * calls on one instance would share that field. generateAppDoc produces no file and returns null.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GenSubsInfoExcel implements DocGenerate {

    /**
     * Rows fetched per database page, and the divisor used for the page count.
     */
    private final int loadPageSize = 500;

    /**
     * Replaced on each generateDoc call with a DAO bound to that call's connection.
     */
    private SSubsInfoDao sSubsInfoDao = null;


    @Override
    public List<File> generateDoc(PaasDocTemplate template, String subsId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        Connection conn = null;
        try {
            final String moduleCode = "subs";

            conn = connTool.getConnection();
            File currentFile = getDocDirPath(template, baseDir, conn);
            if (!currentFile.exists()) {
                currentFile.mkdirs();
            }

            final String loginUserId = template.getLoginUserId();

            sSubsInfoDao = new SSubsInfoDao(conn);

            String today = CurrentDateUtil.getTodayDate();
            String todayEx2 = CurrentDateUtil.getTodayDateEx2();
            Map<String, Object> nameParamMap = new HashMap<>();
            // Only the date is available to the name template here.
            nameParamMap.put("today", today);
            String fileName = template.getDocName();
            if (StringUtils.isNotBlank(template.getDocNameTemplate())) {
                fileName = renderDocName(template.getDocNameTemplate(), nameParamMap);
            }

            // The pull runs synchronously so the template read below is current.
            DocTemplateRepoPullQueueExecutor.syncRun();

            String excelTemplatePath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();

            File templateFile = new File(excelTemplatePath, template.getDocFile());

            File targetFile = new File(currentFile, fileName);

            ExcelWriter excelWriter = EasyExcel.write(targetFile).withTemplate(templateFile).build();

            try {
                WriteSheet fieldSheet = EasyExcel.writerSheet(0, "sheet1").build();
                subsInfoListRender(excelWriter, fieldSheet, subsId);
            } finally {
                excelWriter.finish();
            }
            return Arrays.asList(targetFile);
        } catch (Exception e) {
            logger.error("应用系统导出生成异常 " + e.getMessage(), e);
            throw new RuntimeException("应用系统导出生成异常 " + e.getMessage(), e);
        } finally {
            // The connection goes back to the pool on every exit path, including failures.
            connTool.releaseConnection(conn);
        }
    }

    /**
     * This is ceiling division: 1201 rows give 2 full pages plus a remainder, so 3, while 1000
     * give exactly 2 and 0 gives 0.
     */
    private int calcLoop(int size) {
        int loop = size / loadPageSize;
        if (size % loadPageSize > 0) {
            return loop + 1;
        }
        return loop;
    }

    public void subsInfoListRender(ExcelWriter excelWriter, WriteSheet sheet, String sysCode) {
        SSubsInfo param = new SSubsInfo();
        param.setSize(loadPageSize);

        // The first query fetches the first page and also stores the total row count on param,
        // which the next line reads.
        List<SSubsInfo> list = sSubsInfoDao.queryAllSubsInfoByPage(param);
        int total = param.getTotal();
        // Below one page size, the first query already returned every row.
        if (total < loadPageSize) {
            excelWriter.fill(list, sheet);
        } else {
            excelWriter.fill(list, sheet);
            // For example, a total of 1201 gives a loop of 3, so pages 2 and 3 are fetched, and
            // each fill continues on the same sheet.
            int loop = calcLoop(total);
            for (int i = 2; i <= loop; i++) {
                int page = i;
                param.setPage(page);
                list = sSubsInfoDao.queryAllSubsInfoByPage(param);
                excelWriter.fill(list, sheet);
            }
        }
    }

    @Override
    public File generateAppDoc(PaasDocTemplate template, String appId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        return null;
    }
}
