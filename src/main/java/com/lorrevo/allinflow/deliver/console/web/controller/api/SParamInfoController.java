/*
 * Exposes HTTP endpoints for parameter records keyed by the pair taskId and paramCode. Each
 * request is passed to the service from getService(), and the result is wrapped with
 * getResponseData. Listing binds its criteria from request parameters, and the GET handler
 * rebuilds the key from two path segments. Delete, save and insert read the whole DTO from a JSON
 * body. Save and insert each make a single service call with no lookup first.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.SParamInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.SParamInfoDTO;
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
 * 参数表
 *<br/>
 */
@RestController
@RequestMapping("/")
public class SParamInfoController extends BaseController<SParamInfoDTO, SParamInfoService> {

    /**
     * @MethodName: querySParamInfoAll
     * @Description: 查询所有数据
     * @return SParamInfoDTO列表
     **/
    @RequestMapping(value = "/api/s/param/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SParamInfoDTO>> querySParamInfoAll(SParamInfoDTO dto) {
        // The DTO has no @RequestBody, so on this POST its fields come from request parameters
        // rather than from the body.
        List<SParamInfoDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * @param taskId
* @param paramCode
     * @MethodName: queryByPk
     * @Description: 根据主键查询单条数据
     **/
    @RequestMapping(value = "/api/s/param/info/{taskId}/{paramCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SParamInfoDTO> queryByPk( @PathVariable("taskId") String taskId,
@PathVariable("paramCode") String paramCode) {
        SParamInfoDTO inVo = new SParamInfoDTO();
        // Both key parts stay Strings, taken from the path as given. The DTO holds nothing else,
        // so the lookup uses only taskId and paramCode.
        inVo.setTaskId(taskId);
        inVo.setParamCode(paramCode);
        SParamInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * @MethodName: deleteByPk
     * @Description: 根据主键删除单条数据
     * @param inSParamInfoDTO
     **/
    @RequestMapping(value = "/api/s/param/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SParamInfoDTO inSParamInfoDTO) {
        // The composite key is read from the JSON body, since this DELETE path carries none of it.
        // The int the service returns is wrapped unchanged.
        int outputVo = getService().deleteByPk(inSParamInfoDTO);
        return getResponseData(outputVo);
    }


    /**
     * @MethodName: updateByPk
     * @Description: 保存单条数据
     * @param inSParamInfoDTO
     **/
    @RequestMapping(value="/api/s/param/info",method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SParamInfoDTO inSParamInfoDTO) {
        // Calls updateByPk directly, with no prior lookup; its int result is wrapped unchanged.
        int outputVo = getService().updateByPk(inSParamInfoDTO);
        return getResponseData(outputVo);
     }

    /**
     * @MethodName: insertSParamInfo
     * @Description: 插入单条数据
     * @param inSParamInfoDTO
     **/
    @RequestMapping(value="/api/s/param/info",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSParamInfo(@RequestBody SParamInfoDTO inSParamInfoDTO) {
        // Inserts the body as given, with no check for an existing taskId and paramCode pair.
        int outputVo = getService().insert(inSParamInfoDTO);
        return getResponseData(outputVo);
    }
}
