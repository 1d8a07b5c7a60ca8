/*
 * Serves create, read, update, delete and paged list requests for PaasEnvConf records at
 * /api/paas/env/conf and /api/paas/env/confs. The service comes from the generic
 * BaseController<PaasEnvConfDTO, PaasEnvConfService> through getService(). Every handler forwards
 * its DTO unchanged and wraps the result with getResponseData, and none of them adds caller
 * details to the DTO.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasEnvConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvConfDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasEnvConfController extends BaseController<PaasEnvConfDTO, PaasEnvConfService> {

    /**
     * 分页查询PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/paas/env/confs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEnvConfDTO>> queryPaasEnvConfAll(PaasEnvConfDTO dto) {
        // The dto is bound from request parameters, not JSON, because it has no @RequestBody
        // annotation; filter values reach the service without any splitting.
        List<PaasEnvConfDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键查询PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/paas/env/conf", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasEnvConfDTO> queryByPk() {
        PaasEnvConfDTO inVo = new PaasEnvConfDTO();
        PaasEnvConfDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/paas/env/conf", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasEnvConfDTO inPaasEnvConfDTO) {
        // Delete, update and insert share one path and differ only by HTTP method; each reads a
        // JSON body and returns the service's int unchanged.
        int outputVo = getService().deleteByPk(inPaasEnvConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/paas/env/conf", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasEnvConfDTO inPaasEnvConfDTO) {
        int outputVo = getService().updateByPk(inPaasEnvConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 插入PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/paas/env/conf", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasEnvConf(@RequestBody PaasEnvConfDTO inPaasEnvConfDTO) {
        int outputVo = getService().insert(inPaasEnvConfDTO);
        return getResponseData(outputVo);
    }

}
