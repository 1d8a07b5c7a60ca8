/*
 * Exposes CRUD endpoints for subscription data-source records under "/api/s/subs/", each
 * delegating to SSubsDatasourceService through getService() and wrapping the result with
 * getResponseData. Records are keyed by subsId plus subsDsCode. The class-level @RequestMapping
 * has no value, so the method paths are used as written. Only insert calls setUserInfoToVO before
 * reaching the service; list, lookup, update and delete pass the request data through untouched.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.SSubsDatasourceService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsDatasourceDTO;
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
@RequestMapping
public class SSubsDatasourceController extends BaseController<SSubsDatasourceDTO, SSubsDatasourceService> {

    /**
    * 分页查询列表
    *
    * @param vo
    */
    @RequestMapping(value = "/api/s/subs/datasources", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSubsDatasourceDTO>> querySSubsDatasourceAll(SSubsDatasourceDTO vo) {
        // The DTO is bound from request parameters, not the body, because the parameter has no
        // @RequestBody.
        List<SSubsDatasourceDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id查询
    *
    * @param subsId
    * @param subsDsCode
    */
    @RequestMapping(value = "/api/s/subs/datasource/{subsId}/{subsDsCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SSubsDatasourceDTO> queryByPk(@PathVariable("subsId") String subsId
,@PathVariable("subsDsCode") String subsDsCode
) {
        // The lookup DTO holds only the two key parts, taken from the path in the order subsId
        // then subsDsCode.
        SSubsDatasourceDTO inVo = new SSubsDatasourceDTO();
        inVo.setSubsId(subsId);
        inVo.setSubsDsCode(subsDsCode);
        SSubsDatasourceDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id删除
    *
    * @param inSSubsDatasourceVo
    */
    @RequestMapping(value = "/api/s/subs/datasource", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SSubsDatasourceDTO inSSubsDatasourceVo) {
        // Delete is keyed by the subsId and subsDsCode fields of the JSON body.
        int outputVo = getService().deleteByPk(inSSubsDatasourceVo);
        return getResponseData(outputVo);
    }

    /**
    * 更新数据
    * @param inSSubsDatasourceVo
    */
    @RequestMapping(value = "/api/s/subs/datasource", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SSubsDatasourceDTO inSSubsDatasourceVo) {
        // Unlike insert, update applies no user info, so the body goes to the service as sent.
        int outputVo = getService().updateByPk(inSSubsDatasourceVo);
        return getResponseData(outputVo);
    }

    /**
    * 插入数据
    *
    * @param inSSubsDatasourceVo
    */
    @RequestMapping(value = "/api/s/subs/datasource", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSSubsDatasource(@RequestBody SSubsDatasourceDTO inSSubsDatasourceVo) {
        // Adds the current user's info to the DTO before the insert; no other endpoint in this
        // controller does so.
        setUserInfoToVO(inSSubsDatasourceVo);
        int outputVo = getService().insert(inSSubsDatasourceVo);
        return getResponseData(outputVo);
    }
}
