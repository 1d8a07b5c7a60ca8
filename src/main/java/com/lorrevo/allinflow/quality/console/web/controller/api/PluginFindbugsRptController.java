/*
 * Exposes REST endpoints for findbugs report records, handing each request to the
 * PluginFindbugsRptService from BaseController's getService() and wrapping results with
 * getResponseData. Records are keyed by reportId, and the list endpoint returns what the service
 * gives without clearing any field. Delete, update and insert accept a JSON body and return the
 * service's integer result as is.
 */
package com.lorrevo.allinflow.quality.console.web.controller.api;

import com.lorrevo.allinflow.quality.console.facade.PluginFindbugsRptService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsRptDTO;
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
public class PluginFindbugsRptController extends BaseController<PluginFindbugsRptDTO, PluginFindbugsRptService> {

    /**
     * 查询所有PluginFindbugsRptAll信息
     *
     * @param  dto - 查询条件
     * @return ResponseData<List<PluginFindbugsRptDTO>>
     */
    @RequestMapping(value = "/api/plugin/findbugs/rpts", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PluginFindbugsRptDTO>> queryPluginFindbugsRptAll(PluginFindbugsRptDTO dto) {
        // Because dto lacks @RequestBody, it is bound from query or form parameters; the resulting
        // list, null or empty included, is wrapped unchanged.
        List<PluginFindbugsRptDTO> outputVo = this.getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 查询PluginFindbugsRptDTO信息
     *
     * @param reportId - 主键id
     * @return ResponseData<PluginFindbugsRptDTO>
     */
    @RequestMapping(value = "/api/plugin/findbugs/rpt/{reportId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<PluginFindbugsRptDTO> queryByPk(@PathVariable("reportId") String reportId) {
        // Only reportId is set on the object handed to queryByPk.
        PluginFindbugsRptDTO inVo = new PluginFindbugsRptDTO();
        inVo.setReportId(reportId);
        PluginFindbugsRptDTO outputVo = this.getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除PluginFindbugsRptDTO信息
     *
     * @param inPluginFindbugsRptDTO - 主键id
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/findbugs/rpt", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PluginFindbugsRptDTO inPluginFindbugsRptDTO) {
        // The body is bound to the DTO and given to deleteByPk unchanged; its integer result is
        // returned.
        int outputVo = this.getService().deleteByPk(inPluginFindbugsRptDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新PluginFindbugsRptDTO信息
     *
     * @param inPluginFindbugsRptDTO - 需要修改的信息
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/findbugs/rpt", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody PluginFindbugsRptDTO inPluginFindbugsRptDTO) {
        // updateByPk gets the body as sent, and its integer result is wrapped as the response.
        int outputVo = this.getService().updateByPk(inPluginFindbugsRptDTO);
        return getResponseData(outputVo);
    }

    /**
     * 创建PluginFindbugsRptDTO
     *
     * @param inPluginFindbugsRptDTO - 新增的PluginFindbugsRpt信息
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/findbugs/rpt", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertPluginFindbugsRpt(@RequestBody PluginFindbugsRptDTO inPluginFindbugsRptDTO) {
        // The new report record is passed to insert unchanged, and the integer returned by the
        // service is the response.
        int outputVo = this.getService().insert(inPluginFindbugsRptDTO);
        return getResponseData(outputVo);
    }

}
