/*
 * Exposes CRUD endpoints for subscription favour records, keyed by subsId and actorno, each
 * delegating to SSubsFavourService through getService() and wrapping the result with
 * getResponseData. List queries are bound from request parameters, the key lookup from two path
 * segments, and delete, update and insert from a JSON body. No endpoint adds user info, audit
 * fields or ids, so the service receives exactly what the client sent.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.SSubsFavourService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsFavourDTO;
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
@RequestMapping(value = "/")
public class SSubsFavourController extends BaseController<SSubsFavourDTO, SSubsFavourService> {

    /**
    * 分页查询列表
    *
    * @param dto
    */
    @RequestMapping(value = "/api/s/subs/favours", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSubsFavourDTO>> querySSubsFavourAll(SSubsFavourDTO dto) {
        // This is a POST without @RequestBody, so filters and paging come from request parameters,
        // not a JSON body.
        List<SSubsFavourDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id查询
    *
    * @param subsId
    * @param actorno
    */
    @RequestMapping(value = "/api/s/subs/favour/{subsId}/{actorno}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SSubsFavourDTO> queryByPk(@PathVariable("subsId") String subsId
,@PathVariable("actorno") String actorno
) {
        // Only the two key parts are set, taken in path order: /favour/S1/A7 gives subsId S1 and
        // actorno A7.
        SSubsFavourDTO inVo = new SSubsFavourDTO();
        inVo.setSubsId(subsId);
        inVo.setActorno(actorno);
        SSubsFavourDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id删除
    *
    * @param inSSubsFavourDTO
    */
    @RequestMapping(value = "/api/s/subs/favour", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SSubsFavourDTO inSSubsFavourDTO) {
        // The key fields are read from the JSON body, and the int from the service is returned as
        // is.
        int outputVo = getService().deleteByPk(inSSubsFavourDTO);
        return getResponseData(outputVo);
    }

    /**
    * 更新数据
    * @param inSSubsFavourDTO
    */
    @RequestMapping(value = "/api/s/subs/favour", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SSubsFavourDTO inSSubsFavourDTO) {
        // Update sends the whole body to the service with no user or time values added.
        int outputVo = getService().updateByPk(inSSubsFavourDTO);
        return getResponseData(outputVo);
    }

    /**
    * 插入数据
    *
    * @param inSSubsFavourDTO
    */
    @RequestMapping(value = "/api/s/subs/favour", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSSubsFavour(@RequestBody SSubsFavourDTO inSSubsFavourDTO) {
        // Insert likewise adds nothing, unlike the application-group insert, which stamps audit
        // fields and generates missing ids.
        int outputVo = getService().insert(inSSubsFavourDTO);
        return getResponseData(outputVo);
    }
}
