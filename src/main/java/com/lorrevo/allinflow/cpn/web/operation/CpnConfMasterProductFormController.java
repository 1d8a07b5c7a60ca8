/*
 * Exposes HTTP endpoints for component master records: single-record create, update, lookup and
 * delete, list and history queries, Excel import and template download, version copying, and
 * export. Most handlers stamp the caller's user info onto the body DTO, delegate to the service
 * supplied by BaseController, and wrap the result with getResponseData. The import path builds one
 * shared parameter DTO from the login user and the request parameters, runs the uploaded sheet
 * through CpnConfMasterProductFormExcelListener, and passes the collected rows to the service.
 * beforeUpdate copies a component, with its node and parameter rows, under a fresh id and the next
 * version, using the two injected services.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.alibaba.excel.EasyExcel;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfMasterProductFormService;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfNodeService;
import com.lorrevo.allinflow.cpn.facade.operation.CpnInstParamService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterProductFormDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfNodeDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnInstParamDTO;
import com.lorrevo.allinflow.flow.util.WorkFlowUtil;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.ResourceCloseUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 模板表单配置控制层
 */
@RestController
@RequestMapping("/")
public class CpnConfMasterProductFormController extends BaseController<CpnConfMasterProductFormDTO, CpnConfMasterProductFormService> {

    /**
     * Reads and re-inserts a component's node rows when beforeUpdate creates a new version.
     */
    @Autowired
    private CpnConfNodeService cpnConfNodeService;

    private WorkFlowUtil workFlowUtil;

