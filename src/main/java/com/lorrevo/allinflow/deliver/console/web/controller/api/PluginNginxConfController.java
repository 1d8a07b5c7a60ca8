/*
 * Exposes HTTP endpoints for Nginx plugin configuration records and for producing Nginx
 * configuration text. Each handler passes its input to the service it gets from the base
 * controller through getService(). Handlers under /api wrap their result with getResponseData,
 * while the /client handler returns the generated text as the raw response body. The PUT handler
 * runs a key lookup and then an insert or an update, so a client can save a record without a prior
 * POST. No state is kept between requests, and each handler works only on its own arguments.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginNginxConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginNginxConfDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Nginx插件配置
 *
 */
@RestController
@RequestMapping("/")
public class PluginNginxConfController extends BaseController<PluginNginxConfDTO, PluginNginxConfService> {

    /**
     * @MethodName: queryPluginNginxConfAll
     * @Description: 查询所有数据
     * @return PluginNginxConfDTO列表
     **/
    @RequestMapping(value = "/api/plugin/nginx/confs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PluginNginxConfDTO>> queryPluginNginxConfAll(PluginNginxConfDTO dto) {
        // The DTO has no @RequestBody, so Spring fills its fields from request parameters rather
        // than from a JSON body, even though the mapping is POST. The filled DTO is then passed as
        // the query criteria.
        List<PluginNginxConfDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * @param pluginConfId
     * @MethodName: queryByPk
     * @Description: 根据主键查询单条数据
     **/
    @RequestMapping(value = "/api/plugin/nginx/conf/{pluginConfId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PluginNginxConfDTO> queryByPk( @PathVariable("pluginConfId") String pluginConfId) {
        // Only the key is set on a fresh DTO, so the service lookup is driven by pluginConfId
        // alone.
        PluginNginxConfDTO inVo = new PluginNginxConfDTO();
        inVo.setPluginConfId(pluginConfId);
        PluginNginxConfDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * @MethodName: deleteByPk
     * @Description: 根据主键删除单条数据
     * @param inPluginNginxConfDTO
     **/
    @RequestMapping(value = "/api/plugin/nginx/conf", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginNginxConfDTO inPluginNginxConfDTO) {
        // The key comes from the JSON body of the DELETE request, not from the path as in the GET
        // handler. The int the service returns is wrapped unchanged.
        int outputVo = getService().deleteByPk(inPluginNginxConfDTO);
        return getResponseData(outputVo);
    }


    /**
     * @MethodName: updateByPk
     * @Description: 保存单条数据（不存在时插入）
     * @param inPluginNginxConfDTO
     **/
    @RequestMapping(value="/api/plugin/nginx/conf",method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginNginxConfDTO inPluginNginxConfDTO) {
       int outputVo = 0;
       // A null result from the key lookup is treated as "no record", so the body is inserted;
       // otherwise it goes to updateByPk. Either branch overwrites the initial 0, so the returned
       // int comes from whichever call ran.
       PluginNginxConfDTO  checkObj = getService().queryByPk(inPluginNginxConfDTO);
       if(checkObj == null){
           outputVo = getService().insert(inPluginNginxConfDTO);
        }else{
           outputVo = getService().updateByPk(inPluginNginxConfDTO);
        }
        return getResponseData(outputVo);
     }

    /**
     * @MethodName: insertPluginNginxConf
     * @Description: 插入单条数据
     * @param inPluginNginxConfDTO
     **/
    @RequestMapping(value="/api/plugin/nginx/conf",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPluginNginxConf(@RequestBody PluginNginxConfDTO inPluginNginxConfDTO) {
        int outputVo = getService().insert(inPluginNginxConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * @MethodName: generateNginxConf
     * @Description: 生成nginx配置文件内容
     **/
    @RequestMapping(value="/api/plugin/nginx/conf/gen",method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> generateNginxConf(@RequestParam("appId") String appId,
                                                  @RequestParam("envId") String envId,
                                                  @RequestParam("pluginConfId") String pluginConfId) {
        // All three values are required request parameters, so Spring rejects a request missing
        // any of them before this method runs. The generated text is wrapped like the other
        // results.
        String conf = getService().generateNginxConf(appId, envId, pluginConfId);
        return getResponseData(conf);
    }


    /**
     * 供客户端调用的生成nginx配置文件内容接口，直接返回配置文本
     **/
    @RequestMapping(value="/client/PluginNginxConfService/generateNginxConf",method = RequestMethod.POST)
    @ResponseBody
    public String generateNginxConf_client(@RequestParam("appId") String appId,
                                                  @RequestParam("envId") String envId,
                                                  @RequestParam("pluginConfId") String pluginConfId) {
        // This runs the same generation as the /api endpoint, but it is mapped to POST under
        // /client. It returns the String itself as the response body, without the ResponseData
        // wrapper.
        return getService().generateNginxConf(appId, envId, pluginConfId);
    }
}
