/*
 * Offers CRUD and query endpoints for application deploy configuration records through
 * PaasDeployInfoService. The single-record routes use Spring's composed mapping annotations. Most
 * handlers wrap the service result with getResponseData, but the condition-based delete under
 * /client returns the bare count. The paged query stamps user info onto the filter DTO before it
 * queries.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasDeployInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDeployInfoDTO;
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
public class PaasDeployInfoController extends BaseController<PaasDeployInfoDTO, PaasDeployInfoService> {

    /**
     * 插入 应用部署配置接口
     *
     * @param inPaasDeployInfoVo {@link PaasDeployInfoDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @PostMapping("/api/paas/deploy/info")
    public @ResponseBody ResponseData<Integer> insertPaasDeployInfo(@RequestBody PaasDeployInfoDTO inPaasDeployInfoVo) {
        // The body is inserted as received; this handler sets no key and no audit fields.
        int outputVo = getService().insert(inPaasDeployInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 按主键删除 应用部署配置接口
     *
     * @param inPaasDeployInfoVo {@link PaasDeployInfoDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @DeleteMapping("/api/paas/deploy/info")
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PaasDeployInfoDTO inPaasDeployInfoVo) {
        // The delete is keyed by fields in the JSON body, not by a path variable, and the
        // affected-row count from the service is returned.
        int outputVo = getService().deleteByPk(inPaasDeployInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 按主键修改 应用部署配置接口
     *
     * @param inPaasDeployInfoVo {@link PaasDeployInfoDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @PutMapping("/api/paas/deploy/info")
    public @ResponseBody ResponseData<Integer> updateByPk(@RequestBody PaasDeployInfoDTO inPaasDeployInfoVo) {
        int outputVo = getService().updateByPk(inPaasDeployInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 按主键查询 应用部署配置接口
     *
     * @param appDeployId {@link String}
     * @return {@link ResponseData} < {@link PaasDeployInfoDTO}>>
     */
    @GetMapping("/api/paas/deploy/info/{appDeployId}")
    public @ResponseBody
    ResponseData<PaasDeployInfoDTO> queryByPk(@PathVariable("appDeployId") String appDeployId) {
        PaasDeployInfoDTO inVo = new PaasDeployInfoDTO();
        // appDeployId from the path is the only field set on the lookup DTO.
        inVo.setAppDeployId(appDeployId);
        PaasDeployInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 分页查询 应用部署配置接口
     *
     * @param vo {@link PaasDeployInfoDTO}
     * @return {@link ResponseData} < {@link java.util.List} <{@link PaasDeployInfoDTO}>>
     */
    @RequestMapping(value = "/api/paas/deploy/infos", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PaasDeployInfoDTO>> queryPaasDeployInfoAll(PaasDeployInfoDTO vo) {
        List<PaasDeployInfoDTO> outputVo = null;
        // User info from BaseController is copied into the filter before querying, so the service
        // sees the caller alongside the parameters bound from the request.
        this.setUserInfoToVO(vo);
        outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 按条件删除 应用部署配置接口
     * @param param {@link PaasDeployInfoDTO}
     * @return {@link Integer}
     */
    @RequestMapping(value = "/client/PaasDeployInfoService/deleteByCond", method = RequestMethod.POST)
    public @ResponseBody
    Integer deleteByCond(@RequestBody PaasDeployInfoDTO param) {
        // Unlike the other handlers, this one returns the deleteByCond count as a plain Integer
        // without a ResponseData wrapper, and its route sits under /client/ using POST rather than
        // DELETE.
        return getService().deleteByCond(param);
    }

}
