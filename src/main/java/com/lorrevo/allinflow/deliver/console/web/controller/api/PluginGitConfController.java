/*
 * Manages git configuration records over HTTP, forwarding DTOs to PluginGitConfService from the
 * inherited getService() and wrapping results with getResponseData. Single lookups take
 * pluginConfId from the path, lists bind filters from request parameters, and write calls read a
 * JSON body. PUT behaves as an upsert: it looks the record up by key first and then chooses insert
 * or update, so a client can save a configuration without knowing whether it already exists.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginGitConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginGitConfDTO;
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
 * git配置表控制层
 *
 */
@RestController
@RequestMapping(value = "/")
public class PluginGitConfController extends BaseController<PluginGitConfDTO, PluginGitConfService> {


    /**
     * 查询列表
     *
     * @param dto 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/git/confs", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<List<PluginGitConfDTO>> queryPluginGitConfAll(PluginGitConfDTO dto) {
        List<PluginGitConfDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 根据id查询信息
     *
     * @return
     */
    @RequestMapping(value = "/api/plugin/git/conf/{pluginConfId}", method = { RequestMethod.GET })
    @ResponseBody
    public ResponseData<PluginGitConfDTO> queryByPk(@PathVariable("pluginConfId")String pluginConfId) {
        // The new DTO carries only the pluginConfId taken from the path, so the lookup uses
        // nothing else from the request.
        PluginGitConfDTO inPluginGitConfDTO = new PluginGitConfDTO();
        inPluginGitConfDTO.setPluginConfId(pluginConfId);
        PluginGitConfDTO outputVo = getService().queryByPk(inPluginGitConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除对象
     *
     * @param inPluginGitConfDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/git/conf", method = { RequestMethod.DELETE })
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginGitConfDTO inPluginGitConfDTO) {

        int outputVo = getService().deleteByPk(inPluginGitConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPluginGitConfDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/git/conf", method = { RequestMethod.PUT })
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginGitConfDTO inPluginGitConfDTO) {
        // The zero start value is always replaced, since exactly one branch below runs.
        int outputVo = 0;
        // queryByPk uses whatever key fields the body holds. A null result sends the record to
        // insert and a found record sends it to updateByPk, so the returned integer comes from
        // whichever call ran.
        PluginGitConfDTO checkObj = getService().queryByPk(inPluginGitConfDTO);
        if (checkObj == null)
            outputVo = getService().insert(inPluginGitConfDTO);
        else
            outputVo = getService().updateByPk(inPluginGitConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增
     *
     * @param inPluginGitConfDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/git/conf", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<Integer> insertPluginGitConf(@RequestBody PluginGitConfDTO inPluginGitConfDTO) {

        // POST always inserts, without the existence check that PUT makes.
        int outputVo = getService().insert(inPluginGitConfDTO);
        return getResponseData(outputVo);
    }

}
