package com.lorrevo.allinflow.executor.application.executor.core.plugin.scan;

import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCheckstyleRptDTO;
import com.lorrevo.allinflow.quality.console.types.PluginReportStat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * CheckStyle报告解析器
 */
public class CheckstyleReportParser {

    public static PluginCheckstyleRptDTO parse(String reportId, String appId, File rootDir, File reportFile, ILogger logger) {
        PluginCheckstyleRptDTO reportInfo = null;
        try {
            reportInfo = new PluginCheckstyleRptDTO();
            if (reportFile.exists()) {
                Document doc = Jsoup.parse(reportFile.getAbsoluteFile(), "UTF-8", "");
                // Only the first element with class "b" is used, and its td cells are read in
                // order. If no such element exists, get(0) throws and the outer catch marks the
                // report FAIL.
                Elements elements = doc.getElementsByClass("b").get(0).getElementsByTag("td");
                for (int i = 0; i < elements.size(); i++) {
                    logger.info("checkstyle统计执行结果:" + elements.get(i).text());
                    // The cell index picks the field. Cells "12","0","3","1" give 12 files, 0
                    // infos, 3 warnings and 1 error. Cells past the fourth are only logged, and a
                    // non-numeric cell makes Integer.valueOf throw into the outer catch.
                    if (i == 0) {
                        reportInfo.setChkFiles(Integer.valueOf(elements.get(i).text()));
                    } else if (i == 1) {
                        reportInfo.setChkInf(Integer.valueOf(elements.get(i).text()));
                    } else if (i == 2) {
                        reportInfo.setChkWrns(Integer.valueOf(elements.get(i).text()));
                    } else if (i == 3) {
                        reportInfo.setChkErrors(Integer.valueOf(elements.get(i).text()));
                    }
                }
                // DONE is set before zipping so that a later zip failure can overwrite it with
                // FAIL.
                reportInfo.setReqSts(PluginReportStat.DONE.getCode());
                // 压缩Checkstyle报告目录
                String directoryPath = reportFile.getParentFile().getAbsolutePath();
                try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                    try (ZipOutputStream zos = new ZipOutputStream(baos)) {
                        Path directory = Paths.get(directoryPath);
                        // Effectively final copy of reportInfo, needed because the lambda below
                        // cannot capture a variable that is reassigned.
                        PluginCheckstyleRptDTO finalReportInfo = reportInfo;
                        // Adds every regular file under the report's parent directory to the zip.
                        // Directories themselves get no entry.
                        Files.walk(directory)
                                .filter(path -> Files.isRegularFile(path))
                                .forEach(file -> {
                                    try {
                                        // Entry names are relative to the walked directory, so
                                        // /out/site/css/a.css becomes css/a.css and the archive
                                        // holds no absolute prefix.
                                        String entryName = directory.relativize(file).toString();
                                        zos.putNextEntry(new ZipEntry(entryName));
                                        Files.copy(file, zos);
                                        zos.closeEntry();
                                    } catch (IOException ioe) {
                                        logger.error("解析报告数据发生异常:" + finalReportInfo.getReportId(), ioe);
                                        finalReportInfo.setErrInf("解析报告数据发生异常:" + ioe.getMessage());
                                        finalReportInfo.setReqSts(PluginReportStat.FAIL.getCode());
                                    }
                                });
                        // finish writes the zip's trailing directory into baos before its bytes
                        // are taken. Without it the encoded data would not form a complete
                        // archive.
                        zos.finish();
                        byte[] zipData = baos.toByteArray();
                        String base64String = Base64.getEncoder().encodeToString(zipData);
                        reportInfo.setRptData(base64String);
                    }
                } catch (Exception e) {
                    logger.error("解析报告数据发生异常:" + reportInfo.getReportId(), e);
                    reportInfo.setErrInf("解析报告数据发生异常:" + e.getMessage());
                    reportInfo.setReqSts(PluginReportStat.FAIL.getCode());
                }
            } else {
                reportInfo.setReqSts(PluginReportStat.FAIL.getCode());
                logger.error("reportId:" + reportInfo.getReportId() + " html报告不存在");
                reportInfo.setErrInf("html报告不存在");
            }
        } catch (Exception e) {
            logger.error("解析报告发生异常:" + reportInfo.getReportId(), e);
            reportInfo.setErrInf("解析报告发生异常:" + e.getMessage());
            reportInfo.setReqSts(PluginReportStat.FAIL.getCode());
        }
        return reportInfo;
    }
}
