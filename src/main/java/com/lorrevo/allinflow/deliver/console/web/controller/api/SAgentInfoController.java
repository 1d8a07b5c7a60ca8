/*
 * Exposes paged-list, get-by-key, delete, update and insert endpoints for agent base-information
 * records. Each one hands an SAgentInfoDTO to the service from getService() and wraps the result
 * with getResponseData. Only the single-record GET builds its DTO itself, from the agentId path
 * segment, while the list binds request parameters and the write endpoints read a JSON body.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.SAgentInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.SAgentInfoDTO;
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
 * Agent基础信息表控制类
 */
@RestController
@RequestMapping("/")
public class SAgentInfoController extends BaseController<SAgentInfoDTO, SAgentInfoService> {

	/**
     * @Description 分页查询Agent基础信息表信息
     * @param dto
     */
    @RequestMapping(value = "/api/s/agent/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SAgentInfoDTO>> querySAgentInfoAll(SAgentInfoDTO dto) {
        // The dto has no @RequestBody, so Spring fills it from query or form parameters rather
        // than from a JSON body.
        List<SAgentInfoDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }
    
    /**
     * @Description 根据主键查询Agent基础信息表信息
     * @param agentId
     */
    @RequestMapping(value = "/api/s/agent/info/{agentId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SAgentInfoDTO> queryByPk(@PathVariable("agentId") String agentId) {
        SAgentInfoDTO inVo= new SAgentInfoDTO();
        // Only agentId is set, so the lookup relies on it alone as the key. For
        // /api/s/agent/info/a1 the service receives a DTO with agentId "a1" and every other field
        // null.
        inVo.setAgentId(agentId);
        SAgentInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
    
    /**
     * @Description 根据主键删除Agent基础信息表信息
     * @param inSAgentInfoDTO
     */
    @RequestMapping(value = "/api/s/agent/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SAgentInfoDTO inSAgentInfoDTO) {
        // DELETE carries the key fields in a JSON body, not in the path as the GET does.
        int outputVo = getService().deleteByPk(inSAgentInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * @Description 根据主键更新Agent基础信息表信息
     * @param inSAgentInfoDTO
     */
    @RequestMapping(value = "/api/s/agent/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SAgentInfoDTO inSAgentInfoDTO) {
        int outputVo = getService().updateByPk(inSAgentInfoDTO);
        return getResponseData(outputVo);
    }
    
    /**
     * @Description 插入Agent基础信息表信息
     * @param inSAgentInfoDTO
     */
    @RequestMapping(value = "/api/s/agent/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSAgentInfo(@RequestBody SAgentInfoDTO inSAgentInfoDTO) {
        int outputVo = getService().insert(inSAgentInfoDTO);
        return getResponseData(outputVo);
    }

}
