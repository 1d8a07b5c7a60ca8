/*
 * Provides plain create, read, update and delete endpoints for plugin configuration records, plus
 * a paged query of references. Each handler passes its DTO straight to the PluginConfMasterService
 * obtained from the inherited getService() and wraps the result with getResponseData. No user
 * information is attached to any request.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginConfMasterService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginConfMasterDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 插件配置表控制器
 *
 */
@RestController
@RequestMapping("/")
public class PluginConfMasterController extends BaseController<PluginConfMasterDTO, PluginConfMasterService> {

    /**
     * 分页查询所有数据
     *
     * @param pluginConfMaster inPluginConfMaster查询实体
     * @return List<PluginConfMaster>
     */
    @RequestMapping(value = "/api/plugin/conf/masters", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PluginConfMasterDTO>> queryPluginConfMasterAll(PluginConfMasterDTO pluginConfMaster) {
        // The DTO has no @RequestBody, so Spring binds its fields from request parameters; a JSON
        // body is not read here.
        List<PluginConfMasterDTO> outputVo = getService().queryListByPage(pluginConfMaster);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param pluginId 查询主键
     * @return PluginConfMaster
     */
    @RequestMapping(value = "/api/plugin/conf/master/{pluginId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PluginConfMasterDTO> queryByPk(@PathVariable("pluginId") Integer pluginId) {
        // Builds a DTO holding only the Integer key from the path, so the lookup runs solely on
        // pluginId.
        PluginConfMasterDTO inVo = new PluginConfMasterDTO();
		inVo.setPluginId(pluginId);
        PluginConfMasterDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除数据
     *
     * @param inPluginConfMaster  删除条件
     * @return 返回删除结果标记
     */
    @RequestMapping(value = "/api/plugin/conf/master", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginConfMasterDTO inPluginConfMaster) {
        // Deletes using whatever key fields the JSON body carries and returns the service's count.
        int outputVo = getService().deleteByPk(inPluginConfMaster);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键修改数据
     *
     * @param inPluginConfMaster  实例对象
     * @return 修改结果
     */
    @RequestMapping(value = "/api/plugin/conf/master", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginConfMasterDTO inPluginConfMaster) {
        // Updates through the service using the body's fields and returns the service's count.
        int outputVo = getService().updateByPk(inPluginConfMaster);
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param inPluginConfMaster  实例对象
     * @return 新增结果
     */
    @RequestMapping(value = "/api/plugin/conf/master", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer>  insertPluginConfMaster(@RequestBody PluginConfMasterDTO inPluginConfMaster) {
        // Inserts the body as a new configuration record and returns the service's result.
        int outputVo = getService().insert(inPluginConfMaster);
        return getResponseData(outputVo);
    }

    /**
     * 分页查询所有数据
     *
     * @param pluginConfMaster inPluginConfMaster查询实体
     * @return List<PluginConfMaster>
     */
    @RequestMapping(value = "/api/plugin/conf/masters/refs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String,Object>>> queryPluginConfMasterReferencesByPage(PluginConfMasterDTO pluginConfMaster) {
        // Returns each reference as a generic map rather than a DTO. As with the list query,
        // filters come from request parameters.
        List<Map<String,Object>> outputVo = getService().queryPluginConfMasterReferencesByPage(pluginConfMaster);
        return getResponseData(outputVo);
    }

}
