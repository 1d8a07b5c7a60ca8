/*
 * Serves CRUD endpoints under /api/plugin/deploy/java for Java service deployment records keyed by
 * pluginConfId. Each handler forwards the request to the service from getService() and wraps the
 * result with getResponseData. Update and insert pass the JSON body to the service unchanged, and
 * no audit fields are set here.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginDeployJavaService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployJavaDTO;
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
 * java服务部署表控制类
 */
@RestController
@RequestMapping("/")
public class PluginDeployJavaController extends BaseController<PluginDeployJavaDTO, PluginDeployJavaService> {

    @RequestMapping(value = "/api/plugin/deploy/javas", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PluginDeployJavaDTO>> queryPluginDeployJavaAll(PluginDeployJavaDTO pluginDeployJavaDTO) {
        List<PluginDeployJavaDTO> outputVo = getService().queryListByPage(pluginDeployJavaDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/plugin/deploy/java/{pluginConfId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<PluginDeployJavaDTO> queryByPk(@PathVariable("pluginConfId") String pluginConfId) {
        // The lookup DTO carries only pluginConfId, and its other fields keep their defaults.
        PluginDeployJavaDTO inVo = new PluginDeployJavaDTO();
        inVo.setPluginConfId(pluginConfId);
        PluginDeployJavaDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/plugin/deploy/java", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PluginDeployJavaDTO inPluginDeployJavaDTO) {
        // The record to delete is identified from the JSON body, and the int from the service is
        // returned wrapped as is.
        int outputVo = getService().deleteByPk(inPluginDeployJavaDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/plugin/deploy/java", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody PluginDeployJavaDTO inPluginDeployJavaDTO) {
        int outputVo = getService().updateByPk(inPluginDeployJavaDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/plugin/deploy/java", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertPluginDeployJava(@RequestBody PluginDeployJavaDTO inPluginDeployJavaDTO) {

        int outputVo = getService().insert(inPluginDeployJavaDTO);
        return getResponseData(outputVo);
    }
}
