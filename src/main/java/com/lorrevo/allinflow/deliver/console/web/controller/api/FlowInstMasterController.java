/*
 * Exposes REST endpoints for flow-instance master records, each handing its input to the service
 * from BaseController's getService() and wrapping the result with getResponseData. The list
 * endpoint binds its DTO from request parameters, not a JSON body. It rewrites comma-separated
 * appType and appCategory values into list filters before the paged query. The detail endpoint
 * builds a key-only DTO from the path. Delete, update and insert pass the JSON body straight
 * through.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstMasterService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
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

/**
 * <p>
 * 流程实例主控控制类
 * </p>
 */
@RestController
@RequestMapping("/")
public class FlowInstMasterController extends BaseController<FlowInstMasterDTO, FlowInstMasterService> {
    /**
     * 流程实例主控分页查询
     */
    @RequestMapping(value = "/api/flow/inst/masters", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstMasterDTO>> queryFlowInstMasterAll(FlowInstMasterDTO dto) {
        // A value holding a comma, such as "a,b", becomes appTypes ["a","b"], and appType is
        // cleared so the query filters on the list rather than the literal string. A single value
        // like "a" stays in appType untouched. StringUtils.split merges adjacent separators, so
        // "a,,b" also yields ["a","b"].
        if (StringUtils.isNotBlank(dto.getAppType()) && dto.getAppType().contains(",")) {
            String[] appTyps = StringUtils.split(dto.getAppType(), ",");
            dto.setAppTypes(Arrays.asList(appTyps));
            dto.setAppType(null);
        }
        // Same rewrite as for appType: "x,y" moves into appCategorys and appCategory is nulled,
        // while a comma-free value is left as is.
        if (StringUtils.isNotBlank(dto.getAppCategory()) && dto.getAppCategory().contains(",")) {
            String[] appCategorys = StringUtils.split(dto.getAppCategory(), ",");
            dto.setAppCategorys(Arrays.asList(appCategorys));
            dto.setAppCategory(null);
        }
        // The whole DTO, with its rewritten filters and any other bound parameters, is passed to
        // the service's paged query.
        List<FlowInstMasterDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 流程实例主控详细查询
     */
    @RequestMapping(value = "/api/flow/inst/master/{batchSerialNo}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowInstMasterDTO> queryByPk(@PathVariable("batchSerialNo") String batchSerialNo) {
        // Only batchSerialNo is set, so the service sees a DTO whose sole key field is the path
        // value.
        FlowInstMasterDTO inVo = new FlowInstMasterDTO();
        inVo.setBatchSerialNo(batchSerialNo);
        FlowInstMasterDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 流程实例主控删除
     */
    @RequestMapping(value = "/api/flow/inst/master", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowInstMasterDTO inFlowInstMasterDTO) {
        // The service's int result is returned unchanged inside the response; the service alone
        // decides what it counts. Update and insert below follow the same pattern.
        int outputVo = getService().deleteByPk(inFlowInstMasterDTO);
        return getResponseData(outputVo);
    }

    /**
     * 流程实例主控以主键为条件进行更新
     */
    @RequestMapping(value = "/api/flow/inst/master", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowInstMasterDTO inFlowInstMasterDTO) {
        int outputVo = getService().updateByPk(inFlowInstMasterDTO);
        return getResponseData(outputVo);
    }

    /**
     * 流程实例主控新增
     */
    @RequestMapping(value = "/api/flow/inst/master", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowInstMaster(@RequestBody FlowInstMasterDTO inFlowInstMasterDTO) {
        int outputVo = getService().insert(inFlowInstMasterDTO);
        return getResponseData(outputVo);
    }

}
