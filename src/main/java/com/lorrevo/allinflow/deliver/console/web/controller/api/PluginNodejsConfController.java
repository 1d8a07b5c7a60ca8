/*
 * Exposes HTTP endpoints for Nodejs plugin configuration records keyed by pluginConfId. Each
 * handler passes its input to the service from getService() and wraps the result with
 * getResponseData. The list handler binds its criteria from request parameters, while delete, save
 * and insert read a JSON body. The PUT handler looks the record up first and then inserts or
 * updates it, so a client can save without knowing whether the record exists.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginNodejsConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginNodejsConfDTO;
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
 * NODEJS插件配置
 *
 */
@RestController
@RequestMapping("/")
public class PluginNodejsConfController extends BaseController<PluginNodejsConfDTO, PluginNodejsConfService> {

    /**
     * @MethodName: queryPluginNodejsConfAll
     * @Description: 查询所有数据
     * @return PluginNodejsConfDTO列表
     **/
    @RequestMapping(value = "/api/plugin/nodejs/confs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PluginNodejsConfDTO>> queryPluginNodejsConfAll(PluginNodejsConfDTO dto) {
        // Without @RequestBody, the DTO is filled from request parameters rather than a JSON body,
        // although the mapping is POST.
        List<PluginNodejsConfDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * @param pluginConfId
     * @MethodName: queryByPk
     * @Description: 根据主键查询单条数据
     **/
    @RequestMapping(value = "/api/plugin/nodejs/conf/{pluginConfId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PluginNodejsConfDTO> queryByPk( @PathVariable("pluginConfId") String pluginConfId) {
        // A DTO holding only pluginConfId serves as the key for the single-record lookup.
        PluginNodejsConfDTO inVo = new PluginNodejsConfDTO();
        inVo.setPluginConfId(pluginConfId);
        PluginNodejsConfDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * @MethodName: deleteByPk
     * @Description: 根据主键删除单条数据
     * @param inPluginNodejsConfDTO
     **/
    @RequestMapping(value = "/api/plugin/nodejs/conf", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginNodejsConfDTO inPluginNodejsConfDTO) {
        // The key is read from the JSON body of the DELETE request, since this path carries no
        // identifier.
        int outputVo = getService().deleteByPk(inPluginNodejsConfDTO);
        return getResponseData(outputVo);
    }


    /**
     * @MethodName: updateByPk
     * @Description: 保存单条数据（不存在时插入）
     * @param inPluginNodejsConfDTO
     **/
    @RequestMapping(value="/api/plugin/nodejs/conf",method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginNodejsConfDTO inPluginNodejsConfDTO) {
       int outputVo = 0;
       // Null from the key lookup selects insert, and any existing record selects updateByPk. The
       // returned int comes from whichever branch ran and replaces the initial 0.
       PluginNodejsConfDTO  checkObj = getService().queryByPk(inPluginNodejsConfDTO);
       if(checkObj == null){
           outputVo = getService().insert(inPluginNodejsConfDTO);
        }else{
           outputVo = getService().updateByPk(inPluginNodejsConfDTO);
        }
        return getResponseData(outputVo);
     }

    /**
     * @MethodName: insertPluginNodejsConf
     * @Description: 插入单条数据
     * @param inPluginNodejsConfDTO
     **/
    @RequestMapping(value="/api/plugin/nodejs/conf",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPluginNodejsConf(@RequestBody PluginNodejsConfDTO inPluginNodejsConfDTO) {
        // Inserts the body without first checking for an existing record; the int from the service
        // is wrapped unchanged.
        int outputVo = getService().insert(inPluginNodejsConfDTO);
        return getResponseData(outputVo);
    }
}
