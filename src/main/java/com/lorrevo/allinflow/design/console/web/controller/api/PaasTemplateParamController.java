/*
 * Exposes REST endpoints that create, delete, update and read template parameter records. Each
 * handler passes its DTO to the service returned by BaseController.getService() and wraps the
 * result with getResponseData. A record is addressed by the pair of template id and parameter
 * code, which arrives either as two path segments or inside a JSON body. The list endpoint copies
 * the current user's information into the filter object before it asks the service for a paged
 * list.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasTemplateParamService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateParamDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasTemplateParamController extends BaseController<PaasTemplateParamDTO, PaasTemplateParamService> {

    @PostMapping("/api/paas/template/param")
    @ResponseBody
    public ResponseData<Integer> insertPaasTemplateParam (@RequestBody PaasTemplateParamDTO inPaasTemplateParamVo) {
        // The int from the service is wrapped unchanged, with no check here, so the caller must
        // read its meaning from the response.
        int outputVo = this.getService().insert(inPaasTemplateParamVo);
        return getResponseData(outputVo);
    }

    @DeleteMapping("/api/paas/template/param")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTemplateParamDTO inPaasTemplateParamVo) {
        int outputVo = this.getService().deleteByPk(inPaasTemplateParamVo);
        return getResponseData(outputVo);
    }

    @PutMapping("/api/paas/template/param")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasTemplateParamDTO inPaasTemplateParamVo) {
        int outputVo = this.getService().updateByPk(inPaasTemplateParamVo);
        return getResponseData(outputVo);
    }

    @GetMapping("/api/paas/template/param/{appTemplateId}/{paramCode}")
    @ResponseBody
    public ResponseData<PaasTemplateParamDTO> queryByPk(@PathVariable("appTemplateId") String appTemplateId, @PathVariable("paramCode") String paramCode ) {
        // Builds a DTO that holds only the two key fields from the path, so the same queryByPk
        // service method serves both this GET form and the POST body form below.
        PaasTemplateParamDTO inVo = new PaasTemplateParamDTO();
        inVo.setAppTemplateId(appTemplateId);
        inVo.setParamCode(paramCode);
        PaasTemplateParamDTO outputVo = this.getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }


    @PostMapping("/api/paas/template/param/code")
    @ResponseBody
    public ResponseData<PaasTemplateParamDTO> queryByPkCode(@RequestBody PaasTemplateParamDTO paasTemplateParamVO) {
        // Does the same lookup as the GET handler but takes the key from a JSON body, so key
        // values that cannot sit in one path segment, such as ones containing a slash, still work.
        PaasTemplateParamDTO outputVo = this.getService().queryByPk(paasTemplateParamVO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/template/params", method=RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTemplateParamDTO>> queryPaasTemplateParamAll(PaasTemplateParamDTO vo) {
        List<PaasTemplateParamDTO> outputVo = null;
        // Must run before the query so the paged lookup receives the user fields that
        // setUserInfoToVO fills in.
        this.setUserInfoToVO(vo);
        outputVo = this.getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }
}
