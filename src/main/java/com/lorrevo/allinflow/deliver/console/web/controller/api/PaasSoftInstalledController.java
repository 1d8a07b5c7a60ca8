/*
 * Serves CRUD endpoints under /api/paas/soft/installed for records of software installed on a
 * PaaS. Each handler is a thin pass-through to the service from getService(), and getResponseData
 * wraps the result. Update and insert hand the JSON body to the service exactly as received, so
 * any audit fields must come from the client or the service.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasSoftInstalledService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasSoftInstalledDTO;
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
 * paas装载的软件表控制类
 */
@RestController
@RequestMapping("/")
public class PaasSoftInstalledController extends BaseController<PaasSoftInstalledDTO, PaasSoftInstalledService> {

    @RequestMapping(value = "/api/paas/soft/installeds", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PaasSoftInstalledDTO>> queryPaasSoftInstalledAll(PaasSoftInstalledDTO paasSoftInstalledDTO) {
        List<PaasSoftInstalledDTO> outputVo = getService().queryListByPage(paasSoftInstalledDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/installed/{softInstalledId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<PaasSoftInstalledDTO> queryByPk(@PathVariable("softInstalledId") String softInstalledId) {
        // The service looks the record up from a DTO that carries only softInstalledId.
        PaasSoftInstalledDTO inVo = new PaasSoftInstalledDTO();
        inVo.setSoftInstalledId(softInstalledId);
        PaasSoftInstalledDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/installed", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PaasSoftInstalledDTO inPaasSoftInstalledDTO) {
        // The key for deletion comes from the JSON body, not the path, so clients must send a body
        // with the DELETE request.
        int outputVo = getService().deleteByPk(inPaasSoftInstalledDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/installed", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody PaasSoftInstalledDTO inPaasSoftInstalledDTO) {
        int outputVo = getService().updateByPk(inPaasSoftInstalledDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/installed", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertPaasSoftInstalled(@RequestBody PaasSoftInstalledDTO inPaasSoftInstalledDTO) {

        // Whatever int the service returns for the insert goes back to the client wrapped by
        // getResponseData.
        int outputVo = getService().insert(inPaasSoftInstalledDTO);
        return getResponseData(outputVo);
    }
}
