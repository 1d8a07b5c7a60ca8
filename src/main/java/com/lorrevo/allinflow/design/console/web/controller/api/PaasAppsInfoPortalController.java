/*
 * Serves the REST endpoints for application records and their maintenance operations. List, page
 * and count queries go either to the injected PaasAppsInfoService or to the base-class service
 * from getService(), and the result is wrapped by getResponseData. The merge, move and id-reset
 * operations read the subsystem and app rows first, apply the change, and then insert a
 * PaasAppsAdjustDTO record through paasAppsAdjustService. Other endpoints pull component source
 * from git into a directory under facenterCodePath, and read or write middleware config files
 * through MiddleAppConfigFileGenerate once the path arguments pass isSingleSegment. Each request
 * builds its own DTOs; the only shared state is the injected services and the two configured
 * paths.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.application.service.impl.apptype.PaasAppsTypeClazzServiceImpl;
import com.lorrevo.allinflow.console.application.service.utils.JGitUtil;
import com.lorrevo.allinflow.console.application.service.utils.MiddleAppConfigFileGenerate;
import com.lorrevo.allinflow.console.facade.PaasAppTypeService;
import com.lorrevo.allinflow.console.types.AdjustType;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsAdjustService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoPortalService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateInfoService;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsAdjustDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDBDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.allinflow.design.console.types.AppType;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应用信息Controller
 *
 */
@RestController
@RequestMapping("/")
public class PaasAppsInfoPortalController extends BaseController<PaasAppsInfoDTO, PaasAppsInfoPortalService> {
    private static final Logger logger = LoggerFactory.getLogger(PaasAppsInfoPortalController.class);

    /**
     * Handles the queries and updates that are not reached through getService(), which is the
     * PaasAppsInfoPortalService given by the BaseController type parameter.
     */
    @Autowired
    private PaasAppsInfoService paasAppsInfoService;

    @Autowired
    private PaasEnvParamService paasEnvParamService;

    @Autowired
    @Qualifier("paasTemplateInfoService")
    private PaasTemplateInfoService paasTemplateInfoService;

    @Autowired
    @Qualifier("sSubsInfoService")
    private SSubsInfoService sSubsInfoService;

    /**
     * Receives every adjust record written by the merge, move and id-reset endpoints.
     */
    @Autowired
    @Qualifier("paasAppsAdjustServiceImpl")
    private PaasAppsAdjustService paasAppsAdjustService;

    @Value("${project.tmp.path}")
    private String projectTmpPath;

    /**
     * Defaults to empty when the property is missing, in which case the repository path becomes
     * File.separator followed by the app id.
     */
    @Value("${facenter.code.path:}")
    private String facenterCodePath;

