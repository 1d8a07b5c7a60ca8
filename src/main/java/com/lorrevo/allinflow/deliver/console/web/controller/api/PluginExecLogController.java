/*
 * Exposes HTTP endpoints for the plugin execution log records. Each method passes a DTO straight
 * to the PluginExecLogService obtained from BaseController's getService() and wraps the service
 * result with the inherited getResponseData. The list and single-record queries bind the DTO from
 * request parameters because they lack @RequestBody, while delete, update and insert read it from
 * a JSON body. The list endpoint uses POST on the plural path, so it does not clash with insert,
 * which uses POST on the singular path.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginExecLogService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginExecLogDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 插件执行日志表控制层
 *
 */
@RestController
@RequestMapping(value = "/")
public class PluginExecLogController extends BaseController<PluginExecLogDTO, PluginExecLogService> {


    /**
     * 查询列表
     *
     * @param dto 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/logs", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<List<PluginExecLogDTO>> queryPluginExecLogAll(PluginExecLogDTO dto) {
        // With no @RequestBody, Spring fills the DTO from query or form parameters, so any filter
        // fields must be sent that way rather than as JSON.
        List<PluginExecLogDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 查询信息
     *
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/log", method = { RequestMethod.GET })
    @ResponseBody
    public ResponseData<PluginExecLogDTO> queryByPk(PluginExecLogDTO inVo) {

        // The DTO carries only what the query string supplies, and the service result is passed on
        // to getResponseData without any check here.
        PluginExecLogDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除对象
     *
     * @param inPluginExecLogDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/log", method = { RequestMethod.DELETE })
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginExecLogDTO inPluginExecLogDTO) {

        // The service's integer result is passed back unchanged; this method adds no check of its
        // own.
        int outputVo = getService().deleteByPk(inPluginExecLogDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPluginExecLogDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/log", method = { RequestMethod.PUT })
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginExecLogDTO inPluginExecLogDTO) {

        int outputVo = getService().updateByPk(inPluginExecLogDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增
     *
     * @param inPluginExecLogDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/log", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<Integer> insertPluginExecLog(@RequestBody PluginExecLogDTO inPluginExecLogDTO) {

        int outputVo = getService().insert(inPluginExecLogDTO);
        return getResponseData(outputVo);
    }

}
