/*
 * Serves the execution log history records over HTTP with the same shape as the live log
 * controller, but under the /log/h and /log/hs paths. Each handler hands its DTO to
 * PluginExecLogHService through the inherited getService() and wraps the result with
 * getResponseData. Queries bind the DTO from request parameters, while delete, update and insert
 * need a JSON body because they use @RequestBody. No handler stamps users, times or keys, so every
 * such field comes from the caller.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginExecLogHService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginExecLogHDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 插件执行日志历史表控制层
 *
 */
@RestController
@RequestMapping(value = "/")
public class PluginExecLogHController extends BaseController<PluginExecLogHDTO, PluginExecLogHService> {


    /**
     * 查询列表
     *
     * @param dto 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/log/hs", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<List<PluginExecLogHDTO>> queryPluginExecLogHAll(PluginExecLogHDTO dto) {
        // POST on the plural hs path lists records, while POST on the singular h path inserts; the
        // path, not the method, tells the two apart.
        List<PluginExecLogHDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 查询信息
     *
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/log/h", method = { RequestMethod.GET })
    @ResponseBody
    public ResponseData<PluginExecLogHDTO> queryByPk(PluginExecLogHDTO inPluginExecLogHDTO) {
        // Lookup fields come from the query string only; a body sent with this GET would not be
        // read into the DTO.
        PluginExecLogHDTO outputVo = getService().queryByPk(inPluginExecLogHDTO);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除对象
     *
     * @param inPluginExecLogHDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/log/h", method = { RequestMethod.DELETE })
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginExecLogHDTO inPluginExecLogHDTO) {

        // The service's integer result is returned unchanged, with no check here of whether any
        // record matched.
        int outputVo = getService().deleteByPk(inPluginExecLogHDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPluginExecLogHDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/log/h", method = { RequestMethod.PUT })
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginExecLogHDTO inPluginExecLogHDTO) {

        int outputVo = getService().updateByPk(inPluginExecLogHDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增
     *
     * @param inPluginExecLogHDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/exec/log/h", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<Integer> insertPluginExecLogH(@RequestBody PluginExecLogHDTO inPluginExecLogHDTO) {

        // The DTO is inserted exactly as received, so keys and audit fields must be filled by the
        // caller or by the service.
        int outputVo = getService().insert(inPluginExecLogHDTO);
        return getResponseData(outputVo);
    }

}
