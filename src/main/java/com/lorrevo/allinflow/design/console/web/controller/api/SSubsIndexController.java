/*
 * Exposes CRUD endpoints for subscription index records under "/api/s/subs/index", each delegating
 * to SSubsIndexService through getService() and wrapping the result with getResponseData. The key
 * here is subsCode plus indexCode, not the subsId used by the other subscription controllers. The
 * list is bound from request parameters. Delete, update and insert take the DTO as a JSON body and
 * pass it on unchanged, with no user info or audit values added.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.SSubsIndexService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsIndexDTO;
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
public class SSubsIndexController extends BaseController<SSubsIndexDTO, SSubsIndexService> {

    /**
    * 分页查询列表
    *
    * @param vo
    */
    @RequestMapping(value = "/api/s/subs/indexs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSubsIndexDTO>> querySSubsIndexAll(SSubsIndexDTO vo) {
        // There is no @RequestBody, so this POST reads its filter and paging values from request
        // parameters.
        List<SSubsIndexDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id查询
    *
    * @param subsCode
    * @param indexCode
    */
    @RequestMapping(value = "/api/s/subs/index/{subsCode}/{indexCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SSubsIndexDTO> queryByPk(@PathVariable("subsCode") String subsCode
,@PathVariable("indexCode") String indexCode
) {
        // The lookup DTO carries just subsCode and indexCode from the path, in that order;
        // /index/C1/I2 gives subsCode C1 and indexCode I2.
        SSubsIndexDTO inVo = new SSubsIndexDTO();
        inVo.setSubsCode(subsCode);
        inVo.setIndexCode(indexCode);
        SSubsIndexDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id删除
    *
    * @param inSSubsIndexVo
    */
    @RequestMapping(value = "/api/s/subs/index", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SSubsIndexDTO inSSubsIndexVo) {
        // Delete reads the key from the JSON body of the DELETE request and returns the service's
        // int.
        int outputVo = getService().deleteByPk(inSSubsIndexVo);
        return getResponseData(outputVo);
    }

    /**
    * 更新数据
    * @param inSSubsIndexVo
    */
    @RequestMapping(value = "/api/s/subs/index", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SSubsIndexDTO inSSubsIndexVo) {
        // Update forwards the body as sent, so any modify user or time must be supplied by the
        // client.
        int outputVo = getService().updateByPk(inSSubsIndexVo);
        return getResponseData(outputVo);
    }

    /**
    * 插入数据
    *
    * @param inSSubsIndexVo
    */
    @RequestMapping(value = "/api/s/subs/index", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSSubsIndex(@RequestBody SSubsIndexDTO inSSubsIndexVo) {
        // Insert receives the body as sent; any ids and audit values must come from the client.
        int outputVo = getService().insert(inSSubsIndexVo);
        return getResponseData(outputVo);
    }
}
