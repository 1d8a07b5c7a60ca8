/*
 * Exposes HTTP endpoints under /api/CpnConfMasterContext that pass a CpnConfParamDTO to
 * CpnConfParamService and wrap each result with getResponseData. Two endpoints bind the DTO from
 * request parameters and the rest from a JSON body. None adds logic of its own beyond picking one
 * field in queryListByCpnId.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.lorrevo.allinflow.cpn.facade.operation.CpnConfParamService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 组件运行内容表控制层
 */
@RestController
@RequestMapping("/")
public class CpnConfMasterContextController extends BaseController<CpnConfParamDTO, CpnConfParamService> {

    /**
     * Each endpoint calls this injected instance directly rather than going through getService().
     */
    @Autowired
    private CpnConfParamService cpnConfParamService;

    @RequestMapping(value = "/api/CpnConfMasterContext/queryList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<CpnConfParamDTO>> queryList(CpnConfParamDTO input) {
        List<CpnConfParamDTO> output = cpnConfParamService.queryByCondition(input);
        return getResponseData(output);
    }


    @RequestMapping(value = "/api/CpnConfMasterContext/queryByInfo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<CpnConfParamDTO> queryByInfo(@RequestBody CpnConfParamDTO input) {
        CpnConfParamDTO output = cpnConfParamService.queryByInfo(input);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfMasterContext/insert", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insert(@RequestBody CpnConfParamDTO input) {
        int output = cpnConfParamService.insertInfo(input);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfMasterContext/update", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> update(@RequestBody CpnConfParamDTO input) {
        int output = cpnConfParamService.updateInfo(input);
        return getResponseData(output);
    }

    /**
     * This endpoint is mapped to HTTP DELETE yet still reads a JSON body, so clients must send the
     * DTO in the body of the DELETE request.
     */
    @RequestMapping(value = "/api/CpnConfMasterContext/delete", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody CpnConfParamDTO input) {
        int outputVo = cpnConfParamService.deleteCpnConfParam(input);
        return getResponseData(outputVo);
    }

    /**
     * Only cpnId is taken from the bound parameters and every other field is ignored. For example,
     * a request with ?cpnId=X passes X to queryByCpnId.
     */
    @RequestMapping(value = "/api/CpnConfMasterContext/queryListByCpnId", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<CpnConfParamDTO>> queryListByCpnId(CpnConfParamDTO input){
        List<CpnConfParamDTO> list = cpnConfParamService.queryByCpnId(input.getCpnId());
        return getResponseData(list);
    }
}
