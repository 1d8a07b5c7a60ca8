/*
 * Pushes business-line (subs) data to portal module servers on request: a POST names the kind of
 * data, and only the kind "SSubsInfo" is handled. The modules flagged for portal sync are read
 * first, and if there are none nothing else runs. Otherwise each subs record is given its apps,
 * app count and table count. The whole list is then posted as JSON to every server registered for
 * every flagged module. One HttpClient serves all posts in a request and is closed when the method
 * returns, whichever branch it takes.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoPortalService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoPortalService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SModuleInfoService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SModuleInfoDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 门户模块数据同步
 * </p>
 */
@RestController
@RequestMapping("/api")
public class ModuleSyncController extends AbstractController {

    @Autowired
    private SSubsInfoPortalService sSubsInfoService;
    @Autowired
    private PaasAppsInfoService paasAppsInfoService;
    /**
     * Queried once per module to find the host, port and app code that each push is sent to.
     */
    @Autowired
    private PaasEcsInfoPortalService paasEcsInfoService;
    /**
     * Supplies the module list; its portalSyncData flag decides which modules receive the push.
     */
    @Autowired
    private SModuleInfoService sModuleInfoService;

    @RequestMapping(value = "/s/module/info/sync", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> queryAppsCheckLogAll(@RequestBody Map<String,String> syncParams) {

        // syncData selects the kind of data; a missing key gives null, which falls through to the
        // unsupported reply.
        String syncData = syncParams.get("syncData");
        String subsId = syncParams.get("subsId");
        // Created before the try so the finally block closes it on every path, including the
        // unsupported reply and any exception thrown by the queries.
        HttpClient httpClient = HttpClients.createDefault();
        try {
        if(StringUtils.equals("SSubsInfo",syncData)){

            SModuleInfoDTO portalParam = new SModuleInfoDTO();
            portalParam.setPortalSyncData(YesOrNO.YES.getCode());
            // Asks for up to 1000 flagged modules in one call.
            portalParam.setSize(1000);
            List<SModuleInfoDTO> portalSyncList = sModuleInfoService.queryList(portalParam);
            // With no flagged module there is no target, so the subs queries are skipped and the
            // success message is still returned.
            if(CollectionUtils.isNotEmpty(portalSyncList)){
                SSubsInfoDTO subsParam = new SSubsInfoDTO();
                // A blank subsId leaves the filter unset, so every subs record is loaded and
                // pushed.
                if(StringUtils.isNotBlank(subsId)){
                    subsParam.setSubsId(subsId);
                }
                List<SSubsInfoDTO> subsList = sSubsInfoService.queryList(subsParam);
                for(SSubsInfoDTO sub : subsList){

                    // 处理业务条线下的应用信息
                    PaasAppsInfoDTO appParam = new PaasAppsInfoDTO();
                    appParam.setSubsId(sub.getSubsId());
                    // Integer.MAX_VALUE as the page size asks for all apps of the subs in a single
                    // page.
                    appParam.setSize(Integer.MAX_VALUE);
                    List<PaasAppsInfoDTO> appsList = paasAppsInfoService.queryListByPage(appParam);
                    sub.setAppsList(appsList);

                    // 应用数和表数
                    Integer tbNum = sSubsInfoService.countSubsInfoTbNum(sub.getSubsId());
                    sub.setTbNum(tbNum);
                    // The app count comes from the total on appParam, not from appsList.size(), so
                    // it depends on queryListByPage setting that total on the parameter it was
                    // given.
                    sub.setAppNum(appParam.getTotal());
                }
                // 推送客户端
                for(SModuleInfoDTO portal: portalSyncList){

                    String moduleCode = portal.getModuleCode();

                    PaasEcsInfoDTO portalEcs = new PaasEcsInfoDTO();
                    // The module code is passed as appCodeLike, not as an exact app code, and is
                    // combined with the fixed env id and subs id to select this module's servers.
                    portalEcs.setEnvId("pedestal");
                    portalEcs.setAppCodeLike(moduleCode);
                    portalEcs.setSubsId("S09001");
                    List<PaasEcsInfoDTO> ecsList = paasEcsInfoService.queryListByPage(portalEcs);
                    if(CollectionUtils.isNotEmpty(ecsList)){
                        for(PaasEcsInfoDTO ecs : ecsList){
                            String ecsIpString = ecs.getEcsIp();
                            // A server record without an IP or a port cannot form a URL, so it is
                            // skipped without a log entry.
                            if(StringUtils.isEmpty(ecsIpString)){
                                continue;
                            }
                            String ecsPortString = ecs.getEcsPort();
                            if(StringUtils.isEmpty(ecsPortString)){
                                continue;
                            }
                            String urlString = "http://" + ecsIpString + ":" + ecsPortString + "/"+ ecs.getAppCode() + "/api/s/subs/info/sync";
                            HttpPost syncPost = new HttpPost(urlString);
                            // Every server gets the same body: the full subs list, serialized to
                            // JSON and encoded as UTF-8.
                            StringEntity createEntity = new StringEntity(JSON.toJSONString(subsList), "UTF-8");
                            syncPost.setHeader("Content-Type", "application/json;charset=UTF-8");
                            syncPost.setEntity(createEntity);
                            try {
                                HttpResponse response = httpClient.execute(syncPost);
                                // Reading the entity into a string consumes it, which lets the
                                // shared client release the connection before the next post.
                                String json = EntityUtils.toString(response.getEntity(), "UTF-8");
                                logger.info(moduleCode + "门户模块同步数据结果 {}",json);
                            } catch (Exception e) {
                                // A failure on one server is logged with the module code and the
                                // loop moves on, so it neither stops the other pushes nor changes
                                // the reply.
                                logger.error(moduleCode + e.getMessage(),e);
                            }
                        }
                    }else{
                        logger.info("门户模块{}未配置服务器， 跳过同步",moduleCode);
                    }
                }
            }
            return getResponseData("同步应用系统数据成功");
        }
        // Any other syncData value gets this reply and nothing is pushed.
        return getResponseData("暂不支持同步此数据");
        } finally {
            HttpClientUtils.closeQuietly(httpClient);
        }
    }
}
