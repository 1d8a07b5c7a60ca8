/*
 * Exposes REST endpoints for the sub-service (module) records of a service deployment unit. Each
 * endpoint forwards the request to the PaasDuModuleService obtained from BaseController and wraps
 * the result with getResponseData. The two list queries have no @RequestBody, so Spring binds
 * their filter DTO from request parameters; create, update and delete read a JSON body instead. A
 * record is addressed by the pair of deployment unit id and module code, which the detail lookup
 * rebuilds from the URL path. Only insert stamps a creator and creation time before the service
 * call; the other endpoints pass the DTO on unchanged.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasDuModuleService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuModuleDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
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
 * 服务部署单元子服务信息控制类
 */
@RestController
@RequestMapping("/")
public class PaasDuModuleController extends BaseController<PaasDuModuleDTO, PaasDuModuleService> {

    /**
     * <pre>
     * queryPaasDuModuleAll查询服务部署单元子服务信息信息列表信息
     * </pre>
     *
     * @param vo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/modules", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasDuModuleDTO>> queryPaasDuModuleAll(PaasDuModuleDTO vo) {
        // Paging and filtering depend on whatever fields Spring bound from the request parameters
        // into vo; how they are applied is left to the service.
        List<PaasDuModuleDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * queryDistinctAllOwnerByPage查询所有所属系统
     * </pre>
     *
     * @param vo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/module/distincts", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasDuModuleDTO>> queryDistinctAllOwnerByPage(PaasDuModuleDTO vo) {
        // Uses the same parameter binding as the list query but calls a separate service query,
        // queryDistinctAllOwner, whose result comes back in the same DTO list shape.
        List<PaasDuModuleDTO> outputVo = getService().queryDistinctAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * queryByPk获取服务部署单元子服务信息信息详情
     * </pre>
     *
     * @param paasDuId 服务部署单元ID
     * @param moduleCode 服务部署单元子模块编号
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/module/{paasDuId}/{moduleCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasDuModuleDTO> queryByPk(@PathVariable("paasDuId") String paasDuId, @PathVariable("moduleCode") String moduleCode) {
        // Only the two key fields are set on a fresh DTO, so the lookup uses the composite key
        // from the path; for example, /api/paas/du/module/du01/m1 gives paasDuId du01 and
        // moduleCode m1.
        PaasDuModuleDTO inVo = new PaasDuModuleDTO();
        inVo.setPaasDuId(paasDuId);
        inVo.setModuleCode(moduleCode);
        PaasDuModuleDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * delete删除服务部署单元子服务信息信息
     * </pre>
     *
     * @param inPaasDuModuleVo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/module", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasDuModuleDTO inPaasDuModuleVo) {
        // The integer from the service is passed back inside ResponseData as it is, and nothing
        // here checks whether it is zero.
        int outputVo = getService().deleteByPk(inPaasDuModuleVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * update更新服务部署单元子服务信息信息
     * </pre>
     *
     * @param inPaasDuModuleVo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/module", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasDuModuleDTO inPaasDuModuleVo) {
        int outputVo = getService().updateByPk(inPaasDuModuleVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * insert新增服务部署单元子服务信息
     * </pre>
     *
     * @param inPaasDuModuleVo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/module", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasDuModule(@RequestBody PaasDuModuleDTO inPaasDuModuleVo) {
        // setUserInfoToVO must run first, because the next line copies the creator from the login
        // user id on the same DTO.
        setUserInfoToVO(inPaasDuModuleVo);
        inPaasDuModuleVo.setCreateUser(inPaasDuModuleVo.getLoginUserId());
        // The creation time is taken on the server at request time and replaces any value sent in
        // the body.
        inPaasDuModuleVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().insert(inPaasDuModuleVo);
        return getResponseData(outputVo);
    }

}
