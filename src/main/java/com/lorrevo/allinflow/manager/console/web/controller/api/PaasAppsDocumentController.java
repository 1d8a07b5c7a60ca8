/*
 * Exposes REST endpoints for document records. The list, fetch, create, update and delete
 * endpoints pass their input to the service supplied by BaseController and wrap the result with
 * getResponseData. downloadDoc looks up a record, builds a file path from DOCS_PATH, subsCode,
 * appCode and documentName, and streams that file to the client as an attachment. The /client
 * deleteByCond endpoint returns the service's count as a bare Integer.
 */
package com.lorrevo.allinflow.manager.console.web.controller.api;

import com.lorrevo.allinflow.manager.console.facade.PaasAppsDocumentService;
import com.lorrevo.allinflow.manager.console.facade.dto.PaasAppsDocumentDTO;
import com.lorrevo.framework.beans.core.util.ResourceCloseUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasAppsDocumentController  extends BaseController<PaasAppsDocumentDTO, PaasAppsDocumentService> {

    /**
     * Root folder for downloadable files, read from the tdp.docs.path property. downloadDoc
     * resolves every file under it.
     */
    @Value("${tdp.docs.path}")
    private String DOCS_PATH;

    /**
     *
     * 方法名: queryPaasAppsDocumentAll
     * 方法描述: 文档中心主页查询系统下所有文档
     */
    @RequestMapping(value = "/api/paas/apps/documents", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsDocumentDTO>> queryPaasAppsDocumentAll(PaasAppsDocumentDTO vo) {
        // vo has no @RequestBody, so Spring fills it from request parameters rather than from a
        // JSON body.
        List<PaasAppsDocumentDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 方法名: queryByPk
     * 方法描述: 根据documentId查询系统及文档信息
     */
    @RequestMapping(value = "/api/paas/apps/document/{documentId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsDocumentDTO> queryByPk(@PathVariable("documentId")String documentId) {
        // Only documentId is set, so the service looks the record up by that key alone.
        PaasAppsDocumentDTO inVo = new PaasAppsDocumentDTO();
        inVo.setDocumentId(documentId);
        PaasAppsDocumentDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 方法名: deleteByPk
     * 方法描述: 根据documentId作为主键删除文档信息
     */
    @RequestMapping(value = "/api/paas/apps/document", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsDocumentDTO inPaasAppsDocumentVo) {
        int outputVo = getService().deleteByPk(inPaasAppsDocumentVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 方法名: updateByPk
     * 方法描述: 根据documentId作为主键更新文档信息
     */
    @RequestMapping(value = "/api/paas/apps/document", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsDocumentDTO inPaasAppsDocumentVo) {
        int outputVo = getService().updateByPk(inPaasAppsDocumentVo);
        return getResponseData(outputVo);
    }
    
    /**
    *
    * 方法名: insertPaasAppsDocument
    * 方法描述: paas/app_document
    */
   @RequestMapping(value = "/api/paas/apps/document", method = RequestMethod.POST)
   @ResponseBody
   public ResponseData<Integer> insertPaasAppsDocument(@RequestBody PaasAppsDocumentDTO inPaasAppsDocumentVo) {
	   int outputVo = getService().insert(inPaasAppsDocumentVo);
       return getResponseData(outputVo);
   }

   /**
   *
   * 方法名: downloadDoc
   * 方法描述: 根据documentId作为主键下载文档信息-"${DOCS_PATH}/${subsCode}/${appCode}/${documentName}"
   */
   @RequestMapping(value = "/api/paas/apps/document/download/{documentId}", method = RequestMethod.GET)
   public void downloadDoc(@PathVariable("documentId")String documentId, HttpServletResponse response) throws IOException {
       PaasAppsDocumentDTO inVo = new PaasAppsDocumentDTO();
       inVo.setDocumentId(documentId);
       // A null result makes doc.getDocumentName() below throw, and that exception ends in the 404
       // branch of the catch.
       PaasAppsDocumentDTO doc = getService().queryByPk(inVo);
       BufferedInputStream bis = null;
       BufferedOutputStream bos = null;
       try {
           String finalFileName = doc.getDocumentName();
           // Made canonical so the prefix test below compares resolved paths with no "." or ".."
           // segments left.
           File baseDir = new File(DOCS_PATH + File.separator).getCanonicalFile();
           // Canonicalising resolves ".." in any of the three stored parts. For example, a
           // documentName of "../../x.doc" resolves to a path above the subsCode/appCode folder.
           File file = new File(DOCS_PATH + File.separator + doc.getSubsCode() + File.separator + doc.getAppCode() + File.separator + finalFileName).getCanonicalFile();
           // Path.startsWith compares whole name elements, so "/docs2/a" is not inside "/docs".
           // Any path that falls outside the base folder is rejected and ends in the 404 branch.
           if (!file.toPath().startsWith(baseDir.toPath())) {
               throw new IOException("Document path is outside the documents directory: " + documentId);
           }
           response.setContentType("application/msword;charset=utf-8");
           // The name's bytes in the platform default charset are reread as ISO-8859-1. Each byte
           // maps to one header character, so the header carries the original bytes unchanged.
           response.setHeader("Content-Disposition","attachment;filename=" + new String(finalFileName.getBytes(), "iso-8859-1"));
           ServletOutputStream out = response.getOutputStream();
           bis = new BufferedInputStream(new FileInputStream(file));
           bos = new BufferedOutputStream(out);
           // The file is copied in 2048-byte chunks. Only bytesRead bytes of each read are
           // written, because the last chunk is usually shorter.
           byte[] buff = new byte[2048];
           int bytesRead;
           while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
               bos.write(buff, 0, bytesRead);
           }
       } catch (Exception e) {
           logger.error("文档中心文档下载失败：", e);
           // Once any bytes have been flushed, the status and headers are already sent, so
           // sendError is only attempted before that point.
           if (!response.isCommitted()) {
               response.sendError(HttpServletResponse.SC_NOT_FOUND);
           }
       } finally {
           // The streams are closed in finally whether the copy succeeded or failed. Closing bos
           // also flushes any buffered bytes still left to the client.
           ResourceCloseUtil.closeInputStream(bis);
           ResourceCloseUtil.closeOutputStream(bos);
       }
   }

   /**
    * Unlike the /api endpoints, this one returns the raw count rather than a ResponseData wrapper.
    */
   @RequestMapping(value = "/client/PaasAppsDocumentService/deleteByCond", method = RequestMethod.POST)
   @ResponseBody
   public Integer deleteByCond(@RequestBody PaasAppsDocumentDTO param) {
     return getService().deleteByCond(param);
   }
}
