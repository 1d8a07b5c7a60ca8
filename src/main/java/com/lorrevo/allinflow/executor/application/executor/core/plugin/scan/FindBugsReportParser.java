/*
 * Builds a FindBugs summary for a multi-module checkout by visiting each direct subdirectory of
 * rootDir and reading its target/site/findbugs.html. From each page it takes the td cells of the
 * first element with class b and reads the first four as checked classes, bugs, errors and missing
 * classes. Each count is stored on a per-module record and added to the running totals. The parsed
 * page and its css and images files are zipped in memory and stored Base64-encoded on the module
 * record. A failure in one module marks the whole report FAIL with the latest message, but the
 * scan goes on to the next module.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.scan;

import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsModuleDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsRptDTO;
import com.lorrevo.allinflow.quality.console.types.PluginReportStat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Stateless helper whose single static method needs no instance.
 */
public class FindBugsReportParser {

    /**
     * Totals start at zero and stay zero when no module has a findbugs.html, so a checkout with no
     * reports still yields a DONE report with an empty module list.
     */
    public static PluginFindbugsRptDTO parse(String reportId, String appId, File rootDir, ILogger logger) {
        PluginFindbugsRptDTO reportInfo = null;

        try {
            // A missing root gives a FAIL report with no counts and no module list set.
            if (!rootDir.exists()) {
                reportInfo = new PluginFindbugsRptDTO();
                reportInfo.setErrInf("未找到Findbugs报告");
                reportInfo.setReqSts( PluginReportStat.FAIL.getCode());
                return reportInfo;
            }

            reportInfo = new PluginFindbugsRptDTO();
            reportInfo.setChkCls(0);
            reportInfo.setChkBugs(0);
            reportInfo.setChkErrors(0);
            reportInfo.setChkMissCls(0);
            reportInfo.setReqSts( PluginReportStat.DONE.getCode());
            reportInfo.setModuleList(new ArrayList<>());

            // 读取每个模块下的报告html
            File[] moduleFiles = rootDir.listFiles();
            // listFiles returns null when rootDir is not a directory or cannot be read; that case
            // and an empty directory both leave the zeroed DONE report.
            if (moduleFiles != null && moduleFiles.length > 0) {
                for (File moduleFile : moduleFiles) {
                    // Plain files at the root are skipped, and a directory with no findbugs.html
                    // is passed over silently without changing the status.
                    if (moduleFile.isFile()) continue;

                    File targetSiteDir = new File(moduleFile, "target/site");
                    File findBugsHtmlFile = new File(targetSiteDir, "findbugs.html");
                    if (findBugsHtmlFile.exists()) {
                        PluginFindbugsModuleDTO reportModule = new PluginFindbugsModuleDTO();
                        reportModule.setReportId(reportId);
                        reportModule.setMdlName(moduleFile.getName());
                        reportModule.setNowFileRte("findbugs.html");

                        try {
                        Document doc = Jsoup.parse(findBugsHtmlFile.getAbsoluteFile(), "UTF-8", "");

                        // get(0) throws when the page has no element with class b, which lands in
                        // the catch below; cells after the fourth are ignored.
                        Elements elements = doc.getElementsByClass("b").get(0).getElementsByTag("td");
                        for (int i = 0; i < elements.size(); i++) {
                            if (i == 0) {
                                logger.info(reportModule.getMdlName() + " findbugs 检测类数量统计执行结果: " + elements.get(i).text());
                                // Each count joins the totals as soon as it is read, so if cell 0
                                // reads 12 and cell 1 is not a number, the totals keep those 12
                                // classes while the module itself is dropped.
                                reportModule.setChkCls(Integer.valueOf(elements.get(i).text()));
                                reportInfo.setChkCls(reportInfo.getChkCls() + reportModule.getChkCls());
                            } else if (i == 1) {
                                logger.info(reportModule.getMdlName() + " findbugs bugs数统计执行结果: " + elements.get(i).text());
                                reportModule.setChkBugs(Integer.valueOf(elements.get(i).text()));
                                reportInfo.setChkBugs(reportInfo.getChkBugs() + reportModule.getChkBugs());
                            } else if (i == 2) {
                                logger.info(reportModule.getMdlName() + " findbugs 错误数统计执行结果: " + elements.get(i).text());
                                reportModule.setChkErrors(Integer.valueOf(elements.get(i).text()));
                                reportInfo.setChkErrors(reportInfo.getChkErrors() + reportModule.getChkErrors());
                            } else if (i == 3) {
                                logger.info(reportModule.getMdlName() + " findbugs 检测忽略数统计执行结果: " + elements.get(i).text());
                                reportModule.setChkMissCls(Integer.valueOf(elements.get(i).text()));
                                reportInfo.setChkMissCls(reportInfo.getChkMissCls() + reportModule.getChkMissCls());
                            }
                        }
                        } catch (Exception e) {
                            // The module is left out of the list and the next directory is tried;
                            // later successful modules do not reset the FAIL status.
                            logger.error("解析报告数据发生异常:" + reportInfo.getReportId(), e);
                            reportInfo.setErrInf("解析报告数据发生异常:" + e.getMessage());
                            reportInfo.setReqSts(PluginReportStat.FAIL.getCode());
                            continue;
                        }

                        // Zip entry names are relative to target/site, so target/site/css/x.css is
                        // stored as css/x.css.
                        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
                             ZipOutputStream zos = new ZipOutputStream(baos)) {
                            // Effectively final copy so that the lambda below can refer to the
                            // report.
                            PluginFindbugsRptDTO finalReportInfo = reportInfo;
                            Path directory = targetSiteDir.toPath();
                            Files.walk(directory)
                                    .filter(Files::isRegularFile)
                                    .filter(p -> {
                                        if (StringUtils.equals(p.toFile().getName(), "findbugs.html")) return true;
                                        // css and images are matched against the full absolute
                                        // path, so a match anywhere in it, parent directories
                                        // included, admits the file.
                                        return StringUtils.contains(p.toFile().getAbsolutePath(), "css") ||
                                                StringUtils.contains(p.toFile().getAbsolutePath(), "images");
                                    })
                                    .forEach(file -> {
                                        try {
                                            String entryName = directory.relativize(file).toString();
                                            zos.putNextEntry(new ZipEntry(entryName));
                                            Files.copy(file, zos);
                                            zos.closeEntry();
                                        } catch (IOException e) {
                                            logger.error("解析报告数据发生异常:" + finalReportInfo.getReportId(), e);
                                            finalReportInfo.setErrInf("解析报告数据发生异常:" + e.getMessage());
                                            finalReportInfo.setReqSts(PluginReportStat.FAIL.getCode());
                                        }
                                    });
                            // finish writes the archive's central directory into the buffer before
                            // its bytes are read; without it the buffer would not hold a complete
                            // zip.
                            zos.finish();

                            byte[] zipData = baos.toByteArray();
                            String base64String = Base64.getEncoder().encodeToString(zipData);
                            reportModule.setRptData(base64String);

                            // A module is listed only after its zip is built, so an exception
                            // while zipping leaves it out of the list.
                            reportInfo.getModuleList().add(reportModule);
                        } catch (Exception e) {
                            logger.error("解析报告数据发生异常:" + reportInfo.getReportId(), e);
                            reportInfo.setErrInf("解析报告数据发生异常:" + e.getMessage());
                            reportInfo.setReqSts(PluginReportStat.FAIL.getCode());
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error("解析报告发生异常:" + reportInfo.getReportId(), e);
            reportInfo.setErrInf("解析报告发生异常:" + e.getMessage());
            reportInfo.setReqSts(PluginReportStat.FAIL.getCode());
        }

        return reportInfo;
    }
}
