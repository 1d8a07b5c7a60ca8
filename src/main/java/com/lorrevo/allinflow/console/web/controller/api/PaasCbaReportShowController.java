package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.quality.console.facade.PluginCheckstyleRptService;
import com.lorrevo.allinflow.quality.console.facade.PluginCoverageRptService;
import com.lorrevo.allinflow.quality.console.facade.PluginFindbugsModuleService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCheckstyleRptDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCoverageRptDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsModuleDTO;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/")
public class PaasCbaReportShowController extends AbstractController {

    @Autowired
    private PluginCheckstyleRptService pluginCheckstyleRptService;
    @Autowired
    private PluginFindbugsModuleService pluginFindbugsModuleService;
    @Autowired
    private PluginCoverageRptService pluginCoverageRptService;

    /**
     * Put in front of the redirect URL so the browser's next request reaches this application's
     * own /code/report mapping.
     */
    @Value("${server.servlet.contextPath}")
    private String contextPath;

    @RequestMapping(value = "/code/report/{reportId}/**", method = RequestMethod.GET)
    public void fetchReportFile(@PathVariable("reportId") String reportId, HttpServletRequest request, HttpServletResponse response) throws IOException {

        File reportRootDir = new File(SdEnvUtil.PROJECT_PATH, reportId);
        // A missing directory, or one that fails isReportDir, gives an empty response with no
        // error status.
        if(reportRootDir.exists() && isReportDir(reportRootDir)){
            String path = request.getServletPath();
            // The part of the servlet path after the report id becomes the relative file path,
            // e.g. /code/report/r1/css/a.css with reportId r1 gives /css/a.css under the report
            // directory.
            File file = new File(reportRootDir, path.substring(path.indexOf(reportId)+reportId.length()));
            // A file whose canonical path is not strictly below the report directory, such as one
            // reached through "..", is not served; the separator suffix also excludes the
            // directory itself.
            if (!file.getCanonicalPath().startsWith(reportRootDir.getCanonicalPath() + File.separator)) {
                return;
            }
            try (FileInputStream input = new FileInputStream(file)) {
                byte[] ctx = IOUtils.readFully(input, input.available());
                IOUtils.write(ctx, response.getOutputStream());
            }
            response.setHeader("Content-Type", Files.probeContentType(file.toPath()));
        }
    }

    @RequestMapping(value = "/api/paas/cba/report/html/view", method = RequestMethod.GET)
    public void fetchReport(@RequestParam(value = "reportId") String reportId, @RequestParam(value = "cbaCode") String cbaCode,
                            @RequestParam(value = "appId") String appId, HttpServletResponse response) throws IOException {

        // cbaCode picks one of three report sources; an unknown code, or an id that matches no
        // record, ends the request with no redirect and no body.
        if(StringUtils.equals(cbaCode, "paas-test-checkstyle")){
            PluginCheckstyleRptDTO reportInfo = new PluginCheckstyleRptDTO();
            reportInfo.setReportId(reportId);
            reportInfo = pluginCheckstyleRptService.queryByPk(reportInfo);
            if(reportInfo != null){
                File reportRootDir = new File(SdEnvUtil.PROJECT_PATH, reportId);
                // Extraction finishes before the redirect, so the files exist when the browser
                // follows it.
                unzipRptData(reportId, reportInfo.getRptData(), reportRootDir);
                // nowFileRte is added as the path inside the report directory, which
                // fetchReportFile then resolves.
                response.sendRedirect(String.format("%s/code/report/%s/%s", contextPath, reportId, reportInfo.getNowFileRte()));
            }
        }else if(StringUtils.equals(cbaCode, "paas-test-findbugs")){
            PluginFindbugsModuleDTO moduleReport = new PluginFindbugsModuleDTO();
            // Findbugs module records are keyed by id, while the other two sources use reportId.
            moduleReport.setId(reportId);
            moduleReport = pluginFindbugsModuleService.queryByPk(moduleReport);
            if(moduleReport != null){
                File reportRootDir = new File(SdEnvUtil.PROJECT_PATH, reportId);
                unzipRptData(reportId, moduleReport.getRptData(), reportRootDir);
                response.sendRedirect(String.format("%s/code/report/%s/%s", contextPath, reportId, moduleReport.getNowFileRte()));
            }
        }else if(StringUtils.equals(cbaCode, "paas-test-unit")) {
            PluginCoverageRptDTO covReport = new PluginCoverageRptDTO();
            covReport.setReportId(reportId);
            covReport = pluginCoverageRptService.queryByPk(covReport);
            if(covReport != null){
                File reportRootDir = new File(SdEnvUtil.PROJECT_PATH, reportId);
                unzipRptData(reportId, covReport.getRptData(), reportRootDir);
                response.sendRedirect(String.format("%s/code/report/%s/%s", contextPath, reportId, covReport.getNowFileRte()));
            }
        }
    }