    @RequestMapping(value = "/api/portal/paas/apps/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryPaasAppsInfoAll(PaasAppsInfoDTO vo) {
        // A comma-separated category is turned into a list and the single value is cleared, so the
        // query filters by the list instead. For example "A,B" becomes ["A","B"] with appCategory
        // null. StringUtils.split drops empty tokens, so "A,,B" also gives ["A","B"]. A value
        // without a comma stays in appCategory.
        if(StringUtils.contains(vo.getAppCategory(),",")){
            vo.setAppCategorys(Arrays.asList(StringUtils.split(vo.getAppCategory(),",")));
            vo.setAppCategory(null);
        }
        List<PaasAppsInfoDTO> outputVo = paasAppsInfoService.queryListByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/pop/comps", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryMarketPopPageData(PaasAppsInfoDTO vo) {
        List<PaasAppsInfoDTO> outputVo = paasAppsInfoService.queryMarketPopPageData(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/refs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryAppReferenceComponentsByPage(PaasAppsInfoDTO vo) {
        // Goes through the portal service from the base class, unlike the queries above, which use
        // paasAppsInfoService.
        List<PaasAppsInfoDTO> outputVo = getService().queryAppReferenceComponentsByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/by/refeds", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryAppByReferencedByPage(PaasAppsInfoDTO vo) {
        List<PaasAppsInfoDTO> outputVo = getService().queryAppByReferencedByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/info/filtrate", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryPaasAppsInfos(PaasAppsInfoDTO vo) {
        List<PaasAppsInfoDTO> outputVo = paasAppsInfoService.queryAllByFiltrate(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据应用编号合并应用
     * @param origin
     * @param target
     * @return
     */
    @RequestMapping(value = "/api/portal/paas/apps/info/merag/{origin}/{target}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> mergeApp(@PathVariable("origin") String origin,
                                          @PathVariable("target") String target,
                                          @RequestParam("subsCode") String subsCode) {

        // Writes a Combine record to the adjust log for the origin app, then answers with -1.
        PaasAppsAdjustDTO adjustLog = new PaasAppsAdjustDTO();
        adjustLog.setRecordKeyid(UUIDUtil.getUUID());
        adjustLog.setSubsCode(subsCode);

        SSubsInfoDTO sys = new SSubsInfoDTO();
        sys.setSubsCode(subsCode);
        // The subsystem is looked up with only subsCode set. When it is not found, subsName stays
        // unset and the record is still written.
        sys = sSubsInfoService.queryByPk(sys);
        if(sys != null) adjustLog.setSubsName(sys.getSubsName());

        // 查询源应用
        adjustLog.setAppId(origin);
        PaasAppsInfoDTO originApp = new PaasAppsInfoDTO();
        originApp.setAppId(origin);
        // Both app lookups are optional. A missing origin leaves appCode and appName unset on the
        // record.
        originApp = getService().queryByPk(originApp);
        if(originApp != null){
            adjustLog.setAppCode(originApp.getAppCode());
            adjustLog.setAppName(originApp.getAppName());
        }

        // 查询目标应用（非必须）
        PaasAppsInfoDTO targetApp = new PaasAppsInfoDTO();
        targetApp.setAppId(target);
        targetApp = getService().queryByPk(targetApp);
        // The descriptive text needs both apps, for example "Order[ORD]合并到Pay[PAY]". If either app
        // is missing, only the Combine type name is used.
        if(targetApp != null && originApp != null){
            adjustLog.setAdjustDesc(String.format("%s[%s]合并到%s[%s]",
                    originApp.getAppName(),
                    originApp.getAppCode(),
                    targetApp.getAppName(),
                    targetApp.getAppCode()
            ));
        }else{
            adjustLog.setAdjustDesc(AdjustType.Combine.getName());
        }


        adjustLog.setAdjustType(AdjustType.Combine.getCode());
        // getUserInfo comes from BaseController and supplies the acting user. The time comes from
        // CurrentDateUtil in its Ex2 format.
        adjustLog.setAdjustUser(getUserInfo().getUserId());
        adjustLog.setAdjustTime(CurrentDateUtil.getTodayDateEx2());
        paasAppsAdjustService.insert(adjustLog);
        return getResponseData(-1);
    }

    @RequestMapping(value = "/api/portal/paas/apps/info/move", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> moveApp(@RequestBody Map<String, Object> param) {
        // Gathers one before/after entry per changed attribute. The list is stored as JSON in the
        // adjust record's adjustContent.
        List<Map<String, Object>> adjustContentList = new ArrayList<>();

        String appId = MapUtils.getString(param, "appId");
        String targetSubsId = MapUtils.getString(param, "targetSubsId");
        SSubsInfoDTO targetSys = new SSubsInfoDTO();
        targetSys.setSubsId(targetSubsId);
        // The target system, the app and the app's current system must all exist. Each is
        // dereferenced without a check, so a missing one ends the request with a
        // NullPointerException.
        targetSys = sSubsInfoService.queryByPk(targetSys);

        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        appInfo.setAppId(appId);
        appInfo = getService().queryByPk(appInfo);

        SSubsInfoDTO originSys = new SSubsInfoDTO();
        originSys.setSubsId(appInfo.getSubsId());
        originSys =  sSubsInfoService.queryByPk(originSys);

        // These setters change only the in-memory appInfo. The row is written by the single
        // updateByPk call after the template step, so system, architecture and template change
        // together.
        appInfo.setSubsId(targetSys.getSubsId());
        appInfo.setSubsCode(targetSys.getSubsCode());
        appInfo.setSubsName(targetSys.getSubsName());

        // Both sides are formatted as "name code", for example "Old S1" becomes "New S2".
        adjustContentList.add(createAdjustMap("应用系统", String.format("%s %s", originSys.getSubsName(), originSys.getSubsCode()), String.format("%s %s", targetSys.getSubsName(), targetSys.getSubsCode())));

        // 需要判断移动到新系统后  新系统的架构类型是否变化
        adjustContentList.add(createAdjustMap("架构类型", appInfo.getArchType(), targetSys.getArchType()));
        // The entry above is added even when the architecture type is unchanged, so the log always
        // has a system entry and an architecture entry.
        appInfo.setArchType(targetSys.getArchType());

        // 需要判断移动到新系统后, 是否目标系统有同样的开发模板, 如果有则先移动到新系统后, 重设值为新的开发模板
        String appTemplateId = targetSys.getArchType() + appInfo.getAppType();
        // The template key is the target architecture type followed by the app type. For example,
        // archType "M1" and appType "07" look up template "M107". A null architecture would
        // produce the text "null" at the front of the key.
        PaasTemplateInfoDTO templateInfo = new PaasTemplateInfoDTO();
        templateInfo.setAppTemplateId(appTemplateId);
        templateInfo = paasTemplateInfoService.queryByPk(templateInfo);
        // An exact template for the new architecture replaces the app's template and adds a
        // template entry to the log. For any other app type without a match, the old template is
        // kept.
        if(templateInfo != null){
            // 赋值
            adjustContentList.add(createAdjustMap("应用模板", String.format("%s %s", appInfo.getAppTemplateId(), appInfo.getAppTemplateName()), String.format("%s %s", templateInfo.getAppTemplateId(), templateInfo.getAppTemplateName())));
            appInfo.setAppTemplateId(templateInfo.getAppTemplateId());
            appInfo.setAppTemplateName(templateInfo.getAppTemplateName());
        }else if(appInfo.getAppType().equals(AppType.A10.getCode())){
            // Used only when the app type equals AppType.A10's code and no exact template exists.
            // It lists the templates of that app type with the id criterion cleared, so the result
            // is not narrowed to one id.
            templateInfo = new PaasTemplateInfoDTO();
            templateInfo.setAppType(appInfo.getAppType());
            templateInfo.setAppTemplateId(null);
            List<PaasTemplateInfoDTO> templates = paasTemplateInfoService.queryListByPage(templateInfo);
            if(CollectionUtils.isNotEmpty(templates)){
                // The first listed template wins, so the query's ordering decides which one is
                // used. An empty list leaves the template unchanged and adds no log entry.
                templateInfo = templates.get(0);
                adjustContentList.add(createAdjustMap("应用模板",
                        String.format("%s %s", appInfo.getAppTemplateId(), appInfo.getAppTemplateName()),
                        String.format("%s %s", templateInfo.getAppTemplateId(), templateInfo.getAppTemplateName())));
                appInfo.setAppTemplateId(templateInfo.getAppTemplateId());
                appInfo.setAppTemplateName(templateInfo.getAppTemplateName());
            }
        }

        // 执行更新
        getService().updateByPk(appInfo);

        // 日志记录
        PaasAppsAdjustDTO adjustLog = new PaasAppsAdjustDTO();
        // The record is filed under the origin system, not the target, and the target appears only
        // in the description text.
        adjustLog.setRecordKeyid(UUIDUtil.getUUID());
        adjustLog.setSubsId(originSys.getSubsId());
        adjustLog.setSubsCode(originSys.getSubsCode());
        adjustLog.setSubsName(originSys.getSubsName());
        adjustLog.setAppId(appInfo.getAppId());
        adjustLog.setAppCode(appInfo.getAppCode());
        adjustLog.setAppName(appInfo.getAppName());
        // Stored as a JSON array of the maps from createAdjustMap, for example
        // [{"desc":"应用系统","beforeContent":"Old S1","afterContent":"New S2"},...].
        adjustLog.setAdjustContent(JSON.toJSONString(adjustContentList));
        if(appInfo != null){
            // Produces text such as "Order[ORD]移动到New[S2]" from the app's name and code and the
            // target system's name and code.
            adjustLog.setAdjustDesc(String.format("%s[%s]移动到%s[%s]",
                    appInfo.getAppName(),
                    appInfo.getAppCode(),
                    targetSys.getSubsName(),
                    targetSys.getSubsCode()));
        }else {
            adjustLog.setAdjustDesc(AdjustType.Move.getName());
        }

        adjustLog.setAdjustType(AdjustType.Move.getCode());
        adjustLog.setAdjustUser(getUserInfo().getUserId());
        adjustLog.setAdjustTime(CurrentDateUtil.getTodayDateEx2());
        paasAppsAdjustService.insert(adjustLog);

        // Answers 1 once the update and the log insert have both returned.
        return getResponseData(1);
    }

    /**
     * Builds one change entry with the fixed keys desc, beforeContent and afterContent, which the
     * move endpoint serializes into adjustContent.
     */
    private Map<String, Object> createAdjustMap(String desc, String before, String after){
       Map<String, Object> map = new HashMap<>(3);
       map.put("desc", desc);
       map.put("beforeContent", before);
       map.put("afterContent", after);
       return map;
    }

    /**
     * Accepts a value only when it is a single path component. File.getName returns the last
     * component, so "a/b" gives "b", which does not match, and the method returns false. "." and
     * ".." are refused explicitly. Null returns true, so an absent value passes.
     */
    private static boolean isSingleSegment(String name) {
        if (name == null) {
            return true;
        }
        return new File(name).getName().equals(name) && !".".equals(name) && !"..".equals(name);
    }


    /**
     * @param appId
     *
     * @return ResponseData<PaasAppsInfoDTO>
     */
    @RequestMapping(value = "/api/portal/paas/apps/info/{appId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsInfoDTO> queryByPk(@PathVariable("appId") String appId) {
        PaasAppsInfoDTO inVo = new PaasAppsInfoDTO();
        inVo.setAppId(appId);
        PaasAppsInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * @param inPaasAppsInfoVo
     *
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/portal/paas/apps/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        // setUserInfoToVO comes from BaseController and puts the current user on the DTO before
        // the delete.
        setUserInfoToVO(inPaasAppsInfoVo);
        int outputVo = getService().deleteByPk(inPaasAppsInfoVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/info/project", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteFromProject(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        setUserInfoToVO(inPaasAppsInfoVo);
        // Deletes by the conditions carried in the DTO rather than by primary key alone, so more
        // than one row may match.
        int outputVo = getService().deleteByCond(inPaasAppsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * @param inPaasAppsInfoVo
     *
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/portal/paas/apps/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        int outputVo = getService().updateByPk(inPaasAppsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 修改模板ID
     * @param inPaasAppsInfoVo
     * @return
     */
    @RequestMapping(value = "/api/portal/paas/apps/info/replace/template", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateAppTemplateIdByPk(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        int outputVo = paasAppsInfoService.updateAppTemplateIdByPk(inPaasAppsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 修改所属系统
     * @param inPaasAppsInfoVo
     * @return
     */
    @RequestMapping(value = "/api/portal/paas/apps/info/subsId", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateBySysCode(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {

        int outputVo = paasAppsInfoService.updateBySubsCode(inPaasAppsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * @param inPaasAppsInfoVo
     *
     * @return ResponseData<String>
     */
    @RequestMapping(value = "/api/portal/paas/apps/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasAppsInfo(@RequestBody PaasAppsInfoDTO inPaasAppsInfoVo) {
        setUserInfoToVO(inPaasAppsInfoVo);
        // One timestamp and one user id serve as both the creation and last-update values. Any
        // appId sent by the client is replaced by a fresh UUID, which is then returned.
        String now = CurrentDateUtil.getTodayDateEx2();
        String userId = getUserInfo().getUserId();
        inPaasAppsInfoVo.setCreateUser(userId);
        inPaasAppsInfoVo.setCreateTime(now);
        inPaasAppsInfoVo.setLastUpdateUser(userId);
        inPaasAppsInfoVo.setLastUpdateTime(now);
        inPaasAppsInfoVo.setAppId(UUIDUtil.getUUID());
        getService().insert(inPaasAppsInfoVo);
        return getResponseData(inPaasAppsInfoVo.getAppId());
    }

    @RequestMapping(value = "/api/portal/paas/apps/info/project", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasAppsInfoFromProject(
            @RequestParam(name = "cpAppId", required = false) String cpAppId,
            @RequestBody PaasAppsInfoDTO inPaasAppsInfoDTO) {
        // Unlike the plain insert, no appId is generated here. The client-supplied appId is stored
        // and echoed back, so it may be null if the client sent none.
        setUserInfoToVO(inPaasAppsInfoDTO);

        String now = CurrentDateUtil.getTodayDateEx2();
        String userId = getUserInfo().getUserId();
        inPaasAppsInfoDTO.getAppType();
        inPaasAppsInfoDTO.getArchType();
        String subsId = inPaasAppsInfoDTO.getSubsId();

        inPaasAppsInfoDTO.setSubsId(subsId);


        inPaasAppsInfoDTO.setCreateUser(userId);
        inPaasAppsInfoDTO.setCreateTime(now);
        inPaasAppsInfoDTO.setLastUpdateUser(userId);
        inPaasAppsInfoDTO.setLastUpdateTime(now);

        getService().insert(inPaasAppsInfoDTO);

        return getResponseData(inPaasAppsInfoDTO.getAppId());
    }


    @RequestMapping(value = "/api/portal/paas/apps/infos/index", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryAppsInfoData(@RequestBody PaasAppsInfoDTO param) {
        List<PaasAppsInfoDTO> outputVo = getService().queryAppsInfoData(param);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/page/index", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryAppsInfoDataByPage(PaasAppsInfoDTO param) {
        // A blank appIds leaves appIdList unset. Otherwise "a,b" becomes ["a","b"] for the paged
        // query.
        if(StringUtils.isNotBlank(param.getAppIds())){
            param.setAppIdList(Arrays.asList(StringUtils.split(param.getAppIds(), ",")));
        }
        List<PaasAppsInfoDTO> outputVo = getService().queryAppsInfoDataByPage(param);
        return getResponseData(outputVo);
    }

    // 操作门户的货架
    @RequestMapping(value = "/client/portal/paas/apps/infos/page/index", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryAppsInfoDataByPage_client(PaasAppsInfoDTO param) {
        // Same conversion and query as the /api endpoint above, served under the /client path.
        if(StringUtils.isNotBlank(param.getAppIds())){
            param.setAppIdList(Arrays.asList(StringUtils.split(param.getAppIds(), ",")));
        }
        List<PaasAppsInfoDTO> outputVo = getService().queryAppsInfoDataByPage(param);
        return getResponseData(outputVo);
    }



    @RequestMapping(value = "/api/portal/paas/apps/infos/page/index/summary", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryAppCountByAppCategory(PaasAppsInfoDTO param) {
        List<PaasAppsInfoDTO> outputVo = paasAppsInfoService.queryAppCountByAppCategory(param);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/ddspaas/page/index", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryDDspaasAppsInfoDataByPage(PaasAppsInfoDTO param) {
        List<PaasAppsInfoDTO> outputVo = getService().queryDDspaasAppsInfoDataByPage(param);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/component", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryComponentApp(@RequestBody PaasAppsInfoDTO param) {
        List<PaasAppsInfoDTO> outputVo = getService().queryComponentApp(param);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/platform/component", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryPlatformComponentAppByPage(PaasAppsInfoDTO param) {
        List<PaasAppsInfoDTO> outputVo = getService().queryPlatformComponentAppByPage(param);
        return getResponseData(outputVo);
    }
    /**
     * 拉取组件源代码
     *
     */
    @RequestMapping(value = "/api/portal/paas/apps/info/pull/repo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> pullComponentRepo(@RequestParam(value = "check", required = false) boolean check,
                                                    @RequestBody PaasAppsInfoDTO vo) {
        ResponseData<String> outputVo = getResponseData("拉取成功");
        // Logs the target directory, which is facenterCodePath, the separator and the requested
        // app id.
        logger.info("代码目录：" + facenterCodePath + File.separator + vo.getAppId());
        PaasAppsInfoDTO appInfo = getService().queryByPk(vo);
        if (appInfo == null) {
            outputVo.setData("应用不存在");
        }else{
            // check is a primitive with required=false, so an absent parameter arrives as false
            // and a pull is always attempted. When check is true, a local directory that already
            // holds files stops the request before any git work.
            if(check){
                // 先判断是否存在本地的代码库
                File repoPath = new File(facenterCodePath + File.separator + appInfo.getAppId());
                if(repoPath.exists() && repoPath.listFiles().length > 0) {
                    outputVo.setData("仓库已存在");
                    return outputVo;
                }
            }

            // 查询环境参数配置,代码库地址
            PaasEnvParamDTO tdpaasProduct = new PaasEnvParamDTO();
            // Reads the product group and then the git.user group for env "paas" into one map
            // keyed by paramCode. A repeated code keeps the last value read.
            tdpaasProduct.setParamGroup("git.allinpaas.product");
            tdpaasProduct.setEnvId("paas");
            List<PaasEnvParamDTO> productList = paasEnvParamService.queryList(tdpaasProduct);
            tdpaasProduct.setParamGroup("git.user");
            List<PaasEnvParamDTO> gitList = paasEnvParamService.queryList(tdpaasProduct);
            productList.addAll(gitList);
            Map<String, PaasEnvParamDTO> map = new HashMap<>();
            for (PaasEnvParamDTO param : productList) {
                map.put(param.getParamCode(), param);
            }
            // All four codes, the remote path, branch name, username and password, must be
            // configured. A missing one yields a null map entry and a NullPointerException.
            String productRemote = map.get("git.allinpaas.product.remote.path").getParamValue();
            String branchName = map.get("git.allinpaas.product.branch.name").getParamValue();

            String userName = map.get("git.username").getParamValue();
            String password = map.get("git.password").getParamValue();
            // The remote URL is the base path plus the app code and ".git", so "base/group" with
            // code "demo" gives "base/group/demo.git".
            String url = String.format("%s/%s.git", productRemote, appInfo.getAppCode());

            // The local path is built from the app id while the remote is built from the app code,
            // so each app id gets its own working copy.
            if (repositoryPush( facenterCodePath + File.separator + appInfo.getAppId(),  url , userName, password, branchName)) {
                outputVo.setData("拉取成功");
            } else {
                outputVo.setData("拉取失败");
            }
        }

        return outputVo;
    }


    /**
     * 拉取仓库到本地，拉取失败时重新克隆
     *
     * @param localPath    本地地址
     * @param remotePath   远程仓库地址
     * @param username     git账号
     * @param password     git密码
     * @param branchName   分支名称
     * @return 是否成功
     */
    public boolean repositoryPush(String localPath, String remotePath, String username, String password, String branchName) {
        // Makes up to three attempts: pull the branch, then clone into the same path, then close,
        // delete the local directory and clone again with a new JGitUtil. Only a failure of the
        // last clone returns false, after the error is logged.
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
        try{
            jGitUtil.pull(branchName);
        }catch (Exception e){  // 有可能仓库不存在，则需要重新拉取
            try{
                jGitUtil.cloneBranch(branchName);
            }catch (Exception e1){
                // The util is closed before the directory is deleted, and a new instance is
                // created afterwards because the old one has been closed.
                jGitUtil.close();
                jGitUtil = null;
                File localRepoFile = new File(localPath);
                if(localRepoFile.exists()){
                    FileUtils.deleteQuietly(localRepoFile);
                }

                try{
                    jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                    jGitUtil.cloneBranch(branchName);
                }catch (Exception e2){
                    logger.error("git 拉取仓库失败" + e2.getMessage(), e2);
                    e2.printStackTrace();
                    if(jGitUtil != null){
                        jGitUtil.close();
                    }
                    return false;
                }

            }
        }

        // Reached after any successful attempt, and closes whichever instance did the work.
        jGitUtil.close();
        return true;
    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/groups", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryAllGroupByPage(PaasAppsInfoDTO vo) {
        List<PaasAppsInfoDTO> outputVo = paasAppsInfoService.queryAllGroupByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/dbs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDBDTO>> queryDbAppListByPage(PaasAppsInfoDBDTO vo) {
        List<PaasAppsInfoDBDTO> outputVo = paasAppsInfoService.queryDbAppListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 应用虚拟编号
     * @param subsId
     * @return
     */
    @RequestMapping(value = "/api/portal/paas/apps/info/seq", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> queryAppIdSeqWithPrefix(@RequestParam("subsId") String subsId){
        // subsId is passed as both arguments of the sequence query.
        String seq = paasAppsInfoService.queryAppIdSeqWithPrefix(subsId, subsId);
        return getResponseData(seq);
    }


    /**
     * 应用重新编号
     * @param param
     * @return
     */
    @RequestMapping(value = "/api/portal/paas/apps/info/idreset", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> appIdReset(@RequestBody Map<String, Object> param){
        // The system and the app are read before the reset, so the log reflects the app's state
        // under its old id. Both must exist, because their fields are read without a null check.
        String subsId = MapUtils.getString(param, "subsId");
        String appId = MapUtils.getString(param, "appId");
        String newAppId = MapUtils.getString(param, "newAppId");
        SSubsInfoDTO targetSys = new SSubsInfoDTO();
        targetSys.setSubsId(subsId);
        targetSys = sSubsInfoService.queryByPk(targetSys);

        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        appInfo.setAppId(appId);
        appInfo = getService().queryByPk(appInfo);


        // The renumbering itself is done by the service. The adjust record is written only after
        // it returns, so a failure there leaves no log entry.
        getService().appIdReset(appId, newAppId);

        PaasAppsAdjustDTO adjustLog = new PaasAppsAdjustDTO();
        adjustLog.setRecordKeyid(UUIDUtil.getUUID());
        adjustLog.setSubsId(targetSys.getSubsId());
        adjustLog.setSubsCode(targetSys.getSubsCode());
        adjustLog.setSubsName(targetSys.getSubsName());
        adjustLog.setAppId(appInfo.getAppId());
        adjustLog.setAppCode(appInfo.getAppCode());
        adjustLog.setAppName(appInfo.getAppName());
        // adjustContent holds the whole pre-reset app record as JSON rather than a list of
        // before/after entries.
        adjustLog.setAdjustContent(JSON.toJSONString(appInfo));
        adjustLog.setAdjustDesc(String.format("应用编号由 %s 调整为 %s", appId, newAppId));
        adjustLog.setAdjustType(AdjustType.ChangeAppId.getCode());
        adjustLog.setAdjustUser(getUserInfo().getUserId());
        adjustLog.setAdjustTime(CurrentDateUtil.getTodayDateEx2());
        paasAppsAdjustService.insert(adjustLog);

        return getResponseData(1);
    }

    /**
     *
     * 获得中间件的配置文件
     * @param appId
     * @return
     */
    @GetMapping("/api/portal/paas/apps/info/config")
    @ResponseBody
    public ResponseData<String> obtainMiddleConfigFile(
                                @RequestParam(name = "appId") String appId,
                                @RequestParam(name = "envId") String envId){
        // An empty appId returns a response with null data and an explanatory message. envId is a
        // required request parameter, so Spring rejects a request that omits it.
        if(StringUtils.isEmpty(appId)){
            logger.info("需要传入要打开配置文件的应用编号!");
            ResponseData<String> data = getResponseData(null);
            data.setMessage("需要传入要打开配置文件的应用编号!");
            return data;
        }

        // appId and envId must each be a single path component. A value containing a separator, or
        // equal to "." or "..", gets the invalid-parameter message instead of a file lookup.
        if(!isSingleSegment(appId) || !isSingleSegment(envId)){
            ResponseData<String> data = getResponseData(null);
            data.setMessage("参数不合法!");
            return data;
        }

        MiddleAppConfigFileGenerate fileGenTool = new MiddleAppConfigFileGenerate();

        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        appInfo.setAppId(appId);
        appInfo = getService().queryByPk(appInfo);
        // The app must exist, because its template id is read here. The template repository is
        // pulled before the config file is located.
        fileGenTool.pullTemplateRepo(appInfo.getAppTemplateId());

        File configFile = fileGenTool.obtainConfigFile(appId, envId);
        // content collects the file text, and map collects the fields serialized into the
        // response.
        StringBuffer content = new StringBuffer("");

        Map<String, Object> map = new HashMap<>(3);
        // 判断文件是否存在,并读取内容
        if(configFile != null && configFile.exists()){
            BufferedReader br = null;
            try {
                // Reads as UTF-8 and appends "\n" after every line, so a file without a trailing
                // newline gains one. An IOException is printed and answered with null data and an
                // error message.
                br = new BufferedReader(new InputStreamReader(new FileInputStream(configFile),"UTF-8"));// 防止读取到的内容乱码
                String data = br.readLine();  //一次读入一行数据
                while (data != null) {
                    content.append(data + "\n");
                    data = br.readLine(); // 接着读下一行
                }
            } catch (IOException e) {
                e.printStackTrace();
                ResponseData<String> failData = getResponseData(null);
                failData.setMessage("读取配置文件失败!");
                return failData;
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            map.put("content", content.toString());
            // The file type is worked out by the tool from the file. The name is the bare file
            // name without its directory.
            map.put("fileType", fileGenTool.getFileType(configFile));
            map.put("fileName", configFile.getName());
        }
        String jsonResult = JSON.toJSONString(map);
        return getResponseData(jsonResult);
    }

    /**
     * 更新中间件配置文件内容
     * @param updateData
     * @return
     */
    @PostMapping("/api/portal/paas/apps/info/config")
    @ResponseBody
    public ResponseData<String> updateMiddleConfigFile(@RequestBody Map<String, Object> updateData){
        // MapUtils.getString returns null for missing keys. A null envId or fileName passes
        // isSingleSegment, and a null content is handed on as is.
        String appId = MapUtils.getString(updateData, "appId");
        String envId = MapUtils.getString(updateData, "envId");
        String fileName = MapUtils.getString(updateData, "fileName");
        String content = MapUtils.getString(updateData, "content");
        if(StringUtils.isEmpty(appId)){
            logger.info("需要传入要打开配置文件的应用编号!");
            ResponseData<String> data = getResponseData(null);
            data.setMessage("需要传入要打开配置文件的应用编号!");
            return data;
        }

        // fileName is checked too, so all three values must be single path components before the
        // tool is called.
        if(!isSingleSegment(appId) || !isSingleSegment(envId) || !isSingleSegment(fileName)){
            ResponseData<String> data = getResponseData(null);
            data.setMessage("参数不合法!");
            return data;
        }

        MiddleAppConfigFileGenerate fileGenTool = new MiddleAppConfigFileGenerate();

        fileGenTool.updateConfigFile(appId, envId, fileName, content);
        Map<String, Object> map = new HashMap<>(1);
        // success is true whenever updateConfigFile returns without throwing.
        map.put("success", true);

        String jsonResult = JSON.toJSONString(map);
        return getResponseData(jsonResult);
    }

    /**
     *
     * 获得部署配置项
     * @param appId
     * @return
     */
    @GetMapping("/api/portal/paas/apps/info/deploy/config")
    @ResponseBody
    public ResponseData<String> obtainMiddleDeployConfigFile(
            @RequestParam(name = "appId") String appId,
            @RequestParam(name = "envId") String envId){
        if(StringUtils.isEmpty(appId)){
            logger.info("需要传入要打开配置文件的应用编号!");
            ResponseData<String> data = getResponseData(null);
            data.setMessage("需要传入要打开配置文件的应用编号!");
            return data;
        }

        if(!isSingleSegment(appId) || !isSingleSegment(envId)){
            ResponseData<String> data = getResponseData(null);
            data.setMessage("参数不合法!");
            return data;
        }

        MiddleAppConfigFileGenerate fileGenTool = new MiddleAppConfigFileGenerate();

        // The tool returns a two-element array, where index 0 is used as the file name and type
        // source and index 1 as the content. A null result leaves the map empty and the response
        // becomes "{}".
        String[] configFile = fileGenTool.obtainDeployConfigFile(appId, envId);
        Map<String, Object> map = new HashMap<>(3);

        // 判断配置是否存在
        if(configFile != null){
            map.put("content", configFile[1]);
            map.put("fileType", fileGenTool.getFileType(configFile[0]));
            map.put("fileName", configFile[0]);
        }
        String jsonResult = JSON.toJSONString(map);
        return getResponseData(jsonResult);
    }



    /**
     * 重新生成代码
     *
     * @param appId
     *
     * @return ResponseData<Boolean>
     */
    @RequestMapping(value = "/api/portal/paas/apps/info/regenerate/code", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> reGenerateCode(@RequestParam("appId") String appId) {
        // 查询应用信息
        PaasAppsInfoDTO inVo = new PaasAppsInfoDTO();
        // The app must exist, because setUserInfoToVO and the class-name lookup both use the
        // returned record.
        inVo.setAppId(appId);
        PaasAppsInfoDTO appInfo = getService().queryByPk(inVo);

        setUserInfoToVO(appInfo);

        try {
            // Picks the generator by app type through a formatted class name. For example, app
            // type "07" selects "PaasAppsType07ServiceImpl". Any exception, including one from an
            // unknown type, is logged and answered with false.
            PaasAppTypeService genService = new PaasAppsTypeClazzServiceImpl(String.format("PaasAppsType%sServiceImpl", appInfo.getAppType()));
            boolean flag = genService.genPaasAppsCode(appInfo);
            logger.info("应用代码生成结果 {}", flag);
            return getResponseData(flag, "生成成功", "生成失败");
        }catch (Exception e){
            logger.error("应用代码生成失败 " + appInfo.getAppId() + " " + e.getMessage(), e);
            return getResponseData(false, "生成成功", "生成失败");
        }

    }

    @RequestMapping(value = "/api/portal/paas/apps/infos/notz", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsInfoDTO>> queryNotZAppListByPage(PaasAppsInfoDTO param) {
        // Uses commons-lang StringUtils here rather than lang3. A comma list such as "a,b" moves
        // into appTypes and clears appType, while a single value stays in appType.
        if(org.apache.commons.lang.StringUtils.isNotBlank(param.getAppType()) && param.getAppType().contains(",")){
            String[] appTyps = org.apache.commons.lang.StringUtils.split(param.getAppType(), ",");
            param.setAppTypes(Arrays.asList(appTyps));
            param.setAppType(null);
        }
        List<PaasAppsInfoDTO> outputVo = paasAppsInfoService.queryNotZAppListByPage(param);
        return getResponseData(outputVo);
    }
}
