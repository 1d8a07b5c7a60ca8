/*
 * Exposes REST endpoints for ECS machine records: create, update, delete and lookup by ecsId, plus
 * several list and summary queries, all delegating to PaasEcsInfoService from BaseController. Many
 * query handlers call setUserInfoToVO on the incoming DTO before the service runs. Two of them
 * also first turn comma-separated ids into lists for the service to filter on. The api endpoints
 * wrap results in ResponseData, while the /client endpoints return bare values. Handlers whose DTO
 * lacks @RequestBody bind it from request parameters; the others bind it from a JSON body.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoSummaryDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoWorkerSummaryDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoSummaryDTO;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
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

/**
 * ecs机器信息表控制类
 */
@RestController
@RequestMapping
public class PaasEcsInfoController extends BaseController<PaasEcsInfoDTO, PaasEcsInfoService> {

    /**
     * <pre>
     * insert新增ecs机器信息表
     * </pre>
     *
     * @param inPaasEcsInfoVo 输入VO
     * @return 输出VO
     */
    @PostMapping("/api/paas/ecs/info")
    @ResponseBody
    public ResponseData<Integer> insertPaasEcsInfo(@RequestBody PaasEcsInfoDTO inPaasEcsInfoVo) {
        // A new ecsId is generated on the server with UUIDUtil.getShortUUID, so any id sent in the
        // body is overwritten. This happens before setUserInfoToVO and the service insert.
        inPaasEcsInfoVo.setEcsId(UUIDUtil.getShortUUID());
        setUserInfoToVO(inPaasEcsInfoVo);
        int outputVo = getService().insert(inPaasEcsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * delete删除ecs机器信息表
     * </pre>
     *
     * @param inPaasEcsInfoVo 输入VO
     * @return 输出VO
     */
    @DeleteMapping("/api/paas/ecs/info")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasEcsInfoDTO inPaasEcsInfoVo) {
        // The DTO passes through setUserInfoToVO before deletion, as it does for update, unlike
        // the delete endpoints of the deployment unit controllers.
        setUserInfoToVO(inPaasEcsInfoVo);
        int outputVo = getService().deleteByPk(inPaasEcsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * update更新ecs机器信息表
     * </pre>
     *
     * @param inPaasEcsInfoVo 输入VO
     * @return 输出VO
     */
    @PutMapping("/api/paas/ecs/info")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasEcsInfoDTO inPaasEcsInfoVo) {
        setUserInfoToVO(inPaasEcsInfoVo);
        int outputVo = getService().updateByPk(inPaasEcsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * queryByPk获取ecs机器信息表详情
     * </pre>
     *
     * @param ecsId ecs机器表的主键
     * @return 输出VO
     */
    @GetMapping("/api/paas/ecs/info/{ecsId}")
    @ResponseBody
    public ResponseData<PaasEcsInfoDTO> queryByPk(@PathVariable("ecsId") String ecsId) {
        // Only ecsId is set on a fresh DTO, so the lookup uses that single key taken from the
        // path.
        PaasEcsInfoDTO inVo = new PaasEcsInfoDTO();
        inVo.setEcsId(ecsId);
        PaasEcsInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * queryPaasEcsInfoAll查询ecs机器信息表列表信息
     * </pre>
     *
     * @param vo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/ecs/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoDTO>> queryPaasEcsInfoAll(PaasEcsInfoDTO vo) {
        List<PaasEcsInfoDTO> outputVo = null;
        setUserInfoToVO(vo);
        // A paasDuId that contains a comma is treated as several ids. The isNotBlank test keeps
        // contains from running on null. For example, "d1,d2" becomes paasCatalogIds [d1, d2], and
        // paasDuId is cleared so the service filters on the list instead of the single value.
        if (StringUtils.isNotBlank(vo.getPaasDuId()) && vo.getPaasDuId().contains(",")) {
            // StringUtils.split drops empty tokens, so "d1,,d2," still yields [d1, d2]; a single
            // id without a comma stays in paasDuId untouched.
            String[] ids = StringUtils.split(vo.getPaasDuId(), ",");
            vo.setPaasCatalogIds(Arrays.asList(ids));
            vo.setPaasDuId(null);
        }
        // StringUtils.contains returns false for a null appId, so no separate null check is
        // needed; "a1,a2" becomes appIdList [a1, a2], and appId is cleared.
        if (StringUtils.contains(vo.getAppId(), ",")) {
            vo.setAppIdList(Arrays.asList(StringUtils.split(vo.getAppId(), ",")));
            vo.setAppId(null);
        }
        outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * 查询环境对应的机器列表和环境信息
     * </pre>
     *
     * @param vo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/env/ecs/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoDTO>> queryAllWithEnvInfoByPage(PaasEcsInfoDTO vo) {
        List<PaasEcsInfoDTO> outputVo = null;
        setUserInfoToVO(vo);
        // Splits paasDuId the same way as the plain list query, but appId is not split here, so a
        // comma-separated appId reaches the service as one string.
        if (StringUtils.isNotBlank(vo.getPaasDuId()) && vo.getPaasDuId().contains(",")) {
            String[] ids = StringUtils.split(vo.getPaasDuId(), ",");
            vo.setPaasCatalogIds(Arrays.asList(ids));
            vo.setPaasDuId(null);
        }
        outputVo = getService().queryAllWithEnvInfoByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * 根据具体的部署单元查询包含的机器详情
     * </pre>
     *
     * @param vo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/ecs/info/summarys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoSummaryDTO>> queryPaasEcsInfoSummaryList(@RequestBody PaasEcsInfoDTO vo) {
        List<PaasEcsInfoSummaryDTO> outputVo = null;
        setUserInfoToVO(vo);
        // Unlike the list queries, vo arrives here as a JSON body through @RequestBody.
        outputVo = getService().queryPaasEcsInfoSummaryList(vo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * 根据目录和部署单元查询系统关联的机器详情
     * </pre>
     *
     * @param vo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/ecs/info/b/summarys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoSummaryDTO>> queryCatalogEcsSummaryList(@RequestBody PaasEcsInfoDTO vo) {
        List<PaasEcsInfoSummaryDTO> outputVo = null;
        setUserInfoToVO(vo);
        // Uses the same body binding and user info step as the summary above, but routes to a
        // different service query, queryCatalogEcsSummaryList.
        outputVo = getService().queryCatalogEcsSummaryList(vo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * 统计部署单元的工作机器台数
     * </pre>
     *
     * @param vo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/ecs/info/worker/summarys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEcsInfoWorkerSummaryDTO>> queryTdpWorkerSummary(PaasEcsInfoDTO vo) {
        List<PaasEcsInfoWorkerSummaryDTO> outputVo = null;
        setUserInfoToVO(vo);
        // Here vo is bound from request parameters, not from a JSON body as in the two summary
        // endpoints above.
        outputVo = getService().queryTdpWorkerSummary(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据参数值查询机器信息
     */
    @RequestMapping(value = "/api/paas/ecs/info/param", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> queryEcsInfoParamValue(@RequestParam("paramValue") String paramValue) {
        // paramValue is required by @RequestParam, so Spring rejects a request without it before
        // this runs; the string from the service is wrapped as it is.
        String outputVo = getService().queryEcsInfoParamValue(paramValue);
        return getResponseData(outputVo);
    }

    /**
     * 获取测试服务器地址
     */
    @RequestMapping(value = "/api/paas/ecs/info/url", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> getTestEcsUrl(@RequestParam("paramValue") String paramValue) {
        // Takes the same required paramValue as the query above but routes it to a different
        // service method.
        String outputVo = getService().getTestEcsUrl(paramValue);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * 获取部署单元发布控制台请求地址
     * </pre>
     *
     * @param paasEcsInfoVO 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/ecs/info/console/url", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> getPaasConsoleRequestUrl(@RequestBody PaasEcsInfoDTO paasEcsInfoVO) {
        // The whole body DTO goes to the service without setUserInfoToVO, and the service returns
        // the URL string.
        String outputVo = getService().getPaasConsoleRequestUrl(paasEcsInfoVO);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * deleteByPaasDuId根据部署单元号删除ecs机器信息
     * </pre>
     *
     * @param inPaasEcsInfoVo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/client/PaasEcsInfoService/deleteByPaasDuId", method = RequestMethod.POST)
    @ResponseBody
    public Integer deleteByPaasDuId(@RequestBody PaasEcsInfoDTO inPaasEcsInfoVo) {
        // The int result is boxed and returned without a ResponseData wrapper, as with the other
        // /client endpoints.
        int outputVo = getService().deleteByPaasDuId(inPaasEcsInfoVo);
        return outputVo;
    }

    /**
     * 根据环境ID查询机器统计信息
     */
    @RequestMapping(value = "/client/PaasEcsInfoService/queryEcsSummaryByEnvId", method = RequestMethod.POST)
    public PaasEnvInfoSummaryDTO queryEcsSummaryByEnvId(@RequestParam("envId") String envId) {
        // This method has no @ResponseBody, but @RestController on the class still writes the
        // returned DTO into the response body; envId is a required request parameter.
        return getService().queryEcsSummaryByEnvId(envId);
    }

    /**
     * Returns rows from the service as generic key-to-value maps rather than DTOs; vo is bound
     * from request parameters and passed through setUserInfoToVO first.
     */
    @RequestMapping(value = "/api/paas/ecs/infos/du", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasEnvDuEcsListByPage(PaasEcsInfoDTO vo) {
        List<Map<String, Object>> outputVo = null;
        setUserInfoToVO(vo);
        outputVo = getService().paasEnvDuEcsListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * Has the same shape as the endpoint above but gets its maps from paasEnvSubsEcsListByPage
     * instead.
     */
    @RequestMapping(value = "/api/paas/ecs/infos/subs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasEnvSubsEcsListByPage(PaasEcsInfoDTO vo) {
        List<Map<String, Object>> outputVo = null;
        setUserInfoToVO(vo);
        outputVo = getService().paasEnvSubsEcsListByPage(vo);
        return getResponseData(outputVo);
    }
    /**
     * <pre>
     * deleteByCond根据条件删除数据
     * </pre>
     *
     * @param param 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/client/PaasEcsInfoService/deleteByCond", method = RequestMethod.POST)
    @ResponseBody
    public Integer deleteByCond(@RequestBody PaasEcsInfoDTO param) {
        // Returns the bare Integer from the service, and the delete conditions are whatever fields
        // the JSON body sets.
        return getService().deleteByCond(param);
    }

    /**
     * <pre>
     * countAppEcsNum根据条件统计纳管机器台数
     * </pre>
     *
     * @param param 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/client/PaasEcsInfoService/countAppEcsNum", method = RequestMethod.POST)
    @ResponseBody
    public Integer countAppEcsNum(@RequestBody PaasEcsInfoDTO param) {
        // Returns the bare Integer from the service without a ResponseData wrapper, like the other
        // /client endpoints.
        return getService().countAppEcsNum(param);
    }
}
