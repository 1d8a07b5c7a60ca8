/*
 * Exposes mysql plugin configuration records over HTTP through the inherited getService(), which
 * yields PluginMysqlConfService, with every result wrapped by getResponseData. Lookups by id read
 * pluginConfId from the URL, list queries bind filters from request parameters, and delete, update
 * and insert take a JSON body. PUT first queries the record by key and then either inserts or
 * updates it, so the same call creates a missing configuration or changes an existing one.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginMysqlConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginMysqlConfDTO;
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
 * mysql插件配置表控制层
 *
 */
@RestController
@RequestMapping(value = "/")
public class PluginMysqlConfController extends BaseController<PluginMysqlConfDTO, PluginMysqlConfService> {


    /**
     * 查询列表
     *
     * @param dto 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/mysql/confs", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<List<PluginMysqlConfDTO>> queryPluginMysqlConfAll(PluginMysqlConfDTO dto) {
        // Filters are bound from request parameters because the DTO has no @RequestBody, even
        // though the method is POST.
        List<PluginMysqlConfDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 根据id查询信息
     *
     * @return
     */
    @RequestMapping(value = "/api/plugin/mysql/conf/{pluginConfId}", method = { RequestMethod.GET })
    @ResponseBody
    public ResponseData<PluginMysqlConfDTO> queryByPk(@PathVariable("pluginConfId")String pluginConfId) {
        // The lookup DTO holds just the path's pluginConfId, so GET /api/plugin/mysql/conf/c9
        // searches with pluginConfId "c9" alone.
        PluginMysqlConfDTO inVo = new PluginMysqlConfDTO();
        inVo.setPluginConfId(pluginConfId);
        PluginMysqlConfDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除对象
     *
     * @param inPluginMysqlConfDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/mysql/conf", method = { RequestMethod.DELETE })
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginMysqlConfDTO inPluginMysqlConfDTO) {

        // Deletion takes its key from the JSON body, not the path, unlike the GET lookup above.
        int outputVo = getService().deleteByPk(inPluginMysqlConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPluginMysqlConfDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/mysql/conf", method = { RequestMethod.PUT })
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginMysqlConfDTO inPluginMysqlConfDTO) {
        int outputVo = 0;
        // The same body serves as both lookup key and data: null from queryByPk means insert,
        // anything else means updateByPk, and the chosen call's integer replaces the zero set
        // above.
        PluginMysqlConfDTO checkObj = getService().queryByPk(inPluginMysqlConfDTO);
        if (checkObj == null)
            outputVo = getService().insert(inPluginMysqlConfDTO);
        else
            outputVo = getService().updateByPk(inPluginMysqlConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增
     *
     * @param inPluginMysqlConfDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/mysql/conf", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<Integer> insertPluginMysqlConf(@RequestBody PluginMysqlConfDTO inPluginMysqlConfDTO) {

        // POST skips the existence check and always calls insert.
        int outputVo = getService().insert(inPluginMysqlConfDTO);
        return getResponseData(outputVo);
    }

}
