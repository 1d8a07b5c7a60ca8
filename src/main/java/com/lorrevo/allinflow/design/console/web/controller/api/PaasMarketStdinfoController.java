/*
 * Exposes HTTP endpoints for market standard-info records keyed by dataStdId. Each endpoint passes
 * the request DTO straight to the service from getService() and wraps the result with
 * getResponseData. Listing binds its filter from request parameters. Delete, update and insert
 * read a JSON body and forward it without modification.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasMarketStdinfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketStdinfoDTO;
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
public class PaasMarketStdinfoController extends BaseController<PaasMarketStdinfoDTO, PaasMarketStdinfoService> {

    /**
    * 查询所有 model
    * @param vo
    * @return
    */
    @RequestMapping(value = "/api/paas/market/stdinfos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasMarketStdinfoDTO>> queryPaasMarketStdinfoAll(PaasMarketStdinfoDTO vo) {
        // There is no @RequestBody here, so the filter and paging fields are bound from query or
        // form parameters.
        List<PaasMarketStdinfoDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /***
    * 获取 model
    * @param dataStdId
    * @return
    */
    @RequestMapping(value = "/api/paas/market/stdinfo/{dataStdId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasMarketStdinfoDTO> queryByPk(@PathVariable("dataStdId") String dataStdId) {
        PaasMarketStdinfoDTO inVo = new PaasMarketStdinfoDTO();
        // Only dataStdId is set on the fresh DTO, so the lookup uses the path value alone.
        inVo.setDataStdId(dataStdId);
        PaasMarketStdinfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 删除
    * @param inPaasMarketStdinfoVo
    * @return
    */
    @RequestMapping(value = "/api/paas/market/stdinfo", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasMarketStdinfoDTO inPaasMarketStdinfoVo) {
        // The body must carry dataStdId for the service to locate the row; the int result is
        // returned as is.
        int outputVo = getService().deleteByPk(inPaasMarketStdinfoVo);
        return getResponseData(outputVo);
    }

    /**
    * 更新
    * @param inPaasMarketStdinfoVo
    * @return
    */
    @RequestMapping(value = "/api/paas/market/stdinfo", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasMarketStdinfoDTO inPaasMarketStdinfoVo) {
        int outputVo = getService().updateByPk(inPaasMarketStdinfoVo);
        // The DTO is not touched, so any audit or key fields must come from the client.
        return getResponseData(outputVo);
    }

    /**
    * 插入
    * @param inPaasMarketStdinfoVo
    * @return
    */
    @RequestMapping(value = "/api/paas/market/stdinfo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasMarketStdinfo(@RequestBody PaasMarketStdinfoDTO inPaasMarketStdinfoVo) {
        // Unlike the app-info insert, no key is generated here, so the client must put dataStdId
        // in the body.
        int outputVo = getService().insert(inPaasMarketStdinfoVo);
        return getResponseData(outputVo);
    }
}
