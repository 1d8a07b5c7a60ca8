/*
 * Exposes REST endpoints for coverage report records, delegating each call to the
 * PluginCoverageRptService from BaseController's getService() and wrapping results with
 * getResponseData. The list endpoint reads its conditions from request parameters instead of a
 * JSON body and nulls the report data of each returned record, while the GET by reportId leaves
 * the record untouched. Delete, update and insert accept a JSON body and pass back whatever
 * integer the service returns.
 */
package com.lorrevo.allinflow.quality.console.web.controller.api;

import com.lorrevo.allinflow.quality.console.facade.PluginCoverageRptService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCoverageRptDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PluginCoverageRptController extends BaseController<PluginCoverageRptDTO, PluginCoverageRptService> {

    /**
     * 查询所有PluginCoverageRptAll信息
     *
     * @param  dto - 查询条件
     * @return ResponseData<List<PluginCoverageRptDTO>>
     */
    @RequestMapping(value = "/api/plugin/coverage/rpts", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PluginCoverageRptDTO>> queryPluginCoverageRptAll(PluginCoverageRptDTO dto) {
        // dto is not annotated with @RequestBody, so its fields are bound from query or form
        // parameters and a JSON body is ignored.
        List<PluginCoverageRptDTO> outputVo = this.getService().queryListByPage(dto);
        // Every returned record has rptData set to null; a null or empty result skips the loop and
        // is wrapped unchanged.
        if(CollectionUtils.isNotEmpty(outputVo)){
            outputVo.forEach(o -> o.setRptData(null));
        }
        return getResponseData(outputVo);
    }

    /**
     * 查询PluginCoverageRptDTO信息
     *
     * @param reportId - 主键id
     * @return ResponseData<PluginCoverageRptDTO>
     */
    @RequestMapping(value = "/api/plugin/coverage/rpt/{reportId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<PluginCoverageRptDTO> queryByPk(@PathVariable("reportId") String reportId) {
        // A probe DTO carrying only reportId is what queryByPk receives.
        PluginCoverageRptDTO inVo = new PluginCoverageRptDTO();
        inVo.setReportId(reportId);
        PluginCoverageRptDTO outputVo = this.getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除PluginCoverageRptDTO信息
     *
     * @param inPluginCoverageRptDTO - 主键id
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/coverage/rpt", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PluginCoverageRptDTO inPluginCoverageRptDTO) {
        // The body is bound to the DTO and handed to deleteByPk unchanged; the integer it returns
        // is wrapped as the response.
        int outputVo = this.getService().deleteByPk(inPluginCoverageRptDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新PluginCoverageRptDTO信息
     *
     * @param inPluginCoverageRptDTO - 需要修改的信息
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/coverage/rpt", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody PluginCoverageRptDTO inPluginCoverageRptDTO) {
        // The body goes to updateByPk as is, and its integer result becomes the response.
        int outputVo = this.getService().updateByPk(inPluginCoverageRptDTO);
        return getResponseData(outputVo);
    }

    /**
     * 创建PluginCoverageRptDTO
     *
     * @param inPluginCoverageRptDTO - 新增的PluginCoverageRpt信息
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/coverage/rpt", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertPluginCoverageRpt(@RequestBody PluginCoverageRptDTO inPluginCoverageRptDTO) {
        // insert receives the body unchanged, and its integer result is returned.
        int outputVo = this.getService().insert(inPluginCoverageRptDTO);
        return getResponseData(outputVo);
    }

}
