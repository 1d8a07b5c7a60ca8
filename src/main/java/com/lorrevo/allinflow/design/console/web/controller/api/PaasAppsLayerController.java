/*
 * Exposes REST endpoints for app layer records. The endpoints call a PaasAppsLayerService injected
 * by the qualifier paasAppsLayerServiceImpl, not the one from getService(). A layer is identified
 * by subsId together with layerCode. Insert first looks for a layer with the same name in the same
 * subsId and returns -1 with a message when it finds one. A client endpoint seeds a system by
 * copying the layers stored under the DEFAULT-LAYER subsId.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsLayerService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsLayerDTO;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应用分层信息Controller处理
 */
@RestController
@RequestMapping("/")
public class PaasAppsLayerController extends BaseController<PaasAppsLayerDTO, PaasAppsLayerService> {

    /**
     * Every endpoint in this class calls this field directly; the qualifier selects the bean named
     * paasAppsLayerServiceImpl.
     */
    @Autowired
    @Qualifier("paasAppsLayerServiceImpl")
    private PaasAppsLayerService paasAppsLayerService;

    /**
     * The subsId under which template layers are stored; appLayerInit reads from it to seed other
     * systems.
     */
    private final String DEFAULT_LAYER = "DEFAULT-LAYER";

    /**
     * 分页查询所有数据
     *
     * @param dto 查询条件数据
     * @return 所有数据
     */
    @RequestMapping(value = "/api/paas/apps/layers", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsLayerDTO>> queryPaasAppsLayerAll(PaasAppsLayerDTO dto) {
        // Paged variant; the not-paged endpoint below takes the same criteria but calls queryList.
        List<PaasAppsLayerDTO> outputVo = paasAppsLayerService.queryListByPage(dto);
        return getResponseData(outputVo);
    }


    /**
     * 条件查询不带分页查询所有数据
     *
     * @param dto 查询条件数据
     * @return 所有数据
     */
    @RequestMapping(value = "/api/paas/apps/layers/notpage", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsLayerDTO>> queryPaasAppsLayerAllNotPage(PaasAppsLayerDTO dto) {
        // Same criteria as the paged list, passed to queryList instead of queryListByPage.
        List<PaasAppsLayerDTO> outputVo = paasAppsLayerService.queryList(dto);
        return getResponseData(outputVo);
    }


    /**
     * 通过主键查询单条数据
     *
     * @param subsId 系统编号
     * @param layerCode 主键ID
     * @return 单条数据
     */
    @RequestMapping(value = "/api/paas/apps/layer/{subsId}/{layerCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsLayerDTO> queryByPk(@PathVariable("subsId") String subsId,
                                                    @PathVariable("layerCode") String layerCode) {
        // Both path values are set because a layer is identified by subsId plus layerCode.
        PaasAppsLayerDTO inVo = new PaasAppsLayerDTO();
        inVo.setSubsId(subsId);
        inVo.setLayerCode(layerCode);
        PaasAppsLayerDTO outputVo = paasAppsLayerService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除单条数据
     *
     * @param inPaasAppsLayerDTO 需要删除的数据
     * @return 成功标志
     */
    @RequestMapping(value = "/api/paas/apps/layer", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsLayerDTO inPaasAppsLayerDTO) {
        // The body is passed to the service as sent, so it must carry the key fields the service
        // deletes by.
        int outputVo = paasAppsLayerService.deleteByPk(inPaasAppsLayerDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新单条数据
     *
     * @param inPaasAppsLayerDTO 需要更新的数据
     * @return 成功标志
     */
    @RequestMapping(value = "/api/paas/apps/layer", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsLayerDTO inPaasAppsLayerDTO) {
        // The body is passed unchanged; no audit fields are set here.
        int outputVo = paasAppsLayerService.updateByPk(inPaasAppsLayerDTO);
        return getResponseData(outputVo);
    }


    /**
     * 新增应用分层信息
     *
     * @param inPaasAppsLayerDTO 需要新增的数据
     * @return 增加结果
     */
    @RequestMapping(value = "/api/paas/apps/layer", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsLayer(@RequestBody PaasAppsLayerDTO inPaasAppsLayerDTO) {
        // The probe carries only layerName and subsId, so the duplicate check matches on name
        // within one system. For example, a second layer with the same name under S1 gets -1,
        // while the same name under S2 is inserted.
        PaasAppsLayerDTO checkParam = new PaasAppsLayerDTO();
        checkParam.setLayerName(inPaasAppsLayerDTO.getLayerName());
        checkParam.setSubsId(inPaasAppsLayerDTO.getSubsId());
        List<PaasAppsLayerDTO> checkList = paasAppsLayerService.queryListByPage(checkParam);
        // Any match stops the request before insert and returns -1 with the duplicate-name
        // message.
        if (CollectionUtils.isNotEmpty(checkList)) {
            ResponseData<Integer> resp = getResponseData(-1);
            resp.setMessage("同名的应用分层信息已存在");
            return resp;
        }
        // The service's insert count is returned as the response data.
        int outputVo = paasAppsLayerService.insert(inPaasAppsLayerDTO);
        ResponseData<Integer> resp = getResponseData(outputVo);
        resp.setMessage("应用分层标识已存在");
        return resp;
    }


    /**
     * 将默认分层信息复制到指定系统下
     *
     * @param subsInfo 系统信息
     * @return 复制的分层数量
     */
    @RequestMapping(value = "/client/PaasAppsLayerService/appLayerInit", method = RequestMethod.POST)
    public Integer appLayerInit(@RequestBody SSubsInfoDTO subsInfo) {
        // Layers stored under DEFAULT-LAYER act as the template for a new system.
        PaasAppsLayerDTO layerParam = new PaasAppsLayerDTO();
        layerParam.setSubsId(DEFAULT_LAYER);
        List<PaasAppsLayerDTO> defaultLayerList = paasAppsLayerService.queryListByPage(layerParam);
        if (CollectionUtils.isNotEmpty(defaultLayerList)) {
            // Each default layer's subsId is overwritten in place before its insert, so every copy
            // keeps its other fields, layerCode included, under the new system.
            defaultLayerList.stream().forEach(layer -> {
                layer.setSubsId(subsInfo.getSubsId());
                paasAppsLayerService.insert(layer);
            });
        }
        // Returns how many default layers the query returned, which is also the number of insert
        // calls made.
        return defaultLayerList.size();
    }
}
