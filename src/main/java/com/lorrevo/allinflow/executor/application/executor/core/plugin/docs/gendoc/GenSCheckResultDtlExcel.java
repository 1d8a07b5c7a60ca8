/*
 * Exports check-result detail rows into an Excel file filled from a template, for either one
 * subscription or one application. Both methods hold one connection for the whole run and load the
 * matching rows through a filter object. They build the output file name from today's date plus
 * subscription properties, and for applications app properties too. They then pull the template
 * repository synchronously and fill the rows into the first sheet of a copy of the template. Any
 * failure is logged and rethrown as an unchecked exception.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SCheckResultDtlDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SCheckResultDtl;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import java.io.File;
import java.sql.Connection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 校验结果明细导出信息表
 *
 */
public class GenSCheckResultDtlExcel implements DocGenerate {
    @Override
    public List<File> generateDoc(PaasDocTemplate template, String subsId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {

        // The try-with-resources closes the connection when the method returns or throws, and
        // every DAO below shares it.
        try (Connection connection = connTool.getConnection()) {

            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(connection);
            SCheckResultDtlDao sCheckResultDtlDao = new SCheckResultDtlDao(connection);

            SCheckResultDtl sCheckResultDtl = new SCheckResultDtl();

            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(subsId);

            // Subscription properties become placeholders for the file-name template below.
            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);

            // The filter selects detail rows by subscription and by the serial number from
            // extParams, which MapUtils.getString yields as null when extParams is null or lacks
            // the key.
            sCheckResultDtl.setSubsId(subsId);

            sCheckResultDtl.setSerialNo(MapUtils.getString(extParams, "serialNo"));

            List<SCheckResultDtl> sCheckResultDtls = sCheckResultDtlDao.queryList(sCheckResultDtl);

            // Resolves the output folder for this template and creates it if needed.
            File currentFile = getDocDirPathAndMkdirs(template, baseDir, connection);

            String today = CurrentDateUtil.getTodayDate();
            Map<String, Object> nameParamMap = new HashMap<>();
            nameParamMap.put("today", today);
            // These are added after "today", so a subscription property of the same name would
            // replace the date.
            nameParamMap.putAll(subsInfoMap);
            // The plain document name is used unless a non-blank name template is set, which is
            // then rendered with the date and subscription fields.
            String fileName = template.getDocName();
            if (StringUtils.isNotBlank(template.getDocNameTemplate())) {
                fileName = renderDocName(template.getDocNameTemplate(), nameParamMap);
            }

            // The repository is pulled synchronously before its path is read, so the template file
            // opened below reflects that pull.
            DocTemplateRepoPullQueueExecutor.syncRun();

            String excelTemplatePath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();


            // docFile is resolved relative to the template repository path.
            File templateFile = new File(excelTemplatePath, template.getDocFile());

            File targetFile = new File(currentFile, fileName);

            ExcelWriter excelWriter = EasyExcel.write(targetFile).withTemplate(templateFile).build();

            WriteSheet fieldSheet = EasyExcel.writerSheet(0, "sheet1").build();
            // Rows fill sheet index 0 of the template copy, and finish writes and closes the
            // target file.
            excelWriter.fill(sCheckResultDtls, fieldSheet);
            excelWriter.finish();

            return Collections.singletonList(targetFile);
        } catch (Exception e) {
            logger.error("应用校验明细导出异常", e);

            // The RuntimeException keeps the original exception as its cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public File generateAppDoc(PaasDocTemplate template, String appId, File baseDir, IConnPool connTool, Map<String, Object> extParams) {
        try (Connection connection = connTool.getConnection()) {
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(connection);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(connection);
            SCheckResultDtlDao sCheckResultDtlDao = new SCheckResultDtlDao(connection);
            SCheckResultDtl sCheckResultDtl = new SCheckResultDtl();
            // The application's subscription id drives the subscription lookup, so naming can draw
            // on both records.
            PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(appId);
            String subsId = appInfo.getSubsId();
            SSubsInfo subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(subsId);
            Map<String, Object> subsInfoMap = BeanUtility.bean2Map(subsInfo);
            Map<String, Object> appInfoMap = BeanUtility.bean2Map(appInfo);

            // Here rows are filtered by application id and serial number rather than by
            // subscription.
            sCheckResultDtl.setAppId(appId);
            sCheckResultDtl.setSerialNo(MapUtils.getString(extParams, "serialNo"));

            List<SCheckResultDtl> sCheckResultDtls = sCheckResultDtlDao.queryList(sCheckResultDtl);

            File currentFile = getDocDirPathAndMkdirs(template, baseDir, connection);
            String today = CurrentDateUtil.getTodayDate();
            Map<String, Object> nameParamMap = new HashMap<>();
            nameParamMap.put("today", today);
            nameParamMap.putAll(subsInfoMap);
            // App properties are added last and win over same-named subscription properties or
            // "today".
            nameParamMap.putAll(appInfoMap);
            String fileName = template.getDocName();
            if (StringUtils.isNotBlank(template.getDocNameTemplate())) {
                fileName = renderDocName(template.getDocNameTemplate(), nameParamMap);
            }

            DocTemplateRepoPullQueueExecutor.syncRun();

            String excelTemplatePath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();


            File templateFile = new File(excelTemplatePath, template.getDocFile());

            File targetFile = new File(currentFile, fileName);

            ExcelWriter excelWriter = EasyExcel.write(targetFile).withTemplate(templateFile).build();

            WriteSheet fieldSheet = EasyExcel.writerSheet(0, "sheet1").build();
            excelWriter.fill(sCheckResultDtls, fieldSheet);
            excelWriter.finish();

            // The single file is returned directly rather than in a list.
            return targetFile;
        } catch (Exception e) {
            logger.error("应用校验明细导出异常", e);

            throw new RuntimeException(e);
        }
    }
}
