/*
 * Lists and downloads files on a remote host reached over SSH, whose address and credentials come
 * from tool records looked up by cbaCode and envId through PaasSubsToolService. Both the listing
 * and the download endpoint take the first matching record, connect, work under the configured
 * root path, and close the client in a finally block. The summary endpoint calls the listing
 * method directly with a fixed environment and reports only how many entries came back. Requests
 * share no state beyond the injected service and the root path.
 */
package com.lorrevo.allinflow.ops.console.web.controller.api;

import com.lorrevo.allinflow.admin.console.facade.PaasSubsToolService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsToolDTO;
import com.lorrevo.framework.beans.core.util.ResourceCloseUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasCbaFtpController extends AbstractController {

    @Autowired
    private PaasSubsToolService paasSubsToolService;

    /**
     * Root directory on the remote host under which every listing and download path is built;
     * /tdpaas/ftp/ is used when the property is not set.
     */
    @Value("${tdp.ftp.path:/tdpaas/ftp/}")
    private String ftpRootPath;

    /**
     * 查询FTP列表
     */
    @RequestMapping(value = "/api/paas/ftp/dirs", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<List<Map<String, Object>>> getFtpDirs(@RequestParam(value = "cbaCode", required = true) String cbaCode,
                                                       @RequestParam(value = "subsId", required = false) String subsId,
                                                       @RequestParam(value = "envId", required = false) String envId) {
        // A subsId with a '..' segment is turned away before any lookup or connection, with an
        // empty list rather than an error; e.g. "a/../b" yields [].
        if (StringUtils.isNotBlank(subsId) && containsParentSegment(subsId)) {
            return getResponseData(Collections.emptyList());
        }
        PaasSubsToolDTO ftpToolInfo = new PaasSubsToolDTO();
        ftpToolInfo.setCbaCode(cbaCode);
        ftpToolInfo.setEnvId(envId);
        List<PaasSubsToolDTO> ftpInfos =  paasSubsToolService.queryListByPage(ftpToolInfo);
        // Only the first matching record is used further on; with no match the endpoint answers an
        // empty list instead of failing.
        if(CollectionUtils.isEmpty(ftpInfos)){
            return getResponseData(Collections.emptyList());
        }
        ftpToolInfo = ftpInfos.get(0);
        logger.info("FTP服务器信息信息：{}", ftpToolInfo.getToolUrl());
        // 查询根目录文件夹名称
        String rootPath = this.ftpRootPath;
        logger.info("ftp根目录:{}", rootPath);
        // 登陆连接ftp
        RemoteSSHClient sshClient = new RemoteSSHClient(ftpToolInfo.getToolUrl(), ftpToolInfo.getToolUserId(), ftpToolInfo.getToolPwd());
        try {
        boolean loginFlag = sshClient.connect();
        // A failed login is logged and answered with an empty list, so the caller sees the same
        // result as for an empty directory.
        if (!loginFlag) {
            logger.error("登陆服务器失败");
            return getResponseData(Collections.emptyList());
        }
        // 查询FTP目录下的文件列表
        String targetPath = this.ftpRootPath;
        // subsId is appended as one subdirectory, with a slash added only when the root lacks one:
        // root /tdpaas/ftp/ with subsId s1 gives /tdpaas/ftp/s1.
        if(StringUtils.isNotBlank(subsId)) {
            targetPath += (targetPath.endsWith("/") ? "" : "/") + subsId;
        }
        // The list of maps produced by fetchFiles is wrapped and returned without further
        // filtering.
        List<Map<String, Object>> fileList = sshClient.fetchFiles(targetPath, false);
        return  getResponseData(fileList);
        } finally {
            sshClient.close();
        }
    }

    /**
     * Splits on both '/' and '\' and returns true when any segment, once trimmed, is exactly '..';
     * a name such as '...' or '..a' counts as ordinary.
     */
    private static boolean containsParentSegment(String relativePath) {
        for (String segment : relativePath.split("[/\\\\]")) {
            if ("..".equals(segment.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载
     */
    @RequestMapping(value = "/api/paas/ftp/download", method = RequestMethod.GET)
    public @ResponseBody
    void ftpDownLoad(@RequestParam(value = "cbaCode", required = true) String cbaCode,
            @RequestParam(value = "envId", required = false) String envId,
                     @RequestParam(value = "path", required = true) String path,
                     @RequestParam(value = "text", required = true) String text,
                     HttpServletResponse response) {
        BufferedOutputStream bos = null;
        try {
            PaasSubsToolDTO ftpToolInfo = new PaasSubsToolDTO();
            ftpToolInfo.setCbaCode(cbaCode);
            ftpToolInfo.setEnvId(envId);
            List<PaasSubsToolDTO> ftpInfos =  paasSubsToolService.queryListByPage(ftpToolInfo);
            // A missing record is raised as an exception, which the outer catch logs and wraps as
            // a download error.
            if(CollectionUtils.isEmpty(ftpInfos)){
                throw new RuntimeException("文件不存在");
            }
            ftpToolInfo = ftpInfos.get(0);
            RemoteSSHClient sshClient = new RemoteSSHClient(ftpToolInfo.getToolUrl(), ftpToolInfo.getToolUserId(), ftpToolInfo.getToolPwd());
            // The inner try closes the SSH client whether streaming succeeds or throws, before the
            // outer catch runs.
            try {
            boolean loginFlag = sshClient.connect();
            if (!loginFlag) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }
            // 校验字符
            path = StringUtils.replace(path,"../","");
            // 循环去除上级目录引用，防止拼接后越出根目录
            String relativePath = path + "/" + text;
            // Removes '../' repeatedly, because one pass can leave a new occurrence: '..././x'
            // becomes '../x' after the first pass and 'x' after the second.
            while (relativePath.contains("../")) {
                relativePath = StringUtils.replace(relativePath, "../", "");
            }
            // Root, relative path and file name are joined with slashes; doubled slashes from the
            // joins are collapsed when the download is started.
            String targetPath =  this.ftpRootPath + "/" + relativePath;
            // 下载文件名称
            String fileName = text;
            String srcFileName = fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
            // 后缀名称
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
            // The content type is application/ plus the text after the last dot; with no dot
            // lastIndexOf returns -1, so the whole name is used, e.g. README gives
            // application/README.
            response.setContentType("application/" + suffix + ";charset=utf-8");
            // The name's bytes in the platform default charset are reinterpreted as ISO-8859-1, so
            // the header carries them byte for byte.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String(fileName.getBytes(), "iso-8859-1"));
            ServletOutputStream out = response.getOutputStream();
            // Two replace passes collapse runs of up to four slashes to one: root /tdpaas/ftp/
            // plus '/' plus 'a/b' gives /tdpaas/ftp//a/b, which is sent as /tdpaas/ftp/a/b. The
            // file is streamed straight into the servlet response.
            sshClient.download(targetPath.replace("//", "/").replace("//", "/"), out);
            // Flushing pushes any buffered bytes to the client before the SSH client is closed.
            out.flush();
            } finally {
                sshClient.close();
            }
        } catch (Exception e) {
            // Every failure, including a missing record and a failed login, ends here and reaches
            // the caller as a RuntimeException carrying the cause.
            logger.error("下载异常", e);
            throw new RuntimeException("下载异常", e);
        } finally {
            ResourceCloseUtil.closeOutputStream(bos);
        }
    }

    /**
     * 查询PaasFtp汇总信息
     * @param params
     * @return
     */
    @RequestMapping(value = "/api/summary/paas/tool/ftp", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<Map<String, Object>>> querySummaryPaasFtp(@RequestBody Map<String, Object> params) {
        String subsId = MapUtils.getString(params, "subsId");
        String cbaCode = MapUtils.getString(params, "cbaCode");
        // The environment is fixed to peds; the request body is read only for subsId and cbaCode.
        String envId = "peds";
        int num =0;
        try {
            // Calling the listing method runs its '..' check, record lookup and SSH connection;
            // any exception leaves num at 0, as do a failed login and no matching record, since
            // those return an empty list.
            ResponseData<List<Map<String, Object>>> treeData = getFtpDirs(cbaCode, subsId, envId);
            num = treeData.getRows().size();
        } catch (Exception e) {
            // 查询失败时数量按0返回
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // The response is a one-item list labelled 目录 under both cName and name, with the entry
        // count under num.
        Map<String, Object> item = new HashMap<>();
        item.put("cName", "目录");
        item.put("name", "目录");
        item.put("num", num);
        list.add(item);
        return getResponseData(list);
    }


}
