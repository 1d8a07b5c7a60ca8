/*
 * Exposes REST endpoints for plugin rule info records and hands each request to the service that
 * BaseController provides through getService(). Every endpoint that receives a DTO calls
 * setUserInfoToVO on it before the service call. queryByCpnId builds its own DTO and skips that
 * step.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.lorrevo.allinflow.cpn.facade.operation.PluginConfRuleInfoService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRuleInfoDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PluginConfRuleInfoController extends  BaseController<PluginConfRuleInfoDTO, PluginConfRuleInfoService> {


    @RequestMapping(value="/api/PluginConfRuleInfo/insertSingle", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSingle(@RequestBody PluginConfRuleInfoDTO input){
        // setUserInfoToVO must run before insertSingle, so whatever it puts on the DTO is present
        // when the service sees the record.
        this.setUserInfoToVO(input);
        int output = getService().insertSingle(input);
        return getResponseData(output);
    }

    @RequestMapping(value="/api/PluginConfRuleInfo/updateByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginConfRuleInfoDTO input){
        this.setUserInfoToVO(input);
        int output = getService().updateByPk(input);
        return getResponseData(output);
    }

    @RequestMapping(value="/api/PluginConfRuleInfo/queryByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<PluginConfRuleInfoDTO> queryByPk(@RequestBody PluginConfRuleInfoDTO input){
        this.setUserInfoToVO(input);
        PluginConfRuleInfoDTO output = getService().queryByPk(input);
        return getResponseData(output);
    }

    @RequestMapping(value="/api/PluginConfRuleInfo/queryByCpnId/{cpnId}",method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PluginConfRuleInfoDTO> queryByCpnId(@PathVariable("cpnId") String cpnId){
        // Looks a rule up by component id alone. The fresh DTO carries only cpnId into queryByPk,
        // so every other field reaches the service at its default value. A null result is passed
        // to getResponseData unchanged.
        PluginConfRuleInfoDTO output = new PluginConfRuleInfoDTO();
        output.setCpnId(cpnId);
        output = getService().queryByPk(output);
        return getResponseData(output);
    }

    @RequestMapping(value="/api/PluginConfRuleInfo/deleteByPk",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginConfRuleInfoDTO input){
        this.setUserInfoToVO(input);
        int output = getService().deleteByPk(input);
        return getResponseData(output);
    }

    @RequestMapping(value="/api/PluginConfRuleInfo/queryList",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PluginConfRuleInfoDTO>> queryList(@RequestBody PluginConfRuleInfoDTO dto) {
        this.setUserInfoToVO(dto);
        // Reads its filter from the JSON body and makes the same queryListByPage call as
        // queryListById.
        List<PluginConfRuleInfoDTO> output = getService().queryListByPage(dto);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/PluginConfRuleInfo/queryListById", method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PluginConfRuleInfoDTO>> queryListById(PluginConfRuleInfoDTO prvdBaseInfo) {
        this.setUserInfoToVO(prvdBaseInfo);
        List<PluginConfRuleInfoDTO> outputVo = getService().queryListByPage(prvdBaseInfo);
        return getResponseData(outputVo);
    }


}
