/*
 * Serves the /api/CpnConfRouteBranch endpoints for branch routing configuration. queryList reads
 * the branches that match its input. Based on the input's flagType, it fills each branch's target
 * name from either the component node service or the flow task service. getBranchId gives out a
 * new short UUID for a branch the client is about to create. The other endpoints pass a single DTO
 * to PluginConfRouteBranchService and return its result.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.lorrevo.allinflow.cpn.facade.operation.CpnConfNodeService;
import com.lorrevo.allinflow.cpn.facade.operation.PluginConfRouteBranchService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfNodeDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteBranchDTO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfNodeService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfNodeDTO;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分支配置信息表
 **/
@RestController
@RequestMapping("/")
public class PluginConfRouteBranchController extends BaseController<PluginConfRouteBranchDTO, PluginConfRouteBranchService> {

    @Autowired
    private PluginConfRouteBranchService pluginConfRouteBranchService;

    @Autowired
    private FlowConfNodeService flowConfNodeService;

    @Autowired
    private CpnConfNodeService cpnConfNodeService;

    /**
     * 查询分支配置信息
     *
     * @param input PluginConfRouteBranchDTO
     * @return ResponseData<List<PluginConfRouteBranchDTO>>
     */
    @RequestMapping(value = "/api/CpnConfRouteBranch/queryList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PluginConfRouteBranchDTO>> queryList(PluginConfRouteBranchDTO input) {
        // With no @RequestBody, input is bound from request parameters, unlike the write
        // endpoints, which read JSON.
        List<PluginConfRouteBranchDTO> output = pluginConfRouteBranchService.queryByCondition(input);
        // With flagType cpn the target id is a component node id, looked up by primary key one
        // branch at a time, so n branches cost n lookups.
        if ("cpn".equals(input.getFlagType()) && CollectionUtils.isNotEmpty(output)) {// 判断分支配置flagType是否为cpn,获取目标是组件名称
            for (PluginConfRouteBranchDTO pluginConfRouteBranchDTO : output) {
                CpnConfNodeDTO cpnConfNodeDTO = new CpnConfNodeDTO();
                cpnConfNodeDTO.setNodeId(pluginConfRouteBranchDTO.getTargetNodeId());
                cpnConfNodeDTO = (CpnConfNodeDTO) cpnConfNodeService.queryByPk(cpnConfNodeDTO);
                // When no node has that id, the branch keeps whatever target name the query
                // already returned.
                if (cpnConfNodeDTO != null) {
                    pluginConfRouteBranchDTO.setTargetNodeName(cpnConfNodeDTO.getNodeName());
                }
            }
        }
        // With flagType busi the target id is treated as a flow task id. The two checks are
        // separate, and any other flagType, including null, leaves the names untouched.
        if ("busi".equals(input.getFlagType()) && CollectionUtils.isNotEmpty(output)) {// 判断分支配置flagType是否为busi,获取目标是业务流程名称
            for (PluginConfRouteBranchDTO pluginConfRouteBranchDTO : output) {
                FlowConfNodeDTO flowConfNodeDTO = flowConfNodeService.queryByTaskId(pluginConfRouteBranchDTO.getTargetNodeId());
                if (flowConfNodeDTO != null) {
                    pluginConfRouteBranchDTO.setTargetNodeName(flowConfNodeDTO.getTaskName());
                }
            }
        }
        return getResponseData(output);
    }

    /**
     * 生成新的分支标识
     *
     * @return ResponseData<String>
     */
    @RequestMapping(value = "/api/CpnConfRouteBranch/getBranchId", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> getBranchId() {
        // The id is only generated here and nothing is stored, so it matters only if the client
        // later sends it in an insert.
        String branchId = UUIDUtil.getShortUUID();
        return getResponseData(branchId);
    }

    /**
     * 查询单条分支配置信息
     *
     * @param input PluginConfRouteBranchDTO
     * @return ResponseData<PluginConfRouteBranchDTO>
     */
    @RequestMapping(value = "/api/CpnConfRouteBranch/queryByInfo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<PluginConfRouteBranchDTO> queryByInfo(@RequestBody PluginConfRouteBranchDTO input) {
        PluginConfRouteBranchDTO output = pluginConfRouteBranchService.queryByInfo(input);
        return getResponseData(output);
    }

    /**
     * @param input 入参PluginConfRouteBranchDTO
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/CpnConfRouteBranch/insert", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insert(@RequestBody PluginConfRouteBranchDTO input) {
        // The int returned by insertInfo is passed back unchanged.
        int output = pluginConfRouteBranchService.insertInfo(input);
        return getResponseData(output);
    }

    /**
     * @param input 入参PluginConfRouteBranchDTO
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/CpnConfRouteBranch/update", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> update(@RequestBody PluginConfRouteBranchDTO input) {
        int output = pluginConfRouteBranchService.updateInfo(input);
        return getResponseData(output);
    }

    /**
     * @param input 入参PluginConfRouteBranchDTO
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/CpnConfRouteBranch/delete", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginConfRouteBranchDTO input) {
        // This DELETE mapping reads the branch to remove from a JSON request body.
        int outputVo = pluginConfRouteBranchService.deleteCpnConfRouteBranch(input);
        return getResponseData(outputVo);
    }
}
