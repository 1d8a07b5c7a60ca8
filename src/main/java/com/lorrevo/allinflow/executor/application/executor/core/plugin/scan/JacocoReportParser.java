/*
 * Turns a JaCoCo HTML coverage report into a PluginCoverageRptDTO, adds test counts from a Maven
 * Surefire HTML report when one exists, then zips the coverage report's directory and attaches it
 * as Base64. parse runs the three stages in order on one DTO, and each stage records its own
 * failures in errInf and reqSts. parseRate turns percentage cell text into a four-decimal
 * fraction. When the coverage file exists, reqSts is set to DONE after the coverage table, and a
 * FAIL recorded by the Surefire or zip stage then stays along with its errInf text.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.scan;

import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCoverageRptDTO;
import com.lorrevo.allinflow.quality.console.types.PluginReportStat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Holds no state; both methods are static and every call builds a new DTO.
 */
public class JacocoReportParser {

    /**
     * Always returns a non-null DTO, because it is created before anything that can throw. A
     * missing coverage file gives FAIL. An unexpected table shape or number format in the coverage
     * table ends in the outer catch with FAIL and the exception message.
     */
    public static PluginCoverageRptDTO parse(String reportId, String appId, File rootDir, File reportFile, ILogger logger) {
        PluginCoverageRptDTO reportInfo = null;
        try {
            reportInfo = new PluginCoverageRptDTO();
            if (reportFile.exists()) {
                Document doc = Jsoup.parse(reportFile.getAbsoluteFile(), "UTF-8", "");
                // 手动统计行方式
                Elements list = doc.getElementById("coveragetable").getElementsByTag("tfoot").first().getElementsByTag("td");
                // Reads the footer cells by position: cells 2 and 4 hold percentages, and the
                // pairs (5,6), (7,8), (9,10) and (11,12) hold a missed count followed by a total.
                for (int i = 0 ; i < list.size(); i++ ){
                    // Each footer cell's text goes to standard output, not to the plugin logger.
                    System.out.println(list.get(i).text());
                    if(i == 2){
                        reportInfo.setInstCov(parseRate(list.get(i).text()));
                    }
                    if(i == 4){
                        reportInfo.setBranchCov(parseRate(list.get(i).text()));
                    }
                    if(i == 5){
                        BigDecimal cxtyNumerator = new BigDecimal(list.get(i).text().replace(",", ""));
                        BigDecimal cxtyDenominator = new BigDecimal(list.get(i+1).text().replace(",", ""));
                        // Coverage is (total - missed) / total, rounded HALF_UP to 4 places, with
                        // thousands commas stripped first: missed "30" and total "1,200" give
                        // 1170/1200 = 0.9750. A total of 0 throws ArithmeticException, which
                        // reaches the outer catch.
                        BigDecimal cxtyCoverage = cxtyDenominator.subtract(cxtyNumerator).divide(cxtyDenominator, 4, RoundingMode.HALF_UP);
                        reportInfo.setCxtyCov(cxtyCoverage);
                    }
                    if(i == 7){
                        BigDecimal lineNumerator = new BigDecimal(list.get(i).text().replace(",", ""));
                        BigDecimal lineDenominator = new BigDecimal(list.get(i+1).text().replace(",", ""));
                        BigDecimal lineCoverage = lineDenominator.subtract(lineNumerator).divide(lineDenominator, 4, RoundingMode.HALF_UP);
                        reportInfo.setLineCov(lineCoverage);
                    }
                    if(i == 9){
                        BigDecimal mtdNumerator = new BigDecimal(list.get(i).text().replace(",", ""));
                        BigDecimal mtdDenominator = new BigDecimal(list.get(i+1).text().replace(",", ""));
                        BigDecimal mtdCoverage = mtdDenominator.subtract(mtdNumerator).divide(mtdDenominator, 4, RoundingMode.HALF_UP);
                        reportInfo.setMtdCov(mtdCoverage);
                    }
                    if(i == 11){
                        BigDecimal clsNumerator = new BigDecimal(list.get(i).text().replace(",", ""));
                        BigDecimal clsDenominator = new BigDecimal(list.get(i+1).text().replace(",", ""));
                        BigDecimal clsCoverage = clsDenominator.subtract(clsNumerator).divide(clsDenominator, 4, RoundingMode.HALF_UP);
                        reportInfo.setClsCov(clsCoverage);
                    }
                }
                reportInfo.setReqSts(PluginReportStat.DONE.getCode());
                // The Surefire report is looked up under the project root, not next to the
                // coverage file.
                File surefireReport = new File(rootDir, "target/site/surefire-report.html");
                try {
                    if (surefireReport.exists()) {
                        Document surefireDoc = Jsoup.parse(surefireReport.getAbsoluteFile(), "UTF-8", "");
                        // Only the first element with class "b" is read. Its cells 0 to 3 are
                        // total, errors, failures and skipped. Cell 4 is the success rate; later
                        // cells are not read. Non-numeric text makes
                        // Integer.valueOf throw, and the catch below records FAIL.
                        Elements surefireCells = surefireDoc.getElementsByClass("b").get(0).getElementsByTag("td");
                        for (int i = 0; i < surefireCells.size(); i++) {
                            if (i == 0) {
                                logger.info("单元测试 用例总数统计执行结果:" + surefireCells.get(i).text());
                                reportInfo.setTestCaseTotal(Integer.valueOf(surefireCells.get(i).text()));
                            } else if (i == 1) {
                                logger.info("单元测试 失败数统计执行结果:" + surefireCells.get(i).text());
                                reportInfo.setTestCaseErrors(Integer.valueOf(surefireCells.get(i).text()));
                            } else if (i == 2) {
                                logger.info("单元测试 统计执行结果:" + surefireCells.get(i).text());
                                reportInfo.setTestCaseFailures(Integer.valueOf(surefireCells.get(i).text()));
                            } else if (i == 3) {
                                logger.info("单元测试 忽略数统计执行结果:" + surefireCells.get(i).text());
                                reportInfo.setTestCaseSkipped(Integer.valueOf(surefireCells.get(i).text()));
                            } else if (i == 4) {
                                logger.info("单元测试 成功率统计执行结果:" + surefireCells.get(i).text());
                                reportInfo.setTestCaseSucRate(parseRate(surefireCells.get(i).text()));
                            }
                        }
                        reportInfo.setReqSts(PluginReportStat.DONE.getCode());
                    } else {
                        // A missing Surefire report is not an error for status: reqSts stays DONE
                        // and errInf explains that no test cases exist.
                        reportInfo.setReqSts(PluginReportStat.DONE.getCode());
                        logger.error("reportId:" + reportInfo.getReportId() + " 测试用例执行情况统计报告不存在 " + surefireReport);
                        reportInfo.setErrInf("项目没有单元测试case");
                    }
                } catch (Exception e) {
                    logger.error("解析报告发生异常: " + reportInfo.getReportId(), e);
                    reportInfo.setErrInf("解析报告发生异常:" + e.getMessage());
                    reportInfo.setReqSts(PluginReportStat.FAIL.getCode());
                }

                // Everything under the coverage file's parent directory is zipped recursively.
                // Entry names are relative to that directory: dir/index.html becomes "index.html"
                // and dir/pkg/A.html becomes "pkg/A.html".
                String directoryPath = reportFile.getParentFile().getAbsolutePath();
                try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
                     ZipOutputStream zos = new ZipOutputStream(baos)) {

                    Path directory = Paths.get(directoryPath);
                    // The lambda needs an effectively final reference; it points to the same DTO,
                    // so errors written through it land on the returned object.
                    PluginCoverageRptDTO finalReportInfo = reportInfo;

                    Files.walk(directory)
                            .filter(Files::isRegularFile)
                            .forEach(file -> {
                                // A read error on one file is caught here, so the walk goes on
                                // with the remaining files. That file's entry may be left partial.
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

                    // finish writes the zip's central directory now. The bytes are read before
                    // try-with-resources closes the stream, so without this call the archive would
                    // be incomplete.
                    zos.finish();

                    byte[] zipData = baos.toByteArray();
                    // The whole archive is held in memory, and its Base64 form is about four
                    // thirds its size.
                    String base64String = Base64.getEncoder().encodeToString(zipData);
                    reportInfo.setRptData(base64String);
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
            // This catch also covers a report without a "coveragetable" element or without a
            // tfoot, which fail with a null or missing-element exception.
            logger.error("解析报告发生异常:" + reportInfo.getReportId(), e);
            reportInfo.setErrInf("解析报告发生异常:" + e.getMessage());
            reportInfo.setReqSts(PluginReportStat.FAIL.getCode());
        }
        return reportInfo;
    }

    /**
     * Strips every "%" and divides by 100 to 4 places, HALF_UP: "85%" gives 0.8500 and "7.5%"
     * gives 0.0750. Unparsable text such as "n/a", or null input, makes the constructor throw, and
     * the method returns null instead of failing the report.
     */
    private static BigDecimal parseRate(String rate) {
        try {
            String numStr = StringUtils.replace(rate, "%", "");
            BigDecimal num = new BigDecimal(numStr);
            BigDecimal rateNum = num.divide(new BigDecimal(100), 4, RoundingMode.HALF_UP);
            return rateNum;
        } catch (Exception e) {
            return null;
        }
    }

}
