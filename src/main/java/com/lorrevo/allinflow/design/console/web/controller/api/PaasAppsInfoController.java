/*
 * Exposes REST endpoints for app registration records, each handing its input to the
 * PaasAppsInfoService from BaseController's getService() and wrapping the result with
 * getResponseData. The list queries bind request parameters into a PaasAppsInfoDTO instead of
 * reading a JSON body, while delete, update and insert read the DTO from the body. Both insert
 * endpoints stamp creator and last-updater fields with the current user from getUserInfo() and one
 * shared timestamp from CurrentDateUtil. The plain insert also assigns a fresh UUID as appId,
 * while the project insert keeps the appId sent by the caller. The one client endpoint returns a
 * bare String instead of a ResponseData envelope.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDBDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * APP管理-》APP注册信息Controller层
 */
@RestController
@RequestMapping("/")
public class PaasAppsInfoController extends BaseController<PaasAppsInfoDTO, PaasAppsInfoService> {

    private static final Logger logger = LoggerFactory.getLogger(PaasAppsInfoController.class);

    /**
     * 分页查询所有数据
     *
     * @param vo 查询条件数据
     * @return 所有数据
     */
    @RequestMapping(value = "/api/paas/apps/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryPaasAppsInfoAll(PaasAppsInfoDTO vo) {
        // The DTO has no @RequestBody, so paging and filter criteria arrive as form or query
        // fields and are passed to the service unchanged.
        List<PaasAppsInfoDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }


