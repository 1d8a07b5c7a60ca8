/*
 * Exposes HTTP endpoints to create, read, update, delete and page through plugin instance run-log
 * records. Each handler turns the request into a PluginInstLogDTO, passes it to the service from
 * BaseController's getService(), and wraps the result with getResponseData. The list endpoint
 * binds request parameters, the single-record GET binds them by hand from the current servlet
 * request, and the delete, update and insert endpoints read a JSON body.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginInstLogService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginInstLogDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 实例化插件运行日志历史表控制类
 */
@RestController
@RequestMapping("/")
public class PluginInstLogController extends BaseController<PluginInstLogDTO, PluginInstLogService> {

	/**
     * @Description 分页查询实例化插件运行日志历史表信息

     * @Param dto
     */
    @RequestMapping(value = "/api/plugin/inst/logs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PluginInstLogDTO>> queryPluginInstLogAll(PluginInstLogDTO dto) {
        // Without @RequestBody, Spring binds the dto from request parameters by field name, so
        // paging and filter values come as query or form fields, not as JSON.
        List<PluginInstLogDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }
    
    /**
     * @Description 根据主键查询实例化插件运行日志历史表信息
     */
    @RequestMapping(value = "/api/plugin/inst/log", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PluginInstLogDTO> queryByPk() {
        PluginInstLogDTO inVo= new PluginInstLogDTO();
        // Copies each request parameter whose name matches a DTO property onto inVo, and a key
        // absent from the request leaves that field null. RequestContextHolder throws if no
        // request is bound to the current thread, and the cast assumes a servlet request.
        new ServletRequestDataBinder(inVo).bind(((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest());
        PluginInstLogDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
    
    /**
     * @Description 根据主键删除实例化插件运行日志历史表信息

     * @Param inPluginInstLogDTO
     */
    @RequestMapping(value = "/api/plugin/inst/log", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginInstLogDTO inPluginInstLogDTO) {
        // The DTO arrives as a DELETE request body, so clients must send JSON carrying the key
        // fields. The service's int result is returned unchanged.
        int outputVo = getService().deleteByPk(inPluginInstLogDTO);
        return getResponseData(outputVo);
    }

    /**
     * @Description 根据主键更新实例化插件运行日志历史表信息

     * @Param inPluginInstLogDTO
     */
    @RequestMapping(value = "/api/plugin/inst/log", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginInstLogDTO inPluginInstLogDTO) {
        int outputVo = getService().updateByPk(inPluginInstLogDTO);
        return getResponseData(outputVo);
    }
    
    /**
     * @Description 插入实例化插件运行日志历史表信息

     * @Param inPluginInstLogDTO
     */
    @RequestMapping(value = "/api/plugin/inst/log", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPluginInstLog(@RequestBody PluginInstLogDTO inPluginInstLogDTO) {
        int outputVo = getService().insert(inPluginInstLogDTO);
        return getResponseData(outputVo);
    }

}
