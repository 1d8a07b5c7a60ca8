/*
 * Manages application type records and guards their deletion. The two basic list endpoints first
 * rewrite a comma-separated category filter into a list before calling the inherited service.
 * Lookups and writes forward a DTO keyed by appTypeId, and a third list endpoint calls
 * queryListWithCountByPage. Deletion consults the application info service and refuses to remove a
 * type that an application still uses, so that check must stay ahead of the delete call.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.PaasApptypeInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasApptypeInfoDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：应用类型信息管理-控制层
 */
@RestController
@RequestMapping(value = "/")
public class PaasApptypeInfoController extends BaseController<PaasApptypeInfoDTO, PaasApptypeInfoService> {
    /**
     * Spring injects this service, and only deleteByPk uses it, to find applications whose appType
     * equals the type being deleted.
     */
    @Autowired
    private PaasAppsInfoService paasAppsInfoService;


    /**
     * 功能描述：分页式批量查询
     *
     * @param inPaasApptypeInfoDTO
     * @return 返回分页批量查询结果
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "/api/paas/apptype/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasApptypeInfoDTO>> queryPaasApptypeInfoAll(PaasApptypeInfoDTO inPaasApptypeInfoDTO) {
        // Only a non-blank value containing a comma is rewritten. A single category such as A
        // stays in appTypeCategory and passes through unchanged.
        if (StringUtils.isNotBlank(inPaasApptypeInfoDTO.getAppTypeCategory())
                && inPaasApptypeInfoDTO.getAppTypeCategory().contains(",")) {
            // The commons-lang split drops empty tokens, so A,,B and A,B, both give [A, B].
            String[] appCategorys = StringUtils.split(inPaasApptypeInfoDTO.getAppTypeCategory(), ",");
            inPaasApptypeInfoDTO.setAppTypeCategorys(Arrays.asList(appCategorys));
            // Clearing the single field leaves the category filter only in appTypeCategorys after
            // the rewrite.
            inPaasApptypeInfoDTO.setAppTypeCategory(null);
        }

        // Criteria bind from request parameters, so appTypeCategory=A,B arrives as one string and
        // is split above.
        List<PaasApptypeInfoDTO> outputVo = getService().queryListByPage(inPaasApptypeInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：条件查询
     *
     * @param paasApptypeInfoDTO
     * @return 返回条件查询结果
     */
    @RequestMapping(value = "/api/paas/apptype/infos/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasApptypeInfoDTO>> queryList(PaasApptypeInfoDTO paasApptypeInfoDTO) {
        // This repeats the category rewrite of the paged query, so both must change together if
        // the filter format changes.
        if (StringUtils.isNotBlank(paasApptypeInfoDTO.getAppTypeCategory())
                && paasApptypeInfoDTO.getAppTypeCategory().contains(",")) {
            String[] appCategorys = StringUtils.split(paasApptypeInfoDTO.getAppTypeCategory(), ",");
            paasApptypeInfoDTO.setAppTypeCategorys(Arrays.asList(appCategorys));
            paasApptypeInfoDTO.setAppTypeCategory(null);
        }
        // queryList is called instead of queryListByPage, with the already rewritten criteria.
        List<PaasApptypeInfoDTO> outputVo = getService().queryList(paasApptypeInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：按主键查询
     *
     * @param appTypeId
     * @return 返回唯一对象应用类型信息管理VO
     */
    @RequestMapping(value = "/api/paas/apptype/info/{appTypeId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasApptypeInfoDTO> queryByPk(@PathVariable("appTypeId") String appTypeId) {
        // Only appTypeId is set on the lookup DTO.
        PaasApptypeInfoDTO inVo = new PaasApptypeInfoDTO();
        inVo.setAppTypeId(appTypeId);
        PaasApptypeInfoDTO queryVo = getService().queryByPk(inVo);
        return getResponseData(queryVo);
    }

    /**
     * 功能描述：按主键删除
     *
     * @param inPaasApptypeInfoDTO
     * @return 返回删除影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apptype/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasApptypeInfoDTO inPaasApptypeInfoDTO) {
        //先查询应用有无关联的应用类型
        PaasAppsInfoDTO appParam = new PaasAppsInfoDTO();
        // The type's appTypeId is matched against the application's appType field. For example,
        // deleting type T1 queries applications whose appType is T1.
        appParam.setAppType(inPaasApptypeInfoDTO.getAppTypeId());
        // The paged query serves only as an existence test, and any non-empty result blocks the
        // delete, so it does not matter which page comes back.
        List<PaasAppsInfoDTO> appList = paasAppsInfoService.queryListByPage(appParam);
        //如果存在关联关系,则不进行删除操作
        if (CollectionUtils.isNotEmpty(appList)) {
            // The handler returns -1 with an empty first text and a message saying linked
            // applications forbid deletion, and the service is never asked to delete.
            return getResponseData(-1, "", "有关联的应用不允许删除！");
        }
        // This line is reached only when no application references the type.
        int outputVo = getService().deleteByPk(inPaasApptypeInfoDTO);
        return getResponseData(outputVo);
    }


    /**
     * 功能描述：按主键修改
     *
     * @param inPaasApptypeInfoDTO
     * @return 返回修改影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apptype/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasApptypeInfoDTO inPaasApptypeInfoDTO) {
        // The body must hold appTypeId, and the service's count is returned as is.
        int outputVo = getService().updateByPk(inPaasApptypeInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：新增
     *
     * @param inPaasApptypeInfoDTO
     * @return 返回新增影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apptype/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasApptypeInfo(@RequestBody PaasApptypeInfoDTO inPaasApptypeInfoDTO) {
        // No key is generated here, so appTypeId must come from the body.
        int outputVo = getService().insert(inPaasApptypeInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：分页查询.及统计各类型下的应用数量
     *
     * @param paasApptypeInfoDTO
     * @return 返回分页批量查询结果
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "/api/paas/apptype/infos/counts", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasApptypeInfoDTO>> queryListWithCountByPage(PaasApptypeInfoDTO paasApptypeInfoDTO) {
        // The criteria reach the service without the comma-split rewrite used by the other two
        // list endpoints, so a multi-value appTypeCategory arrives as one string.
        List<PaasApptypeInfoDTO> outputVo = getService().queryListWithCountByPage(paasApptypeInfoDTO);
        return getResponseData(outputVo);
    }
}
