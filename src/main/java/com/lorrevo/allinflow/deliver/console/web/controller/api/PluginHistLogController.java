/*
 * Provides create, read, update and delete endpoints for plugin execution log records. Each
 * handler passes the bound DTO to the PluginHistLogService from getService() and wraps the result
 * with getResponseData. No user information is attached to any request.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginHistLogService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginHistLogDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 插件执行日志表控制器
 *
 */
@RestController
@RequestMapping("/")
public class PluginHistLogController extends BaseController<PluginHistLogDTO, PluginHistLogService> {


    /**
     * 分页查询所有数据
     *
     * @param pluginHistLog inPluginHistLog查询实体
     * @return List<PluginHistLog>
     */
    @RequestMapping(value = "/api/plugin/hist/logs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PluginHistLogDTO>> queryPluginHistLogAll(PluginHistLogDTO pluginHistLog) {
        // Without @RequestBody, the filter and paging fields are bound from request parameters.
        List<PluginHistLogDTO> outputVo = getService().queryListByPage(pluginHistLog);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条数据
     *
     * @return PluginHistLog
     */
    @RequestMapping(value = "/api/plugin/hist/log", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PluginHistLogDTO> queryByPk(PluginHistLogDTO inVo) {
		
        // The GET binds every DTO field from query parameters, so any fields the service's key
        // lookup needs must be sent that way.
        PluginHistLogDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除数据
     *
     * @param inPluginHistLog  删除条件
     * @return 返回删除结果标记
     */
    @RequestMapping(value = "/api/plugin/hist/log", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginHistLogDTO inPluginHistLog) {
        // Deletes using the key fields from the JSON body and returns the service's count.
        int outputVo = getService().deleteByPk(inPluginHistLog);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键修改数据
     *
     * @param inPluginHistLog  实例对象
     * @return 修改结果
     */
    @RequestMapping(value = "/api/plugin/hist/log", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginHistLogDTO inPluginHistLog) {
        // Updates through the service using the JSON body's fields and returns the service's
        // count.
        int outputVo = getService().updateByPk(inPluginHistLog);
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param inPluginHistLog  实例对象
     * @return 新增结果
     */
    @RequestMapping(value = "/api/plugin/hist/log", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer>  insertPluginHistLog(@RequestBody PluginHistLogDTO inPluginHistLog) {
        // Inserts the JSON body as a new log record and returns the service's result.
        int outputVo = getService().insert(inPluginHistLog);
        return getResponseData(outputVo);
    }


}
