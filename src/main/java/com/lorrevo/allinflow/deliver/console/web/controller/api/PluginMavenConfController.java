/*
 * Serves maven configuration records over HTTP, each handler passing a DTO to
 * PluginMavenConfService from the inherited getService() and wrapping the result with
 * getResponseData. A single record is fetched by the pluginConfId path segment, lists take filters
 * from request parameters, and delete, update and insert read JSON bodies. The PUT handler saves
 * either way: it checks for an existing record by key, inserts when none is found and otherwise
 * updates.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginMavenConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginMavenConfDTO;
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
 * maven 配置信息表控制层
 *
 */
@RestController
@RequestMapping(value = "/")
public class PluginMavenConfController extends BaseController<PluginMavenConfDTO, PluginMavenConfService> {


    /**
     * 查询列表
     *
     * @param dto 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/maven/confs", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<List<PluginMavenConfDTO>> queryPluginMavenConfAll(PluginMavenConfDTO dto) {
        // There is no @RequestBody here, so Spring binds the filter DTO from query or form
        // parameters; a JSON body on this POST would not fill it.
        List<PluginMavenConfDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 根据id查询信息
     *
     * @return
     */
    @RequestMapping(value = "/api/plugin/maven/conf/{pluginConfId}", method = { RequestMethod.GET })
    @ResponseBody
    public ResponseData<PluginMavenConfDTO> queryByPk(@PathVariable("pluginConfId")String pluginConfId) {
        // Only pluginConfId is set; for example, GET /api/plugin/maven/conf/m1 queries with
        // pluginConfId "m1" and every other field left at its default.
        PluginMavenConfDTO inVo = new PluginMavenConfDTO();
        inVo.setPluginConfId(pluginConfId);
        PluginMavenConfDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除对象
     *
     * @param inPluginMavenConfDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/maven/conf", method = { RequestMethod.DELETE })
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginMavenConfDTO inPluginMavenConfDTO) {

        int outputVo = getService().deleteByPk(inPluginMavenConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPluginMavenConfDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/maven/conf", method = { RequestMethod.PUT })
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginMavenConfDTO inPluginMavenConfDTO) {
        int outputVo = 0;
        // A null result routes the body to insert, and a found record routes it to updateByPk.
        // Either way the response carries that call's integer, and the initial zero is never
        // returned.
        PluginMavenConfDTO checkObj = getService().queryByPk(inPluginMavenConfDTO);
        if (checkObj == null)
            outputVo = getService().insert(inPluginMavenConfDTO);
        else
            outputVo = getService().updateByPk(inPluginMavenConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增
     *
     * @param inPluginMavenConfDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/maven/conf", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<Integer> insertPluginMavenConf(@RequestBody PluginMavenConfDTO inPluginMavenConfDTO) {

        // Unlike PUT, POST inserts straight away without looking for an existing record.
        int outputVo = getService().insert(inPluginMavenConfDTO);
        return getResponseData(outputVo);
    }

}
