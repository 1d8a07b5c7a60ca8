/*
 * Exposes HTTP endpoints for market application records. Each endpoint hands its DTO to the
 * service from getService() and wraps the result with getResponseData. The two list endpoints bind
 * their filter DTO from request parameters, while delete, update and insert read it from a JSON
 * body. Insert is the only endpoint that changes the DTO before the service call: it gives the
 * record a new identifier.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasMarketAppinfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketAppinfoDTO;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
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
public class PaasMarketAppinfoController extends BaseController<PaasMarketAppinfoDTO, PaasMarketAppinfoService> {

    /**
     * 查询所有 model
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/api/paas/market/appinfos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasMarketAppinfoDTO>> queryPaasMarketAppinfoAll(PaasMarketAppinfoDTO vo) {
        // The parameter has no @RequestBody, so Spring binds the filter and paging fields from
        // query or form parameters before queryListByPage runs.
        List<PaasMarketAppinfoDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     *  根据应用ID 查询
     * @param marketAppId
     * @return
     */
    @RequestMapping(value = "/api/paas/market/appinfo/{marketAppId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasMarketAppinfoDTO> queryByPk(@PathVariable("marketAppId") String marketAppId) {
        // A fresh DTO carries only the path value, so the lookup depends on marketAppId alone and
        // no other field can narrow it.
        PaasMarketAppinfoDTO inVo = new PaasMarketAppinfoDTO();
        inVo.setMarketAppId(marketAppId);
        PaasMarketAppinfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 删除
     *
     * @param inPaasMarketAppinfoVo
     * @return
     */
    @RequestMapping(value = "/api/paas/market/appinfo", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasMarketAppinfoDTO inPaasMarketAppinfoVo) {
        // The JSON body must carry the key fields the service uses to find the row; the int from
        // the service is sent back unchanged.
        int outputVo = getService().deleteByPk(inPaasMarketAppinfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPaasMarketAppinfoVo
     * @return
     */
    @RequestMapping(value = "/api/paas/market/appinfo", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasMarketAppinfoDTO inPaasMarketAppinfoVo) {
        // The body is forwarded as sent, so the client must supply the key and every field to be
        // written.
        int outputVo = getService().updateByPk(inPaasMarketAppinfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 插入
     *
     * @param inPaasMarketAppinfoVo
     * @return
     */
    @RequestMapping(value = "/api/paas/market/appinfo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasMarketAppinfo(@RequestBody PaasMarketAppinfoDTO inPaasMarketAppinfoVo) {
        // Any marketAppId sent by the client is overwritten with a new value from
        // UUIDUtil.getUUID(), and appId is then set to the same string, so a new record starts
        // with matching marketAppId and appId. Order matters: appId is read back from marketAppId,
        // so swapping these two lines would copy the client's old value instead.
        inPaasMarketAppinfoVo.setMarketAppId(UUIDUtil.getUUID());
        inPaasMarketAppinfoVo.setAppId(inPaasMarketAppinfoVo.getMarketAppId());
        int outputVo = getService().insert(inPaasMarketAppinfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 首页应用市场信息
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/api/paas/market/appinfo/index", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasMarketAppinfoDTO>> queryAppsInfoData(PaasMarketAppinfoDTO param) {
        // Makes the same queryListByPage call as queryPaasMarketAppinfoAll under a separate path
        // for the home page listing, with filters bound from request parameters.
        List<PaasMarketAppinfoDTO> outputVo = getService().queryListByPage(param);
        return getResponseData(outputVo);
    }
}
