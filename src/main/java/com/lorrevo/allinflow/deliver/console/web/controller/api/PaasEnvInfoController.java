/*
 * Maps PaasEnvInfo environment records onto /api/paas/env endpoints through the generic
 * BaseController's getService(). Single-record reads take envId from the path, while writes take a
 * JSON body. The two collection endpoints bind the DTO from request parameters. Before querying,
 * they turn a comma-separated envCustom into the envCustoms list, so the service receives either
 * one value or a list.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasEnvInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoSummaryDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasEnvInfoController extends BaseController<PaasEnvInfoDTO, PaasEnvInfoService> {

    /**
     * 分页查询PaasEnvInfo表数据
     */
    @RequestMapping(value = "/api/paas/env/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEnvInfoDTO>> queryPaasEnvInfoAll(PaasEnvInfoDTO dto) {
        // Uses commons-lang StringUtils, not lang3; contains is false for a null envCustom, so an
        // absent filter skips the rewrite. Example: "dev,test" gives envCustoms [dev, test] and a
        // null envCustom, while "dev" stays in envCustom.
        if(StringUtils.contains(dto.getEnvCustom(),",")){
            String [] envCustomes= StringUtils.split(dto.getEnvCustom(),",");
            dto.setEnvCustom(null);
            dto.setEnvCustoms(Arrays.asList(envCustomes));
        }
        List<PaasEnvInfoDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键查询PaasEnvInfo表数据
     */
    @RequestMapping(value = "/api/paas/env/info/{envId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasEnvInfoDTO> queryByPk(@PathVariable("envId") String envId) {
        PaasEnvInfoDTO inVo = new PaasEnvInfoDTO();
        // Only envId is set on the lookup object; every other field keeps its default, so the
        // service sees the key alone.
        inVo.setEnvId(envId);
        PaasEnvInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除PaasEnvInfo表数据
     */
    @RequestMapping(value = "/api/paas/env/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasEnvInfoDTO inPaasEnvInfoDTO) {
        // Delete, update and insert share /api/paas/env/info and differ only by HTTP method; the
        // key for delete and update comes from the JSON body rather than the path.
        int outputVo = getService().deleteByPk(inPaasEnvInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新PaasEnvInfo表数据
     */
    @RequestMapping(value = "/api/paas/env/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasEnvInfoDTO inPaasEnvInfoDTO) {
        int outputVo = getService().updateByPk(inPaasEnvInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 插入PaasEnvInfo表数据
     */
    @RequestMapping(value = "/api/paas/env/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasEnvInfo(@RequestBody PaasEnvInfoDTO inPaasEnvInfoDTO) {
        int outputVo = getService().insert(inPaasEnvInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 获取服务器环境信息概览
     */
    @RequestMapping(value = "/api/paas/env/infos/summarys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEnvInfoSummaryDTO>> queryPaasEnvInfoSummaryAll(PaasEnvInfoDTO dto) {
        // Same envCustom rewrite as the paged list, repeated because each handler binds its own
        // DTO; it must happen before queryAllOwnerSummary reads the filter.
        if(StringUtils.contains(dto.getEnvCustom(),",")){
            String [] envCustomes= StringUtils.split(dto.getEnvCustom(),",");
            dto.setEnvCustom(null);
            dto.setEnvCustoms(Arrays.asList(envCustomes));
        }
        // Returns PaasEnvInfoSummaryDTO rows from queryAllOwnerSummary rather than full
        // PaasEnvInfoDTO records.
        List<PaasEnvInfoSummaryDTO> outputVo = getService().queryAllOwnerSummary(dto);
        return getResponseData(outputVo);
    }

}
