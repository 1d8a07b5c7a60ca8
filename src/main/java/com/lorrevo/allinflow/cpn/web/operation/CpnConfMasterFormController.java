/*
 * Serves component master configuration: CRUD and query endpoints forward a CpnConfMasterFormDTO
 * to the base controller's service, and further endpoints handle Excel import, template download
 * and per-component export. Most write and query endpoints first call setUserInfoToVO on the
 * input, so the service sees the DTO after that step. Deletion looks up the stored component's
 * category and, for category "B", asks CpnConfNodeService whether any node names it as its base
 * component. Import reads two sheets of one uploaded workbook through
 * CpnConfMasterFormExcelListener and CpnConfParamExcelListener, then hands the component rows to
 * this controller's service and the parameter rows to CpnConfParamService.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.alibaba.excel.EasyExcel;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfMasterFormService;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfNodeService;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfParamService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterFormDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfNodeDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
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

import org.apache.commons.lang3.StringUtils;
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
 * 组件配置主表控制层
 */
@RestController
@RequestMapping("/")
public class CpnConfMasterFormController extends BaseController<CpnConfMasterFormDTO, CpnConfMasterFormService> {

    /**
     * This service is used only by excelImport, which passes it the rows of the parameter sheet.
     */
    @Autowired
    private CpnConfParamService cpnConfParamService;

    /**
     * This service is used only by deleteByPk, to find nodes whose base component is the one being
     * deleted.
     */
    @Autowired
    private CpnConfNodeService cpnConfNodeService;

