package com.lorrevo.allinflow.quality.console.web.controller.api;

import com.lorrevo.allinflow.quality.console.facade.PluginCheckstyleRptService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCheckstyleRptDTO;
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
public class PluginCheckstyleRptController extends BaseController<PluginCheckstyleRptDTO, PluginCheckstyleRptService> {

    /**
     * 查询所有PluginCheckstyleRptAll信息
     *
     * @param  dto - 查询条件
     * @return ResponseData<List<PluginCheckstyleRptDTO>>
     */
    @RequestMapping(value = "/api/plugin/checkstyle/rpts", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PluginCheckstyleRptDTO>> queryPluginCheckstyleRptAll(PluginCheckstyleRptDTO dto) {
        // With no @RequestBody, dto is filled from query or form parameters, so a JSON body sent
        // to this POST is not read.
        List<PluginCheckstyleRptDTO> outputVo = this.getService().queryListByPage(dto);
        // rptData is set to null on every returned record; the isNotEmpty guard skips a null or
        // empty result, which is passed on as it is.
        if(CollectionUtils.isNotEmpty(outputVo)){
            outputVo.forEach(o -> o.setRptData(null));
        }
        return getResponseData(outputVo);
    }

    /**
     * 查询PluginCheckstyleRptDTO信息
     *
     * @param reportId - 主键id
     * @return ResponseData<PluginCheckstyleRptDTO>
     */
    @RequestMapping(value = "/api/plugin/checkstyle/rpt/{reportId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<PluginCheckstyleRptDTO> queryByPk(@PathVariable("reportId") String reportId) {
        // Only reportId is set on the probe object handed to queryByPk.
        PluginCheckstyleRptDTO inVo = new PluginCheckstyleRptDTO();
        inVo.setReportId(reportId);
        PluginCheckstyleRptDTO outputVo = this.getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除PluginCheckstyleRptDTO信息
     *
     * @param inPluginCheckstyleRptDTO - 主键id
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/checkstyle/rpt", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PluginCheckstyleRptDTO inPluginCheckstyleRptDTO) {
        // The body is bound to the DTO and passed to the service as is; its integer result is
        // returned without interpretation.
        int outputVo = this.getService().deleteByPk(inPluginCheckstyleRptDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新PluginCheckstyleRptDTO信息
     *
     * @param inPluginCheckstyleRptDTO - 需要修改的信息
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/checkstyle/rpt", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody PluginCheckstyleRptDTO inPluginCheckstyleRptDTO) {
        // Like delete, the body goes to the service unchanged and the integer it returns becomes
        // the response.
        int outputVo = this.getService().updateByPk(inPluginCheckstyleRptDTO);
        return getResponseData(outputVo);
    }

    /**
     * 创建PluginCheckstyleRptDTO
     *
     * @param inPluginCheckstyleRptDTO - 新增的PluginCheckstyleRpt信息
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/plugin/checkstyle/rpt", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertPluginCheckstyleRpt(@RequestBody PluginCheckstyleRptDTO inPluginCheckstyleRptDTO) {
        // The new record is passed to insert unchanged, and the service's integer result is
        // returned.
        int outputVo = this.getService().insert(inPluginCheckstyleRptDTO);
        return getResponseData(outputVo);
    }

}