    @RequestMapping(value = "/api/paas/apps/infos/pop/comps", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryMarketPopPageData(PaasAppsInfoDTO vo) {

        // Bound the same way as the paged list; which records come back is decided by the
        // service's queryMarketPopPageData.
        List<PaasAppsInfoDTO> outputVo = getService().queryMarketPopPageData(vo);
        return getResponseData(outputVo);
    }
    @RequestMapping(value = "/api/paas/apps/info/filtrate", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryPaasAppsInfos(PaasAppsInfoDTO vo) {
        // Filter criteria are bound from request parameters and passed unchanged to
        // queryAllByFiltrate.
        List<PaasAppsInfoDTO> outputVo = getService().queryAllByFiltrate(vo);
        return getResponseData(outputVo);
    }
    private   Map<String, Object> createAdjustMap(String desc, String before, String after) {
        Map<String, Object> map = new HashMap<String, Object>(3);
        map.put("desc", desc);
        map.put("beforeContent", before);
        map.put("afterContent", after);
        return map;
    }

    /**
     * 通过主键查询单条数据
     *
     * @param appId 主键ID
     * @return 单条数据
     */
    @RequestMapping(value = "/api/paas/apps/info/{appId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsInfoDTO> queryByPk(@PathVariable("appId") String appId) {
        // Only appId is set on the probe DTO, so the service lookup gets the path value as its key
        // and nothing else.
        PaasAppsInfoDTO inVo = new PaasAppsInfoDTO();
        inVo.setAppId(appId);
        PaasAppsInfoDTO outputVo = getService().queryByPk(inVo);
        // The service result is wrapped as it is, with no empty-object substitution when nothing
        // matches.
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除单条数据
     *
     * @param inPaasAppsInfoVo 需要删除的数据
     * @return 成功标志
     */
    @RequestMapping(value = "/api/paas/apps/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        // User info is applied to the DTO through BaseController's setUserInfoToVO before the
        // delete runs; the update endpoints pass their body on untouched.
        setUserInfoToVO(inPaasAppsInfoVo);
        int outputVo = getService().deleteByPk(inPaasAppsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新单条数据
     *
     * @param inPaasAppsInfoVo 需要更新的数据
     * @return 成功标志
     */
    @RequestMapping(value = "/api/paas/apps/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        // The body goes to the service as sent; no audit fields are stamped here.
        int outputVo = getService().updateByPk(inPaasAppsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 应用模板变更
     *
     * @param inPaasAppsInfoVo 需要更新的数据
     */
    @RequestMapping(value = "/api/paas/apps/info/replace/template", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateAppTemplateIdByPk(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        // A template change uses its own service method rather than the general updateByPk.
        int outputVo = getService().updateAppTemplateIdByPk(inPaasAppsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过系统编号更新数据
     *
     * @param inPaasAppsInfoVo 需要修改的数据
     */
    @RequestMapping(value = "/api/paas/apps/info/subsId", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateBySysCode(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        // Delegates to updateBySubsCode; which columns act as the key is up to that service
        // method.
        int outputVo = getService().updateBySubsCode(inPaasAppsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param inPaasAppsInfoVo 需要新增的数据
     * @return 增加结果
     */
    @RequestMapping(value = "/api/paas/apps/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasAppsInfo(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        // One timestamp is taken and reused, so createTime and lastUpdateTime are equal on a new
        // record.
        String now = CurrentDateUtil.getTodayDateEx2();
        String userId = getUserInfo().getUserId();
        inPaasAppsInfoVo.setCreateUser(userId);
        inPaasAppsInfoVo.setCreateTime(now);
        inPaasAppsInfoVo.setLastUpdateUser(userId);
        inPaasAppsInfoVo.setLastUpdateTime(now);
        // Any appId in the body is overwritten with a new UUID, and that generated key is what the
        // response returns once the insert has run.
        inPaasAppsInfoVo.setAppId(UUIDUtil.getUUID());
        getService().insert(inPaasAppsInfoVo);
        return getResponseData(inPaasAppsInfoVo.getAppId());
    }

    /**
     * 新增数据
     *
     * @param inPaasAppsInfoDTO 需要新增的数据
     * @return 增加结果
     */
    @RequestMapping(value = "/api/paas/apps/info/project", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasAppsInfoFromProject(@RequestParam(name = "cpAppId", required = false) String cpAppId,
                                                    @RequestBody PaasAppsInfoDTO inPaasAppsInfoDTO) {
        // User info is applied first; the explicit creator and updater fields set below are
        // written after it.
        setUserInfoToVO(inPaasAppsInfoDTO);
        // As in the plain insert, one timestamp serves both the create and last-update fields.
        String now = CurrentDateUtil.getTodayDateEx2();
        String userId = getUserInfo().getUserId();
        String appType = inPaasAppsInfoDTO.getAppType();
        String archType = inPaasAppsInfoDTO.getArchType();
        String subsId = inPaasAppsInfoDTO.getSubsId();
        inPaasAppsInfoDTO.setSubsId(subsId);
        inPaasAppsInfoDTO.setCreateUser(userId);
        inPaasAppsInfoDTO.setCreateTime(now);
        inPaasAppsInfoDTO.setLastUpdateUser(userId);
        inPaasAppsInfoDTO.setLastUpdateTime(now);
        // No UUID is generated here, so the saved and returned appId is whatever the request body
        // carried.
        getService().insert(inPaasAppsInfoDTO);
        return getResponseData(inPaasAppsInfoDTO.getAppId());

    }

    /**
     * 根据应用分组统计应用量
     *
     * @param param 查询条件数据
     */
    @RequestMapping(value = "/api/paas/apps/infos/page/index/summary", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryAppCountByAppCategory(PaasAppsInfoDTO param) {
        // The service groups apps by category and returns one DTO per group carrying the count.
        List<PaasAppsInfoDTO> outputVo = getService().queryAppCountByAppCategory(param);
        return getResponseData(outputVo);
    }

    /**
     * 查询分组
     *
     * @param vo 查询条件数据
     */
    @RequestMapping(value = "/api/paas/apps/infos/groups", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryAllGroupByPage(PaasAppsInfoDTO vo) {
        // Group criteria are bound from request parameters and passed to queryAllGroupByPage.
        List<PaasAppsInfoDTO> outputVo = getService().queryAllGroupByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/infos/dbs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDBDTO>> queryDbAppListByPage(PaasAppsInfoDBDTO vo) {
        // The DB variant uses PaasAppsInfoDBDTO for both the criteria and the result rows.
        List<PaasAppsInfoDBDTO> outputVo = getService().queryDbAppListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 获取ID最大的项目序号把它作为自增数
     *
     * @param subsId 系统编码
     */
    @RequestMapping(value = "/api/paas/apps/info/seq", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> queryAppIdSeqWithPrefix(@RequestParam(value = "subsId") String subsId) {
        // subsId is passed as both the system code and the prefix, so for subsId S1 the service is
        // asked for a sequence under S1 with prefix S1.
        String seq = getService().queryAppIdSeqWithPrefix(subsId, subsId);
        return getResponseData(seq);
    }

    @RequestMapping(value = "/client/PaasAppsInfoService/queryAppIdSeqWithPrefix", method = RequestMethod.GET)
    @ResponseBody
    public String queryAppIdSeqWithPrefix_client(@RequestParam(value = "subsId") String subsId, @RequestParam(value = "prefix") String prefix) {
        // The client variant lets the caller choose a separate prefix and returns the bare string,
        // with no ResponseData wrapper.
        String seq = getService().queryAppIdSeqWithPrefix(subsId, prefix);
        return seq;
    }

    /**
     * 分页查询应用列表，appType 含逗号时按多个应用类型查询
     *
     * @param param 查询条件数据
     */
    @RequestMapping(value = "/api/paas/apps/infos/notz", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryNotZAppListByPage(PaasAppsInfoDTO param) {
        // Example: appType "A,B" becomes appTypes ["A","B"] and appType is set to null; a single
        // "A" has no comma and stays in appType. StringUtils.split treats adjacent separators as
        // one, so "A,,B" also yields ["A","B"].
        if (StringUtils.isNotBlank(param.getAppType()) && param.getAppType().contains(",")) {
            String[] appTyps = StringUtils.split(param.getAppType(), ",");
            param.setAppTypes(Arrays.asList(appTyps));
            param.setAppType(null);
        }
        // After the split above, the types reach the service either as the single appType or as
        // the appTypes list, never both.
        List<PaasAppsInfoDTO> outputVo = getService().queryNotZAppListByPage(param);
        return getResponseData(outputVo);
    }
}