    @RequestMapping(value = "/api/CpnConfMasterForm/insertSingle", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSingle(@RequestBody CpnConfMasterFormDTO input) {
        setUserInfoToVO(input);
        int output = getService().insertSingle(input);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfMasterForm/updateByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody CpnConfMasterFormDTO input) {
        setUserInfoToVO(input);
        int output = getService().updateByPk(input);
        return getResponseData(output);
    }

    /**
     * The /client path mirrors /api/CpnConfMasterForm/updateByPk but calls the service's separate
     * openUpdateByPk.
     */
    @RequestMapping(value = "/client/CpnConfMasterForm/updateByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> openUpdateByPk(@RequestBody CpnConfMasterFormDTO input) {
        setUserInfoToVO(input);
        int output = getService().openUpdateByPk(input);
        return getResponseData(output);
    }


    @RequestMapping(value = "/api/CpnConfMasterForm/queryByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<CpnConfMasterFormDTO> queryByPk(@RequestBody CpnConfMasterFormDTO input) {

        setUserInfoToVO(input);
        CpnConfMasterFormDTO output = getService().queryByPk(input);
        return getResponseData(output);
    }


    @RequestMapping(value = "/client/CpnConfMasterForm/queryByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<CpnConfMasterFormDTO> openQueryByPk(@RequestBody CpnConfMasterFormDTO input) {

        setUserInfoToVO(input);
        CpnConfMasterFormDTO output = getService().openQueryByPk(input);
        return getResponseData(output);
    }

    /**
     * Builds a DTO holding only cpnId and reuses the service's queryByPk. Unlike the POST
     * queryByPk endpoint, this GET path does not call setUserInfoToVO.
     */
    @RequestMapping(value = "/api/CpnConfMasterForm/queryByCpnId/{cpnId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<CpnConfMasterFormDTO> queryByCpnId(@PathVariable("cpnId") String cpnId) {
        CpnConfMasterFormDTO output = new CpnConfMasterFormDTO();
        output.setCpnId(cpnId);
        output = getService().queryByPk(output);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfMasterForm/queryByCpnCode", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<CpnConfMasterFormDTO>> queryByCpnCode(@RequestParam("cpnCode") String cpnCode) {
        List<CpnConfMasterFormDTO> output = getService().queryByCpnCode(cpnCode);
        return getResponseData(output);
    }

    /**
     * Returns -1 when the category guard below skips the delete; otherwise it returns the
     * service's result.
     */
    @RequestMapping(value = "/api/CpnConfMasterForm/deleteByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody CpnConfMasterFormDTO input) {
        setUserInfoToVO(input);
        int output = -1;

        // The stored record decides the category, so any cpnCategory sent by the client has no
        // effect on the check.
        CpnConfMasterFormDTO cpnConfMasterFormDTO = new CpnConfMasterFormDTO();
        cpnConfMasterFormDTO.setCpnId(input.getCpnId());
        CpnConfMasterFormDTO out = getService().queryByPk(cpnConfMasterFormDTO);
        // A category "B" component is deleted only when no node lists it as baseCpnId. For
        // example, two nodes whose baseCpnId equals the input cpnId give a non-empty list, so
        // deleteByPk is skipped and the response carries -1. With zero such nodes the normal
        // delete runs.
        if (StringUtils.equals(out.getCpnCategory(), "B")) {
            CpnConfNodeDTO cpnConfNodeDTO = new CpnConfNodeDTO();
            cpnConfNodeDTO.setBaseCpnId(input.getCpnId());
            List<CpnConfNodeDTO> cpnConfNodeList = cpnConfNodeService.queryList(cpnConfNodeDTO);
            if (cpnConfNodeList.isEmpty()) {
                output = getService().deleteByPk(input);
            }
        } else {
            output = getService().deleteByPk(input);
        }

        return getResponseData(output);
    }

    /**
     * Uses the paged query with a JSON body. queryListById below calls the same service method but
     * binds input from request parameters.
     */
    @RequestMapping(value = "/api/CpnConfMasterForm/queryList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<CpnConfMasterFormDTO>> queryList(@RequestBody CpnConfMasterFormDTO input) {
        setUserInfoToVO(input);
        List<CpnConfMasterFormDTO> output = getService().queryListByPage(input);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfMasterForm/queryListById", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<CpnConfMasterFormDTO>> queryListById(CpnConfMasterFormDTO input) {
        setUserInfoToVO(input);
        List<CpnConfMasterFormDTO> output = getService().queryListByPage(input);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfMasterForm/excelImport", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> excelImport(@RequestPart(name = "file", required = false) MultipartFile file, @RequestParam("excelUploadType") String excelUploadType, HttpServletRequest request) {

        // The login user's id and name go in first, and the later putIfAbsent keeps them, so a
        // request parameter named loginUserId or loginUserName cannot replace them. Every other
        // request parameter is added as a string and then mapped onto both DTOs, which supply the
        // shared values for each imported row.
        String loginUserId = getUserInfo().getUserId();
        String loginUserName = getUserInfo().getUserName();
        Map<String, Object> params = new HashMap<>();
        params.put("loginUserId", loginUserId);
        params.put("loginUserName", loginUserName);

        Enumeration<String> requestParamIterator = request.getParameterNames();
        while (requestParamIterator.hasMoreElements()) {
            String key = requestParamIterator.nextElement();
            String value = request.getParameter(key);
            params.putIfAbsent(key, value);
        }

        CpnConfMasterFormDTO uploadParam = new CpnConfMasterFormDTO();
        BeanUtility.map2Bean(params, uploadParam);

        CpnConfParamDTO paramDto = new CpnConfParamDTO();
        BeanUtility.map2Bean(params, paramDto);

        try {
            CpnConfMasterFormExcelListener listener = new CpnConfMasterFormExcelListener(uploadParam);
            // file.getInputStream() is called again for the second sheet instead of reusing this
            // stream, which doRead has consumed. Sheets are chosen by name: "组件配置" here and
            // "基础参数配置" next.
            EasyExcel.read(file.getInputStream(), CpnConfMasterFormExcelListener.CpnConfMasterFormExcelItem.class, listener).sheet("组件配置").doRead();
            List<CpnConfMasterFormDTO> componentList = listener.getList();

            CpnConfParamExcelListener paramListener = new CpnConfParamExcelListener(paramDto);
            EasyExcel.read(file.getInputStream(), CpnConfParamExcelListener.CpnConfParamExcelItem.class, paramListener).sheet("基础参数配置").doRead();
            List<CpnConfParamDTO> paramList = paramListener.getParamList();

            // Components are imported before parameters, and re holds the parameter import's
            // result when the response is built.
            int re = getService().excelImport(excelUploadType, uploadParam, componentList);
            re = cpnConfParamService.excelImport(excelUploadType, paramDto, paramList);

            return getResponseData(re);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            String error = e.getMessage();
            return getResponseData(null, "", error);
        }
    }

    /**
     * On success the template bytes form the response body and null is returned; on failure a
     * ResponseData carrying false is returned instead.
     */
    @RequestMapping(value = "/api/CpnConfMasterForm/excelImportTemplateDownload", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelImportTemplateDownload(HttpServletResponse response) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            PathMatchingResourcePatternResolver pathMatchingResourcePatternResolver = new PathMatchingResourcePatternResolver();
            Resource excelResources = pathMatchingResourcePatternResolver.getResource("/META-INF/template/CpnConfMasterForm.xlsx");
            if (!excelResources.exists()) {
                // A missing template throws here, and the catch block below turns that into the
                // false response.
                throw new RuntimeException("模板不存在！");
            }

            response.setContentType("application/xlsx;charset=utf-8");
            // getBytes() encodes the file name with the platform default charset, and those bytes
            // are reread as ISO-8859-1 so each byte becomes one header character.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String("组件信息导入.xlsx".getBytes(), "iso-8859-1"));
            ServletOutputStream out = response.getOutputStream();
            bis = new BufferedInputStream(excelResources.getInputStream());
            bos = new BufferedOutputStream(out);

            // Copies the file in 2048-byte chunks until read returns -1. Only bytesRead bytes are
            // written each time, so the final short chunk is not padded.
            int bytesRead;
            byte[] buff = new byte[2048];
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            return null; // 响应体已是模板文件
        } catch (Exception e) {
            logger.error("下载导入模板异常", e);
            return getResponseData(false);
        } finally {
            // bos holds bytes in its buffer, and they reach the client only when it is flushed or
            // closed. Both streams are handed to ResourceCloseUtil whether or not the copy
            // succeeded.
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);

        }

    }

    /**
     * Unlike queryList, this calls the service's non-paged queryList.
     */
    @RequestMapping(value = "/api/CpnConfMaster/queryHistoryList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<CpnConfMasterFormDTO>> queryHistoryList(@RequestBody CpnConfMasterFormDTO input) {
        setUserInfoToVO(input);
        List<CpnConfMasterFormDTO> output = getService().queryList(input);
        return getResponseData(output);
    }

    /**
     * Writes directly to the inherited httpResponse instead of returning a body. If the service
     * throws, the error is logged and the status is set to 500, which takes effect only if the
     * response is not yet committed.
     */
    @RequestMapping(value = "/api/CpnConfMaster/export/{cpnId}", method = RequestMethod.GET)
    public void exportToExcel(@PathVariable("cpnId") String cpnId) {
        try {
            getService().exportToExcel(cpnId, httpResponse);
        } catch (Exception e) {
            logger.error("下载组件文件异常", e);
            httpResponse.setStatus(500);
        }
    }
}
