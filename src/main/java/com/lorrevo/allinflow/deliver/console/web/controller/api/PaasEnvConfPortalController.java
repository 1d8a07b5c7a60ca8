/*
 * Offers the same PaasEnvConf CRUD and paged-list endpoints as the non-portal controller, but
 * under /api/portal/paas/env. They are backed by a PaasEnvConfPortalService injected by bean name
 * instead of the generic getService(). Each handler forwards its DTO directly to that service and
 * wraps the return through the inherited getResponseData. Unlike the server-record portal
 * controller, none of them calls setUserInfoToVO.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasEnvConfPortalService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvConfDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasEnvConfPortalController extends AbstractController {

    /**
     * The qualifier picks the bean named paasEnvConfPortalServiceImpl, keeping this controller on
     * that implementation even if other PaasEnvConfPortalService beans exist.
     */
    @Autowired
    @Qualifier("paasEnvConfPortalServiceImpl")
    protected PaasEnvConfPortalService paasEnvConfService;

    /**
     * 分页查询PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/portal/paas/env/confs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEnvConfDTO>> queryPaasEnvConfAll(PaasEnvConfDTO dto) {
        // Filter fields arrive as request parameters bound onto dto; no comma-splitting is done,
        // so each filter value reaches the service as a single string.
        List<PaasEnvConfDTO> outputVo = paasEnvConfService.queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键查询PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/portal/paas/env/conf", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasEnvConfDTO> queryByPk() {
        PaasEnvConfDTO inVo = new PaasEnvConfDTO();
        PaasEnvConfDTO outputVo = paasEnvConfService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/portal/paas/env/conf", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasEnvConfDTO inPaasEnvConfDTO) {
        // Delete, update and insert all map to /api/portal/paas/env/conf and are told apart only
        // by HTTP method; each takes a JSON body.
        int outputVo = paasEnvConfService.deleteByPk(inPaasEnvConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/portal/paas/env/conf", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasEnvConfDTO inPaasEnvConfDTO) {
        int outputVo = paasEnvConfService.updateByPk(inPaasEnvConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 插入PaasEnvConf表数据
     */
    @RequestMapping(value = "/api/portal/paas/env/conf", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasEnvConf(@RequestBody PaasEnvConfDTO inPaasEnvConfDTO) {
        int outputVo = paasEnvConfService.insert(inPaasEnvConfDTO);
        return getResponseData(outputVo);
    }

}
