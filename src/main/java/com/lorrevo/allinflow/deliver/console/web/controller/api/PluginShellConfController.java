/*
 * Exposes HTTP endpoints for Shell plugin configuration records, whose key is the pair pluginId
 * and taskId. Each request is handed to the service from getService(), and the result is wrapped
 * with getResponseData. The GET handler builds the key from two path segments and converts
 * pluginId to an Integer. Delete, save and insert take the whole DTO from a JSON body. Saving
 * calls only the service's update, with no lookup or insert beforehand.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginShellConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginShellConfDTO;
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
 * Shell插件配置
 *
 */
@RestController
@RequestMapping("/")
public class PluginShellConfController extends BaseController<PluginShellConfDTO, PluginShellConfService> {

    /**
     * @MethodName: queryPluginShellConfAll
     * @Description: 查询所有数据
     * @return PluginShellConfDTO列表
     **/
    @RequestMapping(value = "/api/plugin/shell/confs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PluginShellConfDTO>> queryPluginShellConfAll(PluginShellConfDTO dto) {
        // The criteria are bound from request parameters because the DTO has no @RequestBody,
        // despite the POST mapping.
        List<PluginShellConfDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * @param pluginId
* @param taskId
     * @MethodName: queryByPk
     * @Description: 根据主键查询单条数据
     **/
    @RequestMapping(value = "/api/plugin/shell/conf/{pluginId}/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PluginShellConfDTO> queryByPk( @PathVariable("pluginId") String pluginId,
@PathVariable("taskId") String taskId) {
        PluginShellConfDTO inVo = new PluginShellConfDTO();
        // pluginId arrives as a String and is parsed with Integer.valueOf. A segment like 12
        // becomes 12, while a non-numeric one such as abc throws NumberFormatException before the
        // service is called.
        inVo.setPluginId(Integer.valueOf(pluginId));
        // taskId stays a String; with both key parts set and nothing else, the lookup matches on
        // the pair alone.
        inVo.setTaskId(taskId);
        PluginShellConfDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * @MethodName: deleteByPk
     * @Description: 根据主键删除单条数据
     * @param inPluginShellConfDTO
     **/
    @RequestMapping(value = "/api/plugin/shell/conf", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginShellConfDTO inPluginShellConfDTO) {
        // The composite key is read from the JSON body; the DELETE path carries no part of it.
        int outputVo = getService().deleteByPk(inPluginShellConfDTO);
        return getResponseData(outputVo);
    }


    /**
     * @MethodName: updateByPk
     * @Description: 保存单条数据
     * @param inPluginShellConfDTO
     **/
    @RequestMapping(value="/api/plugin/shell/conf",method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginShellConfDTO inPluginShellConfDTO) {
        // There is no existence check here. The int returned by updateByPk is wrapped as is.
        int outputVo = getService().updateByPk(inPluginShellConfDTO);
        return getResponseData(outputVo);
     }

    /**
     * @MethodName: insertPluginShellConf
     * @Description: 插入单条数据
     * @param inPluginShellConfDTO
     **/
    @RequestMapping(value="/api/plugin/shell/conf",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPluginShellConf(@RequestBody PluginShellConfDTO inPluginShellConfDTO) {
        // Inserts the body as given, with no lookup for an existing pluginId and taskId pair.
        int outputVo = getService().insert(inPluginShellConfDTO);
        return getResponseData(outputVo);
    }
}
