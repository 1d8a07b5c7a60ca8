/*
 * Exposes REST endpoints for template-to-development-spec association records keyed by
 * appTemplateId and fnType1. Each endpoint forwards the request DTO to PaasTemplateDevService and
 * wraps the result with getResponseData. Unlike the sibling controllers, it sets no user or
 * timestamp fields: update and insert pass the body to the service exactly as received.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasTemplateDevService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateDevDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasTemplateDevController extends BaseController<PaasTemplateDevDTO, PaasTemplateDevService> {

    @ResponseBody
    @RequestMapping(value = "/api/paas/template/devs", method = RequestMethod.POST)
    public ResponseData<List<PaasTemplateDevDTO>> queryPaasTemplateDevAll(PaasTemplateDevDTO paasTemplateDevVo) {
        List<PaasTemplateDevDTO> outputVo = getService().queryListByPage(paasTemplateDevVo);
        return getResponseData(outputVo);
    }

    /**
    * 按主键查询数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/dev/{appTemplateId}/{fnType1}", method = RequestMethod.GET)
    public ResponseData<PaasTemplateDevDTO> queryByPk(@PathVariable("appTemplateId") String appTemplateId,
                                                      @PathVariable("fnType1") String fnType1) {

        // Builds a key-only DTO from the two path segments. The cast throws ClassCastException if
        // the service returns another type.
        PaasTemplateDevDTO inVo = new PaasTemplateDevDTO();
        inVo.setAppTemplateId(appTemplateId);
        inVo.setFnType1(fnType1);
        PaasTemplateDevDTO outputVo = (PaasTemplateDevDTO) getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 按主键删除数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/dev", method = RequestMethod.DELETE)
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTemplateDevDTO inPaasTemplateDevDTO) {

        // The DELETE request carries the two key fields in its JSON body, and the service's int
        // result is returned as is.
        int outputVo = getService().deleteByPk(inPaasTemplateDevDTO);
        return getResponseData(outputVo);
    }

    /**
    * 按主键更新数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/dev", method = RequestMethod.PUT)
    public ResponseData<Integer> updateByPk(@RequestBody PaasTemplateDevDTO inPaasTemplateDevDTO) {

        // No setUserInfoToVO call is made here, so any audit fields in the DTO are whatever the
        // client supplied.
        int outputVo = getService().updateByPk(inPaasTemplateDevDTO);
        return getResponseData(outputVo);
    }

    /**
    * 创建新的模板-开发规范关联实体数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/dev", method = RequestMethod.POST)
    public ResponseData<Integer> insertPaasTemplateDev(@RequestBody PaasTemplateDevDTO inPaasTemplateDevDTO) {

        // Insert likewise forwards the body untouched, and the response carries the service's int
        // result.
        int outputVo = getService().insert(inPaasTemplateDevDTO);
        return getResponseData(outputVo);
    }
}
