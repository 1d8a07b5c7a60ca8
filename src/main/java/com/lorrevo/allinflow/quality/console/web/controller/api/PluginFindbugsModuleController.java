/*
 * Exposes REST endpoints for findbugs module records, each delegating to the
 * PluginFindbugsModuleService from BaseController's getService() and wrapping the result with
 * getResponseData. Records are keyed by id here, and the list endpoint returns records exactly as
 * the service gives them, without clearing any field. Delete, update and insert take a JSON body
 * and return the service's integer result unchanged.
 */
package com.lorrevo.allinflow.quality.console.web.controller.api;

import com.lorrevo.allinflow.quality.console.facade.PluginFindbugsModuleService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsModuleDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PluginFindbugsModuleController extends BaseController<PluginFindbugsModuleDTO, PluginFindbugsModuleService> {

    /**
     * 查询所有PluginFindbugsModuleAll信息
     *
     * @param  dto - 查询条件
     * @return ResponseData<List<PluginFindbugsModuleDTO>>
     */
    @RequestMapping(value = "/api/plugin/findbugs/modules", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PluginFindbugsModuleDTO>> queryPluginFindbugsModuleAll(PluginFindbugsModuleDTO dto) {
        // dto has no @RequestBody, so it is bound from query or form parameters; the service's
        // list is wrapped without changes, null or empty included.
        List<PluginFindbugsModuleDTO> outputVo = this.getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 查询PluginFindbugsModuleDTO信息
     *
     * @param id - 主键id
     * @return ResponseData<PluginFindbugsModuleDTO>
     */
    @RequestMapping(value = "/api/plugin/findbugs/module/{id}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<PluginFindbugsModuleDTO> queryByPk(@PathVariable("id") String id) {
        // The probe object carries only id, which queryByPk uses as the key.
        PluginFindbugsModuleDTO inVo = new PluginFindbugsModuleDTO();
        inVo.setId(id);
        PluginFindbugsModuleDTO outputVo = this.getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除PluginFindbugsModuleDTO信息
     *
     * @param inPluginFindbugsModuleDTO - 主键id
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/findbugs/module", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PluginFindbugsModuleDTO inPluginFindbugsModuleDTO) {
        // The body is bound to the DTO and passed to deleteByPk as is; the returned integer is
        // wrapped unchanged.
        int outputVo = this.getService().deleteByPk(inPluginFindbugsModuleDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新PluginFindbugsModuleDTO信息
     *
     * @param inPluginFindbugsModuleDTO - 需要修改的信息
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/findbugs/module", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody PluginFindbugsModuleDTO inPluginFindbugsModuleDTO) {
        // updateByPk receives the body unchanged, and its integer result is returned.
        int outputVo = this.getService().updateByPk(inPluginFindbugsModuleDTO);
        return getResponseData(outputVo);
    }

    /**
     * 创建PluginFindbugsModuleDTO
     *
     * @param inPluginFindbugsModuleDTO - 新增的PluginFindbugsModule信息
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/findbugs/module", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertPluginFindbugsModule(@RequestBody PluginFindbugsModuleDTO inPluginFindbugsModuleDTO) {
        // The new module record goes to insert as sent, and the service's integer result becomes
        // the response.
        int outputVo = this.getService().insert(inPluginFindbugsModuleDTO);
        return getResponseData(outputVo);
    }

}
