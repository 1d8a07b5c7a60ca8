/*
 * Exposes REST endpoints for relation records between application systems, each mapping one HTTP
 * request onto one call of the service inherited from BaseController and wrapping the result with
 * getResponseData. Keys come from the URL path for the single lookup and from a JSON body for
 * delete, update and insert. The two list queries bind their criteria from request parameters. The
 * class keeps no state of its own, so the handlers are independent and need no call order.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsRelationService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsRelationDTO;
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
 * 描述：应用系统关联关系表-控制层
 */
@RestController
@RequestMapping(value = "/")
public class PaasAppsRelationController extends BaseController<PaasAppsRelationDTO, PaasAppsRelationService> {


    /**
     * 功能描述：分页式批量查询
     *
     * @param inPaasAppsRelationDTO
     * @return 返回批量查询结果
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "/api/paas/apps/relations", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsRelationDTO>> queryPaasAppsRelationAll(PaasAppsRelationDTO inPaasAppsRelationDTO) {
        // There is no @RequestBody, so Spring binds the criteria from request parameters or form
        // fields rather than a JSON body. The controller passes them through unchanged and leaves
        // paging to queryListByPage.
        List<PaasAppsRelationDTO> outputVo = getService().queryListByPage(inPaasAppsRelationDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：单次批量查询
     *
     * @param inPaasAppsRelationDTO
     * @return 返回单次批量查询结果
     */
    @RequestMapping(value = "/api/paas/apps/relations/notpage", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsRelationDTO>> queryPaasAppsRelationAllNotPage(PaasAppsRelationDTO inPaasAppsRelationDTO) {
        // This differs from the paged endpoint only in calling queryList instead of
        // queryListByPage, with the same parameter binding.
        List<PaasAppsRelationDTO> outputVo = getService().queryList(inPaasAppsRelationDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：按主键查询
     *
     * @param subsId
     * @param relSubsId
     * @return 返回唯一对象应用系统关联表VO
     */
    @RequestMapping(value = "/api/paas/apps/relation/{subsId}/{relSubsId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsRelationDTO> queryByPk(@PathVariable("subsId") String subsId, @PathVariable("relSubsId") String relSubsId) {
        // The composite key is subsId plus relSubsId. Both path segments are copied into an
        // otherwise empty DTO, so these two fields are the only values the service receives.
        PaasAppsRelationDTO inVo = new PaasAppsRelationDTO();
        inVo.setSubsId(subsId);
        inVo.setRelSubsId(relSubsId);
        PaasAppsRelationDTO queryVo = getService().queryByPk(inVo);
        return getResponseData(queryVo);
    }

    /**
     * 功能描述：按主键删除
     *
     * @param inPaasAppsRelationDTO
     * @return 返回删除影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apps/relation", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsRelationDTO inPaasAppsRelationDTO) {
        // The whole JSON body is forwarded as is, and the count the service returns becomes the
        // response data.
        int outputVo = getService().deleteByPk(inPaasAppsRelationDTO);
        return getResponseData(outputVo);
    }


    /**
     * 功能描述：按主键修改
     *
     * @param inPaasAppsRelationDTO
     * @return 返回修改影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apps/relation", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsRelationDTO inPaasAppsRelationDTO) {
        int outputVo = getService().updateByPk(inPaasAppsRelationDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：新增关联关系
     *
     * @param inPaasAppsRelationDTO
     * @return 返回新增影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apps/relation", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsRelation(@RequestBody PaasAppsRelationDTO inPaasAppsRelationDTO) {
        // The service's affected-row count goes to getResponseData along with two texts, one
        // announcing a successful link and one saying the related system already exists. Which
        // text the caller sees is decided by that helper from the count.
        int outputVo = getService().insert(inPaasAppsRelationDTO);
        return getResponseData(
                outputVo,
                "关联成功",
                "关联应用系统已存在"
        );
    }

}
