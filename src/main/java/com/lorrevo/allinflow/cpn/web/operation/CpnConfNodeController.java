/*
 * Serves two node endpoints, a GET lookup by node id and a POST update, both delegating to
 * CpnConfNodeService and wrapping results in ResponseData. Unlike the master controller, neither
 * stamps the caller's user info onto the input.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.lorrevo.allinflow.cpn.facade.operation.CpnConfNodeService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfNodeDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 组件节点配置表控制层
 */
@RestController
@RequestMapping("/")
public class CpnConfNodeController extends BaseController<CpnConfNodeDTO, CpnConfNodeService> {

    /**
     * The handlers call this injected service directly, not through the base class's service
     * accessor.
     */
    @Autowired
    private CpnConfNodeService cpnConfNodeService;

    /**
     * 根据节点标识查询数据
     *
     * @param: nodeId
     * @return: CpnConfNodeDTO
     */
    @RequestMapping(value = "/api/CpnConfNode/queryInfo", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<CpnConfNodeDTO> queryInfo(@RequestParam("nodeId") String nodeId) {
        CpnConfNodeDTO output = cpnConfNodeService.queryInfo(nodeId);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfNode/update", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> update(@RequestBody CpnConfNodeDTO input) {
        // Returns updateInfo's int result unchanged.
        int output = cpnConfNodeService.updateInfo(input);
        return getResponseData(output);
    }
}