    /**
     * Reads and re-inserts parameter rows, matched by flow id, during beforeUpdate.
     */
    @Autowired
    private CpnInstParamService cpnInstParamService;
    /**
     * 新增数据
     * @param: CpnConfMasterProductFormDTO
     * @return: int 受影响记录数
     */
    @RequestMapping(value = "/api/CpnConfMasterProductForm/insertSingle", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSingle(@RequestBody CpnConfMasterProductFormDTO input){
        // The user details go onto the DTO before the service sees it; every body-based handler
        // here does this step except beforeUpdate.
        setUserInfoToVO(input);
        int output = this.getService().insertSingle(input);
        return getResponseData(output);
    }
    /**
     * 根据主键更新数据
     * @param: CpnConfMasterProductFormDTO
     * @return: int 受影响记录数
     */
    @RequestMapping(value = "/api/CpnConfMasterProductForm/updateByPk", method =  RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody CpnConfMasterProductFormDTO input){
        setUserInfoToVO(input);
        int output = this.getService().updateByPk(input);
        return getResponseData(output);
    }
    /**
     * 根据主键查询数据
     * @param: CpnConfMasterProductFormDTO
     * @return: 传入实体类
     */
    @RequestMapping(value = "/api/CpnConfMasterProductForm/queryByPk", method =  RequestMethod.POST)
    @ResponseBody
    public ResponseData<CpnConfMasterProductFormDTO> queryByPk(@RequestBody CpnConfMasterProductFormDTO input){
        setUserInfoToVO(input);
        CpnConfMasterProductFormDTO output = this.getService().queryByPk(input);
        return getResponseData(output);
    }
    /**
     * 根据主键删除数据
     * @param: CpnConfMasterProductFormDTO
     * @return: int 受影响记录数
     */
    @RequestMapping(value = "/api/CpnConfMasterProductForm/deleteByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody CpnConfMasterProductFormDTO input){
        setUserInfoToVO(input);
        int output = this.getService().deleteByPk(input);
        return getResponseData(output);
    }
    /**
     * 查询列表
     * @param: CpnConfMasterProductFormDTO
     * @return: List<CpnConfMasterProductFormDTO> 查询列表
     */
    @RequestMapping(value = "/api/CpnConfMasterProduct/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<CpnConfMasterProductFormDTO>> queryList(@RequestBody CpnConfMasterProductFormDTO input) {
        setUserInfoToVO(input);
        // Goes through the service's queryListByPage, whereas queryHistoryList below calls
        // queryList with the same kind of filter DTO.
        List<CpnConfMasterProductFormDTO> output = this.getService().queryListByPage(input);
        return getResponseData(output);
    }
    /**
     * 组件excel导入
     *
     * @param file 前端传入的excel文件
     * @param excelUploadType 导入类型
     * @param request 请求消息对象
     * @return 导入结果
     */
    @RequestMapping(value = "/api/CpnConfMasterProductForm/excelImport", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> excelImport(@RequestPart(name = "file", required = false) MultipartFile file,
            @RequestParam("excelUploadType") String excelUploadType,
                                             HttpServletRequest request){
        // Login identity is stored first, so it is already in params before any request parameter
        // is looked at.
        String loginUserId  = getUserInfo().getUserId();
        String loginUserName = getUserInfo().getUserName();
        Map<String, Object> params = new HashMap<>();
        params.put("loginUserId", loginUserId);
        params.put("loginUserName", loginUserName);
        Enumeration<String> requestParamIterator = request.getParameterNames();
        while (requestParamIterator.hasMoreElements()) {
            String key = requestParamIterator.nextElement();
            String value = request.getParameter(key);
            // putIfAbsent keeps the login user id and name already stored, so a request parameter
            // named loginUserId or loginUserName cannot replace them; each other parameter is
            // added with its first value.
            params.putIfAbsent(key, value);
        }

        CpnConfMasterProductFormDTO uploadParam = new CpnConfMasterProductFormDTO();
        // The merged map fills the shared upload DTO that every imported row starts from.
        BeanUtility.map2Bean(params, uploadParam);

        try {
            CpnConfMasterProductFormExcelListener listener = new CpnConfMasterProductFormExcelListener(uploadParam);
            // EasyExcel reads the first sheet synchronously, matches header cells to the item's
            // @ExcelProperty names and calls listener.invoke once per data row, so the list is
            // complete when doRead returns.
            EasyExcel.read(file.getInputStream(), CpnConfMasterProductFormExcelListener.CpnConfMasterExcelItem.class, listener).sheet().doRead();
            List<CpnConfMasterProductFormDTO> list = listener.getList();
            // excelUploadType is passed through unchanged for the service to act on, and the
            // service's int result becomes the response data.
            int re = getService().excelImport(excelUploadType, uploadParam, list);
            return getResponseData(re);
        } catch (Exception e) {
            // Any failure while reading the file or importing is logged and returned as a response
            // carrying the exception message, not rethrown.
            logger.error(e.getMessage(), e);
            String error = e.getMessage();
            return getResponseData(null,"", error);
        }
    }
    /**
     * 导入时下载模板
     *
     * @param response
     * @return 是否下载成功
     */
    @RequestMapping(value = "/api/CpnConfMasterProductFormProductForm/excelImportTemplateDownload", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelImportTemplateDownload(HttpServletResponse response){
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            PathMatchingResourcePatternResolver pathMatchingResourcePatternResolver = new PathMatchingResourcePatternResolver();
            // The template is looked up as a resource at this fixed path; a missing file becomes
            // an exception that the catch below handles.
            Resource excelResources =  pathMatchingResourcePatternResolver.getResource("/META-INF/template/CpnConfMasterProductForm.xlsx");
            if (!excelResources.exists()) {
                throw new RuntimeException("模板不存在！");
            }
            response.setContentType("application/xlsx;charset=utf-8");
            // getBytes uses the platform default charset, and those bytes are rebuilt as
            // ISO-8859-1 characters, so the header string carries the encoded file name one byte
            // per char.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String("检核条目信息导入.xlsx".getBytes(), "iso-8859-1"));
            ServletOutputStream out = response.getOutputStream();

            bis = new BufferedInputStream(excelResources.getInputStream());
            bos = new BufferedOutputStream(out);
            // Copies the template in 2048-byte chunks until read returns -1 at end of stream;
            // nothing is flushed inside the loop.
            byte[] buff = new byte[2048];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            return null; // 响应体已是模板文件
        } catch (Exception e) {
            logger.error("下载导入模板异常", e);
            return getResponseData(false);
        } finally {
            // Runs on success and on failure; bis and bos are still null if the failure came
            // before they were opened, and bytes still held in bos's buffer leave only when it is
            // flushed or closed here.
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
    }
    /**
     * 查询历史数据
     *
     * @param: CpnConfMasterProductFormDTO
     * @return: List<CpnConfMasterProductFormDTO> 查询列表
     */
    @RequestMapping(value = "/api/CpnConfMasterProduct/queryHistoryList", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<CpnConfMasterProductFormDTO>> queryHistoryList(@RequestBody CpnConfMasterProductFormDTO input) {
        setUserInfoToVO(input);
        List<CpnConfMasterProductFormDTO> output = this.getService().queryList(input);
        return getResponseData(output);
    }
    /**
     * 点击编辑时:复制一条新版本数据（含节点和参数配置）插入到表中
     *
     * @param: CpnConfMasterProductFormDTO
     * @return: CpnConfMasterProductFormDTO
     */
    @RequestMapping(value = "/api/CpnConfMasterProductForm/beforeUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<CpnConfMasterProductFormDTO> beforeUpdate(@RequestBody CpnConfMasterProductFormDTO input) {
        // input.getCpnId() stays the old id for all later lookups, while output receives the new
        // one.
        CpnConfMasterProductFormDTO output = this.getService().queryByPk(input);
        // A fresh primary key makes the copy a separate row instead of an overwrite of the
        // original.
        output.setCpnId(WorkFlowUtil.generatePrimaryKey());
        String nextVersion = WorkFlowUtil.generateNextVersion(output.getCpnVersion());
        output.setCpnVersion(nextVersion);
        output.setCpnState("0");   //将组件状态置为未发布
        //替换一下模型信息里的模型id
        String cpnSheet = output.getCpnSheet();
        // replaceAll treats the old id as a regular expression and replaces every occurrence in
        // the sheet text with the new id, so the model's references point at the copy.
        cpnSheet = cpnSheet.replaceAll(input.getCpnId(), output.getCpnId());
        output.setCpnSheet(cpnSheet);
        this.getService().insert(output);
        // Nodes are fetched by the old component id, then each DTO is re-pointed at the new id and
        // passed to insert; this method issues no update for the original rows.
        List<CpnConfNodeDTO> cpnConfNodeList = cpnConfNodeService.queryByBizCpnId(input.getCpnId());
        for (CpnConfNodeDTO cpnConfNodeDTO : cpnConfNodeList) {
            cpnConfNodeDTO.setBizCpnId(output.getCpnId());
            // The node id and its predecessor id are both rebuilt from the new component id, so
            // the links between copied nodes stay inside the new version.
            cpnConfNodeDTO.setNodeId(WorkFlowUtil.concatenateKeyAndNode(output.getCpnId(),cpnConfNodeDTO.getNodeId()));
            cpnConfNodeDTO.setPreviousNodeId(WorkFlowUtil.concatenateKeyAndNode(output.getCpnId(),cpnConfNodeDTO.getPreviousNodeId()));
            cpnConfNodeService.insert(cpnConfNodeDTO);
        }
        //再把参数配置里的流程号、流程节点号和组件节点号修改下
        CpnInstParamDTO cpnInstParamDTO = new CpnInstParamDTO();
        // Parameter rows are matched through flowId, which holds the old component id.
        cpnInstParamDTO.setFlowId(input.getCpnId());
        List<CpnInstParamDTO> cpnTechList = cpnInstParamService.queryList(cpnInstParamDTO);
        for (CpnInstParamDTO instParamDTO : cpnTechList) {
            instParamDTO.setFlowId(output.getCpnId());
            // Uses the same concatenateKeyAndNode call as the node loop, so each copied parameter
            // refers to the copied nodes.
            instParamDTO.setFlowNodeId(WorkFlowUtil.concatenateKeyAndNode(output.getCpnId(),instParamDTO.getFlowNodeId()));
            instParamDTO.setCpnNodeId(WorkFlowUtil.concatenateKeyAndNode(output.getCpnId(),instParamDTO.getCpnNodeId()));
            cpnInstParamService.insert(instParamDTO);
        }
        return getResponseData(output);
    }
    /**
     * 下载组件文件
     * @param: String
     */
    @RequestMapping(value = "/api/CpnConfMasterProductForm/export/{cpnId}", method = {RequestMethod.GET})
    public void exportToExcel(@PathVariable("cpnId") String cpnId) {
        try {
            // The service writes the file directly to the base controller's httpResponse, and this
            // method returns nothing itself.
            getService().exportToExcel(cpnId,httpResponse);
        } catch (Exception e) {
            logger.error("下载组件文件异常", e);
            // On failure the error is logged and only the status is set; no body is written here.
            httpResponse.setStatus(500);
        }
    }
}
