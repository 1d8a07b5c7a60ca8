/*
 * Exposes REST endpoints under /api/portal/paas/ecs for server records. Each handler builds or
 * receives a PaasEcsInfoDTO and usually passes it through the inherited setUserInfoToVO. It then
 * hands the DTO to the injected PaasEcsInfoPortalService and wraps the result with
 * getResponseData. The two paged list queries first rewrite comma-separated filter strings into
 * list fields, so the service sees either a single value or a list, never both. Handlers keep no
 * state of their own; the service bean is the only shared member.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoPortalService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoSummaryDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoWorkerSummaryDTO;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class PaasEcsInfoPortalController extends AbstractController {

    /**
     * Injected by the bean name paasEcsInfoPortalServiceImpl, so a second PaasEcsInfoPortalService
     * implementation in the context does not make autowiring ambiguous; every handler delegates to
     * it.
     */
    @Autowired
    @Qualifier("paasEcsInfoPortalServiceImpl")
    protected PaasEcsInfoPortalService paasEcsInfoService;

    /**
     * 插入 PaaS服务器信息表数据
     */
    @PostMapping(value = "/api/portal/paas/ecs/info")
    @ResponseBody
    public ResponseData<Integer> insertPaasEcsInfo(@RequestBody PaasEcsInfoDTO inPaasEcsInfoVo) {
        // The key is always generated here from a short UUID, so any ecsId sent in the JSON body
        // is overwritten; the response carries only the int returned by insert, not the generated
        // id.
        inPaasEcsInfoVo.setEcsId(UUIDUtil.getShortUUID());
        setUserInfoToVO(inPaasEcsInfoVo);
        int outputVo = paasEcsInfoService.insert(inPaasEcsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除PaaS服务器信息表数据
     */
    @DeleteMapping(value = "/api/portal/paas/ecs/info")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasEcsInfoDTO inPaasEcsInfoVo) {
        // Delete and update take the key only from the JSON body, unlike queryByPk, which reads it
        // from the path.
        setUserInfoToVO(inPaasEcsInfoVo);
        int outputVo = paasEcsInfoService.deleteByPk(inPaasEcsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新PaaS服务器信息表数据
     */
    @PutMapping(value = "/api/portal/paas/ecs/info")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasEcsInfoDTO inPaasEcsInfoVo) {
        setUserInfoToVO(inPaasEcsInfoVo);
        int outputVo = paasEcsInfoService.updateByPk(inPaasEcsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键查询PaaS服务器信息表数据
     */
    @GetMapping(value = "/api/portal/paas/ecs/info/{ecsId}")
    @ResponseBody
    public ResponseData<PaasEcsInfoDTO> queryByPk(@PathVariable("ecsId") String ecsId) {
        // Only ecsId is populated on the lookup object and all other fields keep their defaults;
        // setUserInfoToVO is not called on this path.
        PaasEcsInfoDTO inVo = new PaasEcsInfoDTO();
        inVo.setEcsId(ecsId);
        PaasEcsInfoDTO outputVo = paasEcsInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据条件分页查询PaaS服务器信息表数据
     */
    @RequestMapping(value = "/api/portal/paas/ecs/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoDTO>> queryPaasEcsInfoAll(PaasEcsInfoDTO vo) {
        // Without @RequestBody, Spring binds this DTO from request parameters (query string or
        // form fields), so this POST expects form-style input rather than JSON.
        List<PaasEcsInfoDTO> outputVo = null;
        setUserInfoToVO(vo);
        //paasDuId是逗号分隔的字符串时，将字符串转成列表
        if (StringUtils.isNotBlank(vo.getPaasDuId()) && vo.getPaasDuId().contains(",")) {
            // Example: paasDuId "d1,,d2" splits to ["d1","d2"] because StringUtils.split drops
            // empty tokens. The list goes to paasCatalogIds and paasDuId is cleared, so the
            // service filters by the list alone. A single value such as "d1" has no comma and
            // stays in paasDuId.
            String[] ids = StringUtils.split(vo.getPaasDuId(), ",");
            vo.setPaasCatalogIds(Arrays.asList(ids));
            vo.setPaasDuId(null);
        }
        // StringUtils.contains is false for a null appId, so no blank check is needed; "a1,a2"
        // becomes appIdList [a1, a2] and appId is nulled, mirroring the paasDuId rule.
        if (StringUtils.contains(vo.getAppId(), ",")) {
            vo.setAppIdList(Arrays.asList(StringUtils.split(vo.getAppId(), ",")));
            vo.setAppId(null);
        }
        // Both rewrites must precede this call because they mutate the bound DTO in place;
        // Arrays.asList yields fixed-size lists backed by the split arrays.
        outputVo = paasEcsInfoService.queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据条件分页查询带环境信息的部署信息
     */
    @RequestMapping(value = "/api/portal/paas/env/ecs/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoDTO>> queryAllWithEnvInfoByPage(PaasEcsInfoDTO vo) {
        List<PaasEcsInfoDTO> outputVo = null;
        setUserInfoToVO(vo);
        //paasDuId是逗号分隔的字符串时，将字符串转成列表
        if (StringUtils.isNotBlank(vo.getPaasDuId()) && vo.getPaasDuId().contains(",")) {
            // Same paasDuId-to-paasCatalogIds rewrite as queryPaasEcsInfoAll; appId is passed
            // through unchanged here, so a comma-separated appId reaches the service as one
            // string.
            String[] ids = StringUtils.split(vo.getPaasDuId(), ",");
            vo.setPaasCatalogIds(Arrays.asList(ids));
            vo.setPaasDuId(null);
        }
        outputVo = paasEcsInfoService.queryAllWithEnvInfoByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/ecs/info/summarys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoSummaryDTO>> queryPaasEcsInfoSummaryList(@RequestBody PaasEcsInfoDTO vo) {
        // The two summary endpoints read the DTO from a JSON body via @RequestBody, unlike the
        // paged list endpoints, which bind from request parameters.
        List<PaasEcsInfoSummaryDTO> outputVo = null;
        setUserInfoToVO(vo);
        outputVo = paasEcsInfoService.queryPaasEcsInfoSummaryList(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/ecs/info/b/summarys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoSummaryDTO>> queryCatalogEcsSummaryList(@RequestBody PaasEcsInfoDTO vo) {
        List<PaasEcsInfoSummaryDTO> outputVo = null;
        setUserInfoToVO(vo);
        outputVo = paasEcsInfoService.queryCatalogEcsSummaryList(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/ecs/info/worker/summarys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoWorkerSummaryDTO>> queryTdpWorkerSummary(PaasEcsInfoDTO vo) {
        List<PaasEcsInfoWorkerSummaryDTO> outputVo = null;
        // Binds from request parameters like the paged lists and returns the service's
        // PaasEcsInfoWorkerSummaryDTO list unchanged.
        setUserInfoToVO(vo);
        outputVo = paasEcsInfoService.queryTdpWorkerSummary(vo);
        return getResponseData(outputVo);
    }


    /**
     * 查询服务器的环境配置参数值
     */
    @RequestMapping(value = "/api/portal/paas/ecs/info/param", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> queryEcsInfoParamValue(@RequestParam("paramValue") String paramValue) {
        // The required paramValue query parameter is forwarded as-is; a request without it fails
        // parameter binding before this body runs.
        String outputVo = paasEcsInfoService.queryEcsInfoParamValue(paramValue);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/ecs/info/url", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> getTestEcsUrl(@RequestParam("paramValue") String paramValue) {
        String outputVo = paasEcsInfoService.getTestEcsUrl(paramValue);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/ecs/info/console/url", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> getPaasConsoleRequestUrl(@RequestBody PaasEcsInfoDTO paasEcsInfoVO) {
        // No setUserInfoToVO call here, so the DTO reaches the service exactly as deserialized
        // from JSON.
        String outputVo = paasEcsInfoService.getPaasConsoleRequestUrl(paasEcsInfoVO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/ecs/infos/du", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasEnvDuEcsListByPage(PaasEcsInfoDTO vo) {
        List<Map<String, Object>> outputVo = null;
        setUserInfoToVO(vo);
        // Rows come back as generic maps, so the keys chosen by the service become the JSON field
        // names of each element.
        outputVo = paasEcsInfoService.paasEnvDuEcsListByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/ecs/infos/subs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasEnvSubsEcsListByPage(PaasEcsInfoDTO vo) {
        List<Map<String, Object>> outputVo = null;
        setUserInfoToVO(vo);
        // Same form-parameter binding and map-shaped rows as paasEnvDuEcsListByPage, but delegated
        // to paasEnvSubsEcsListByPage.
        outputVo = paasEcsInfoService.paasEnvSubsEcsListByPage(vo);
        return getResponseData(outputVo);
    }
}
