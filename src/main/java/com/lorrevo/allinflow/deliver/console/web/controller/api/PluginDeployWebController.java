/*
 * Serves CRUD endpoints under /api/plugin/deploy/web for web service deployment records keyed by
 * pluginConfId. Each handler forwards to the service from getService() and wraps its result with
 * getResponseData. Update and insert send the JSON body on unchanged, so nothing is stamped on the
 * DTO here.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginDeployWebService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployWebDTO;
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
 * web服务部署表控制类
 */
@RestController
@RequestMapping("/")
public class PluginDeployWebController extends BaseController<PluginDeployWebDTO, PluginDeployWebService> {

    @RequestMapping(value = "/api/plugin/deploy/webs", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PluginDeployWebDTO>> queryPluginDeployWebAll(PluginDeployWebDTO pluginDeployWebDTO) {
        List<PluginDeployWebDTO> outputVo = getService().queryListByPage(pluginDeployWebDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/plugin/deploy/web/{pluginConfId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<PluginDeployWebDTO> queryByPk(@PathVariable("pluginConfId") String pluginConfId) {
        // The lookup DTO carries only pluginConfId, and its other fields keep their defaults.
        PluginDeployWebDTO inVo = new PluginDeployWebDTO();
        inVo.setPluginConfId(pluginConfId);
        PluginDeployWebDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/plugin/deploy/web", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PluginDeployWebDTO inPluginDeployWebDTO) {
        // DELETE reads its key fields from the JSON body, so the request must carry a body.
        int outputVo = getService().deleteByPk(inPluginDeployWebDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/plugin/deploy/web", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody PluginDeployWebDTO inPluginDeployWebDTO) {
        int outputVo = getService().updateByPk(inPluginDeployWebDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/plugin/deploy/web", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertPluginDeployWeb(@RequestBody PluginDeployWebDTO inPluginDeployWebDTO) {

        // Whatever int the service returns for the insert is sent back wrapped by getResponseData.
        int outputVo = getService().insert(inPluginDeployWebDTO);
        return getResponseData(outputVo);
    }
}
