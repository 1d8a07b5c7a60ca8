/*
 * Exposes read-only lookups over the application market under /openapi/om: paged lists and
 * single-record details for app info, system info, standard info and template (prebuilt) app info.
 * Each handler takes a JSON request body and passes it unchanged to one of four injected facade
 * services. It then returns whatever that service returns as the response body, with no
 * ResponseData wrapper, audit stamping or login handling as the other controllers in this package
 * use. Every route is POST, including the detail lookups, so criteria and keys always travel in
 * the body rather than in the URL.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasMarketAppinfoService;
import com.lorrevo.allinflow.design.console.facade.PaasMarketStdinfoService;
import com.lorrevo.allinflow.design.console.facade.PaasMarketSysinfoService;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketAppinfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketStdinfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketSysinfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateInfoDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/openapi/om")
public class OutsideMarketController {

    /**
     * Four facade services are field-injected by Spring; each list/detail pair of handlers below
     * uses exactly one of them, and no handler keeps state of its own between requests.
     */
    @Autowired
    private PaasMarketAppinfoService paasMarketAppinfoService;

    @Autowired
    private PaasMarketSysinfoService paasMarketSysinfoService;

    @Autowired
    private PaasMarketStdinfoService paasMarketStdinfoService;

    @Autowired
    private PaasTemplateInfoService paasTemplateInfoService;

    /**
     * 应用市场应用服务列表
     * */
    @RequestMapping(value = "/paas/market/appinfo/index", method = RequestMethod.POST)
    @ResponseBody
    public List<PaasMarketAppinfoDTO> queryAppsInfoData(@RequestBody PaasMarketAppinfoDTO param){
        // Uses queryAllForOpenApiByPage rather than the queryListByPage used by the sysinfo and
        // stdinfo lists, so changes to how apps are paged or filtered for this open API belong in
        // that service method.
        List<PaasMarketAppinfoDTO> list = paasMarketAppinfoService.queryAllForOpenApiByPage(param);
        return list;
    }

    /**
     * 应用市场应用服务详情
     * */
    @RequestMapping(value = "/paas/market/appinfo", method = RequestMethod.POST)
    @ResponseBody
    public PaasMarketAppinfoDTO queryAppsInfoDataByPk(@RequestBody PaasMarketAppinfoDTO param){
        // The body DTO doubles as the key holder: only the key fields the service reads matter,
        // and whatever queryByPk returns, including null when nothing matches, goes straight back
        // to the caller.
        PaasMarketAppinfoDTO output = paasMarketAppinfoService.queryByPk(param);
        return output;
    }

    /**
     * 应用市场系统服务列表
     * @param vo
     * @return
     */
    @RequestMapping(value = "/paas/market/sysinfo/index", method = RequestMethod.POST)
    @ResponseBody
    public List<PaasMarketSysinfoDTO> querySysinfoData(@RequestBody PaasMarketSysinfoDTO vo){
        List<PaasMarketSysinfoDTO> output = paasMarketSysinfoService.queryListByPage(vo);
        return output;
    }

    /**
     * 应用市场系统服务详情
     * @param vo
     * @return
     */
    @RequestMapping(value = "/paas/market/sysinfo", method = RequestMethod.POST)
    @ResponseBody
    public PaasMarketSysinfoDTO querySysinfoDataByPk(@RequestBody PaasMarketSysinfoDTO vo){
        PaasMarketSysinfoDTO output = paasMarketSysinfoService.queryByPk(vo);
        return output;
    }

    /**
     * 应用市场标准服务列表
     * @param vo
     * @return
     */
    @RequestMapping(value = "/paas/market/stdinfo/index", method = RequestMethod.POST)
    @ResponseBody
    public List<PaasMarketStdinfoDTO> querStdinfoData(@RequestBody PaasMarketStdinfoDTO vo){
        List<PaasMarketStdinfoDTO> output = paasMarketStdinfoService.queryListByPage(vo);
        return output;
    }

    /**
     * 应用市场标准服务详情
     * @param vo
     * @return
     */
    @RequestMapping(value = "/paas/market/stdinfo", method = RequestMethod.POST)
    @ResponseBody
    public PaasMarketStdinfoDTO querStdinfoDataByPk(@RequestBody PaasMarketStdinfoDTO vo){
        PaasMarketStdinfoDTO output = paasMarketStdinfoService.queryByPk(vo);
        return output;
    }

    /**
     * 应用市场预制版应用服务列表
     * */
    @RequestMapping(value = "/paas/template/info/index", method = RequestMethod.POST)
    @ResponseBody
    public List<PaasTemplateInfoDTO> queryProdAppsInfoData(@RequestBody PaasTemplateInfoDTO param){
        // Lists go through queryAllProdAppsByPage, so only what that method selects as prebuilt
        // apps appears here; the caller's DTO supplies the filter and paging fields.
        List<PaasTemplateInfoDTO> list = paasTemplateInfoService.queryAllProdAppsByPage(param);
        return list;
    }

    /**
     * 应用市场预制版应用服务详情
     * */
    @RequestMapping(value = "/paas/template/info", method = RequestMethod.POST)
    @ResponseBody
    public PaasTemplateInfoDTO queryProdAppsInfoDataByPk(@RequestBody PaasTemplateInfoDTO param){
        PaasTemplateInfoDTO output = paasTemplateInfoService.queryByPk(param);
        return output;
    }
}
