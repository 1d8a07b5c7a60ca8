/*
 * Handles application parameter definitions whose key is the triple subsId, envId and varCode. The
 * paged and unpaged list endpoints bind criteria from request parameters, and the key lookup reads
 * its three parts from query parameters. Delete, update and insert take a JSON body, and each
 * forwards to the inherited service and wraps the result with getResponseData. One extra endpoint
 * under the client path deletes by condition and returns the bare count instead of a ResponseData.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsVariablesService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsVariablesDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应用参数定义-控制层
 */
@RestController
@RequestMapping(value = "/")
public class PaasAppsVariablesController extends BaseController<PaasAppsVariablesDTO, PaasAppsVariablesService> {


    /**
     * 功能描述：分页式批量查询
     *
     * @param inPaasAppsVariablesDTO
     * @return 返回分页批量查询结果
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "/api/paas/apps/variabless", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsVariablesDTO>> queryPaasAppsVariablesAll(PaasAppsVariablesDTO inPaasAppsVariablesDTO) {
        // Criteria bind from request parameters because there is no @RequestBody, and paging is
        // left to queryListByPage.
        List<PaasAppsVariablesDTO> outputVo = getService().queryListByPage(inPaasAppsVariablesDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：条件查询
     *
     * @param paasAppsVariablesDTO
     * @return 返回条件查询结果
     */
    @RequestMapping(value = "/api/paas/apps/variabless/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsVariablesDTO>> queryList(PaasAppsVariablesDTO paasAppsVariablesDTO) {
        // This uses the same criteria binding as the paged endpoint but calls queryList, so no
        // paging method is involved.
        List<PaasAppsVariablesDTO> outputVo = getService().queryList(paasAppsVariablesDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：按主键查询
     *
     * @param subsId
     * @param envId
     * @param varCode
     * @return 返回唯一对象应用系统参数定义表VO
     */
    @RequestMapping(value = "/api/paas/apps/variables", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsVariablesDTO> queryByPk(@RequestParam(value = "subsId") String subsId, @RequestParam(value = "envId") String envId, @RequestParam(value = "varCode") String varCode) {
        // @RequestParam makes all three parameters required by default, so a missing one makes
        // Spring reject the request before this body runs. The DTO then carries only the three key
        // parts.
        PaasAppsVariablesDTO inVo = new PaasAppsVariablesDTO();
        inVo.setSubsId(subsId);
        inVo.setEnvId(envId);
        inVo.setVarCode(varCode);
        PaasAppsVariablesDTO queryVo = getService().queryByPk(inVo);
        return getResponseData(queryVo);
    }

    /**
     * 功能描述：按主键删除
     *
     * @param inPaasAppsVariablesDTO
     * @return 返回删除影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apps/variables", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsVariablesDTO inPaasAppsVariablesDTO) {
        // The body must hold the full three-part key, since it is forwarded unchanged and the
        // service's count is returned.
        int outputVo = getService().deleteByPk(inPaasAppsVariablesDTO);
        return getResponseData(outputVo);
    }


    /**
     * 功能描述：按主键修改
     *
     * @param inPaasAppsVariablesDTO
     * @return 返回修改影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apps/variables", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsVariablesDTO inPaasAppsVariablesDTO) {
        int outputVo = getService().updateByPk(inPaasAppsVariablesDTO);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：新增
     *
     * @param inPaasAppsVariablesDTO
     * @return 返回新增影响记录数：0或1
     */
    @RequestMapping(value = "/api/paas/apps/variables", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsVariables(@RequestBody PaasAppsVariablesDTO inPaasAppsVariablesDTO) {
        // Unlike the SQL controller, no key is generated here, so subsId, envId and varCode must
        // all come in the body.
        int outputVo = getService().insert(inPaasAppsVariablesDTO);
        return getResponseData(outputVo);
    }

    /**
     * 按条件删除应用参数
     */
    @RequestMapping(value = "/client/PaasAppsVariablesService/deleteByCond", method = RequestMethod.POST)
    @ResponseBody
    public int deleteByCond(@RequestBody PaasAppsVariablesDTO param) {
        // The raw int is returned as the response body with no ResponseData wrapper. Callers of
        // this path therefore read a plain number rather than the envelope the other endpoints
        // return.
        return getService().deleteByCond(param);
    }
}
