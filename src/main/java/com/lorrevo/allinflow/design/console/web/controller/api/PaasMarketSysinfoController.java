/*
 * Exposes HTTP endpoints for market system records and goes beyond single-table CRUD in two
 * places. Deleting a system also deletes the app-info rows that share its subsCode, through a
 * second, injected app-info service. A tree endpoint runs two filtered queries on the system
 * table, split by MarketType, and returns them under the keys "sys" and "app". The other endpoints
 * pass the DTO straight to getService() and wrap the result with getResponseData.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasMarketAppinfoService;
import com.lorrevo.allinflow.design.console.facade.PaasMarketSysinfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketAppinfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketSysinfoDTO;
import com.lorrevo.allinflow.design.console.types.MarketType;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasMarketSysinfoController extends BaseController<PaasMarketSysinfoDTO, PaasMarketSysinfoService> {

    /**
     * A second service, chosen by bean name, used only by deleteByPk to remove the app-info rows
     * tied to a deleted system.
     */
    @Autowired
    @Qualifier("paasMarketAppinfoServiceImpl")
    private PaasMarketAppinfoService paasMarketAppinfoService;

    /**
     * 查询所有 model
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/api/paas/market/sysinfos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasMarketSysinfoDTO>> queryPaasMarketSysinfoAll(PaasMarketSysinfoDTO vo) {
        // Filter and paging fields bind from request parameters, as the parameter has no
        // @RequestBody.
        List<PaasMarketSysinfoDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /***
     * 获取 model
     * @param subsId
     * @return
     */
    @RequestMapping(value = "/api/paas/market/sysinfo/{subsId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasMarketSysinfoDTO> queryByPk(@PathVariable("subsId") String subsId) {
        PaasMarketSysinfoDTO inVo = new PaasMarketSysinfoDTO();
        // The lookup uses subsId alone; subsCode, which drives the cascade in deleteByPk, is a
        // separate field.
        inVo.setSubsId(subsId);
        PaasMarketSysinfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 删除
     *
     * @param inPaasMarketSysinfoVo
     * @return
     */
    @RequestMapping(value = "/api/paas/market/sysinfo", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasMarketSysinfoDTO inPaasMarketSysinfoVo) {
        // The body must carry both the key for this delete and subsCode for the app delete that
        // follows.
        int outputVo = getService().deleteByPk(inPaasMarketSysinfoVo);

        // The app-info delete runs after the system delete, whatever count that returned, and
        // matches apps by the subsCode taken from the request body. The response reports only the
        // system delete's count, not how many apps were removed.
        PaasMarketAppinfoDTO appParam = new PaasMarketAppinfoDTO();
        appParam.setSubsCode(inPaasMarketSysinfoVo.getSubsCode());
        paasMarketAppinfoService.deleteBySysCode(appParam);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPaasMarketSysinfoVo
     * @return
     */
    @RequestMapping(value = "/api/paas/market/sysinfo", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasMarketSysinfoDTO inPaasMarketSysinfoVo) {
        // The body is forwarded unchanged; the app rows linked by subsCode are not updated
        // alongside it.
        int outputVo = getService().updateByPk(inPaasMarketSysinfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 插入
     *
     * @param inPaasMarketSysinfoVo
     * @return
     */
    @RequestMapping(value = "/api/paas/market/sysinfo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasMarketSysinfo(@RequestBody PaasMarketSysinfoDTO inPaasMarketSysinfoVo) {
        int outputVo = getService().insert(inPaasMarketSysinfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 查询系统及应用 树结构
     *
     * @return
     */
    @RequestMapping(value = "/api/paas/market/tree", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Map<String, List>> queryPaasMarketTree() {
        PaasMarketSysinfoDTO sysParam = new PaasMarketSysinfoDTO();
        // The first query selects systems whose marketType is MarketType.Original, with size set
        // to 1000; it uses queryList rather than queryListByPage.
        sysParam.setMarketType(MarketType.Original.getCode());
        sysParam.setSize(1000);
        List<PaasMarketSysinfoDTO> outputVo = getService().queryList(sysParam);

        PaasMarketSysinfoDTO appParam = new PaasMarketSysinfoDTO();
        // The second query goes to the same system service, not the app-info service, and filters
        // by MarketType.Product, so both lists hold PaasMarketSysinfoDTO.
        appParam.setMarketType(MarketType.Product.getCode());
        appParam.setSize(1000);
        List<PaasMarketSysinfoDTO> appList = getService().queryList(appParam);

        // A raw List is the value type so both lists fit in one map; clients read them under the
        // keys "sys" and "app".
        Map<String, List> result = new HashMap<>();
        result.put("sys", outputVo);
        result.put("app", appList);
        return getResponseData(result);
    }
}