    /**
     * Returns true only when canonicalizing the report directory leaves its parent unchanged, e.g.
     * reportId a/.. fails because its literal parent is PROJECT_PATH/a, while its canonical form
     * is PROJECT_PATH itself, whose parent is different.
     */
    private boolean isReportDir(File reportRootDir) throws IOException {
        File projectDir = reportRootDir.getAbsoluteFile().getParentFile();
        return projectDir != null && projectDir.getCanonicalFile().equals(reportRootDir.getCanonicalFile().getParentFile());
    }

    /**
     * Decodes rptData from Base64 and extracts each zip entry under reportRootDir, overwriting
     * files that already exist; any IOException is logged and rethrown unchecked, and otherwise
     * the method returns true.
     */
    private boolean unzipRptData(String reportId, String rptData, File reportRootDir){

        if(!reportRootDir.exists()){
            reportRootDir.mkdirs();
        }
        // Base64.getDecoder() accepts only the basic alphabet without line breaks and throws
        // IllegalArgumentException on other input, which is not caught here.
        byte[] reportDataBase64 = Base64.getDecoder().decode(rptData);
        ByteArrayInputStream reportInput = new ByteArrayInputStream(reportDataBase64);
        BufferedOutputStream bos = null;
        try(ZipInputStream zis = new ZipInputStream(reportInput)) {
            ZipEntry entry = null;
            while ((entry = zis.getNextEntry()) != null) {
                String path = reportRootDir.getAbsolutePath() + File.separator + entry.getName();
                File unzipFile = new File(path);
                // 跳过解压后位于报告目录之外的条目
                if (!unzipFile.getCanonicalPath().startsWith(reportRootDir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    if (!unzipFile.isDirectory()) {
                        unzipFile.mkdirs();
                    }
                } else {
                    // Parent directories are created as needed because a zip may list a file
                    // before its directory entry, or without one.
                    if (!unzipFile.getParentFile().exists()) {
                        unzipFile.getParentFile().mkdirs();
                    }
                    // Each file gets its own stream, which is closed after the copy; the finally
                    // block only covers a stream left open by an exception.
                    bos = new BufferedOutputStream(new FileOutputStream(path));
                    int read = 0;
                    byte[] buffer = new byte[1024 * 10];
                    while ((read = zis.read(buffer, 0, buffer.length)) != -1) {
                        bos.write(buffer, 0, read);
                    }
                    bos.flush();
                    bos.close();
                    // closeEntry is reached only for file entries; getNextEntry closes the current
                    // entry itself, so directory entries need no call.
                    zis.closeEntry();
                }
            }
        } catch (IOException e) {
            logger.error("解压文件出现异常：" + e.getMessage(), e);
            // Rethrowing as RuntimeException stops fetchReport before its redirect, so the request
            // fails instead.
            throw new RuntimeException(e);
        }finally {
            IOUtils.closeQuietly(bos);
            IOUtils.closeQuietly(reportInput);
        }
        return true;
    }
}
