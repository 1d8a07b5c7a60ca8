/*
 * Maintains the links between application types and component templates, keyed by the pair
 * appTypeId and appTemplateId. The paged list binds its criteria from request parameters, and the
 * key lookup takes both parts from the URL path. Delete, update and insert take a JSON body. Each
 * handler makes one call on the inherited service and wraps the result with getResponseData, and
 * no state is shared between calls.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasApptypeTemplateService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasApptypeTemplateDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：应用类型关联的构件模板-控制层
 */
@RestController
@RequestMapping(value = "/")
public class PaasApptypeTemplateController extends BaseController<PaasApptypeTemplateDTO, PaasApptypeTemplateService> {


    /**
     * 功能描述：分页式批量查询
     *
     * @param inPaasApptypeTemplateDTO
     * @return 返回分页批量查询结果
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "/api/paas/apptype/templates", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasApptypeTemplateDTO>> queryPaasApptypeTemplateAll(PaasApptypeTemplateDTO inPaasApptypeTemplateDTO) {
        // There is no @RequestBody, so criteria bind from request parameters, and paging is left
        // to queryListByPage.
        List<PaasApptypeTemplateDTO> outputVo = getService().queryListByPage(inPaasApptypeTemplateDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：按主键查询
     *
     * @param appTypeId
     * @param appTemplateId
     * @return 返回唯一对象应用类型关联的构件模板VO
     */
    @RequestMapping(value = "/api/paas/apptype/template/{appTypeId}/{appTemplateId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasApptypeTemplateDTO> queryByPk(@PathVariable("appTypeId") String appTypeId, @PathVariable("appTemplateId") String appTemplateId) {
        // The two path segments form the composite key. For /api/paas/apptype/template/T1/M1 the
        // DTO gets appTypeId T1 and appTemplateId M1 and nothing else.
        PaasApptypeTemplateDTO inVo = new PaasApptypeTemplateDTO();
        inVo.setAppTypeId(appTypeId);
        inVo.setAppTemplateId(appTemplateId);
        PaasApptypeTemplateDTO queryVo = getService().queryByPk(inVo);
        return getResponseData(queryVo);
    }

    /**
     * 功能描述：按主键删除
     *
     * @param inPaasApptypeTemplateDTO
     * @return 返回删除影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apptype/template", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasApptypeTemplateDTO inPaasApptypeTemplateDTO) {
        // The body must contain both key parts, as nothing is filled in here before forwarding.
        int outputVo = getService().deleteByPk(inPaasApptypeTemplateDTO);
        return getResponseData(outputVo);
    }


    /**
     * 功能描述：按主键修改
     *
     * @param inPaasApptypeTemplateDTO
     * @return 返回修改影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apptype/template", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasApptypeTemplateDTO inPaasApptypeTemplateDTO) {
        // The body is forwarded unchanged, and the service's affected-row count becomes the
        // response data.
        int outputVo = getService().updateByPk(inPaasApptypeTemplateDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：新增
     *
     * @param inPaasApptypeTemplateDTO
     * @return 返回新增影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apptype/template", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasApptypeTemplate(@RequestBody PaasApptypeTemplateDTO inPaasApptypeTemplateDTO) {
        // No key is generated, so the client must supply both appTypeId and appTemplateId. The
        // count comes back without the custom messages the relation insert passes.
        int outputVo = getService().insert(inPaasApptypeTemplateDTO);
        return getResponseData(outputVo);
    }

}
