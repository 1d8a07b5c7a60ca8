/*
 * Forwards application market queries to an outside open API and returns the parsed results. Each
 * search handler may first fill in a default industry type. It then reads the base URL with
 * getRequestBaseUrl, posts the request object as JSON through requestOpenApi to a path beginning
 * with om/ under that base, and parses the reply with fastjson into a list or a single DTO for
 * getResponseData. Both settings come from PaasEnvParamService records in the env "paas" and are
 * looked up on every request, so changes to those records apply to the next call.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketAppinfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketStdinfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketSysinfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateInfoDTO;
import com.lorrevo.framework.beans.core.vo.EasyUITreeData;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：对接外挂应用市场服务（behin->paas）
 */
@RestController("TransferOutsideMarketController")
@RequestMapping("/api/om/")
public class TransferOutsideMarketController extends AbstractController {
    private static final Logger logger = LoggerFactory.getLogger(TransferOutsideMarketController.class);


    @Autowired
    @Lazy
    private PaasEnvParamService paasEnvParamService;


    /**
     * 描述：提交代码应用检索服务(paas--->behin)
     */
    @RequestMapping(value="/paas/market/appinfo/index",method=RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasMarketAppinfoDTO>> queryAppsInfoData(@RequestBody PaasMarketAppinfoDTO param){

        // Fetched before the check below, so the lookup happens even when the caller's own value
        // will be kept.
        String industryType = getIndustryType();
        // The default is applied only when limitIndustryType is not the NO code and industryType
        // is blank; a caller that sends NO, or sends its own industryType, has the field forwarded
        // exactly as sent.
        if(!StringUtils.equals(param.getLimitIndustryType(), YesOrNO.NO.getCode()) && StringUtils.isBlank(param.getIndustryType())){
            param.setIndustryType(industryType);
        }

        String baseUrl = getRequestBaseUrl();
        String json = requestOpenApi(baseUrl+"om/paas/market/appinfo/index", param);

        // The raw reply text is parsed directly as a JSON array of this DTO type.
        List<PaasMarketAppinfoDTO> output = JSON.parseArray(json, PaasMarketAppinfoDTO.class);
        return this.getResponseData(output);
    }

    /**
     * 描述：进入提交代码应用检索服务(paas--->behin)
     */
    @RequestMapping(value="/paas/market/appinfo",method=RequestMethod.POST)
    @ResponseBody
    public ResponseData<PaasMarketAppinfoDTO> queryAppsInfoDataByPk(@RequestBody PaasMarketAppinfoDTO param){

        String baseUrl = getRequestBaseUrl();
        String json = requestOpenApi(baseUrl+"om/paas/market/appinfo",param);

        // The lookup by key expects a single JSON object in reply, not an array.
        PaasMarketAppinfoDTO output = JSON.parseObject(json, PaasMarketAppinfoDTO.class);
        return this.getResponseData(output);
    }

    /**
     * 服务描述：字典管理-选择系统代码
     * @return ResponseData<List < PaasMarketSysinfoDTO>>
     */
    @RequestMapping(value = "/paas/market/sysinfo/index",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasMarketSysinfoDTO>> querySysinfoData(@RequestBody PaasMarketSysinfoDTO param){

        String industryType = getIndustryType();
        // Same defaulting rule as the app search: filled only when not limited to NO and left
        // blank.
        if(!StringUtils.equals(param.getLimitIndustryType(), YesOrNO.NO.getCode()) && StringUtils.isBlank(param.getIndustryType())){
            param.setIndustryType(industryType);
        }

        String baseUrl = getRequestBaseUrl();
        // Forwards to the system info search path under the configured base URL.
        String json = requestOpenApi(baseUrl+"om/paas/market/sysinfo/index",param);

        List<PaasMarketSysinfoDTO> output = JSON.parseArray(json, PaasMarketSysinfoDTO.class);
        return this.getResponseData(output);
    }

    /**
     * 服务描述：字典管理-选择系统代码
     * @return ResponseData<PaasMarketSysinfoDTO>
     */
    @RequestMapping(value = "/paas/market/sysinfo",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<PaasMarketSysinfoDTO> querySysinfoDataByPk(@RequestBody PaasMarketSysinfoDTO param){

        String baseUrl = getRequestBaseUrl();
        String json = requestOpenApi(baseUrl+"om/paas/market/sysinfo",param);

        PaasMarketSysinfoDTO output = JSON.parseObject(json, PaasMarketSysinfoDTO.class);
        return this.getResponseData(output);
    }

    /**
     * 描述：构件检索服务(paas--->behin)
     */
    @RequestMapping(value="/paas/market/stdinfo/index",method=RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasMarketStdinfoDTO>> querStdinfoData(@RequestBody PaasMarketStdinfoDTO param){

        String industryType = getIndustryType();
        // Same defaulting rule as the other searches, applied to component queries.
        if(!StringUtils.equals(param.getLimitIndustryType(), YesOrNO.NO.getCode()) && StringUtils.isBlank(param.getIndustryType())){
            param.setIndustryType(industryType);
        }

        String baseUrl = getRequestBaseUrl();
        String json = requestOpenApi(baseUrl+"om/paas/market/stdinfo/index", param);

        List<PaasMarketStdinfoDTO> output = JSON.parseArray(json, PaasMarketStdinfoDTO.class);
        return this.getResponseData(output);
    }

    /**
     * 描述：构件检索服务(paas--->behin)
     */
    @RequestMapping(value="/paas/market/stdinfo",method=RequestMethod.POST)
    @ResponseBody
    public ResponseData<PaasMarketStdinfoDTO> querStdinfoDataByPk(@RequestBody PaasMarketStdinfoDTO param){

        String baseUrl = getRequestBaseUrl();
        String json = requestOpenApi(baseUrl+"om/paas/market/stdinfo",param);

        PaasMarketStdinfoDTO output = JSON.parseObject(json, PaasMarketStdinfoDTO.class);
        return this.getResponseData(output);
    }

    /**
     * 描述：发布模板检索服务(paas--->behin)
     */
    @RequestMapping(value="/paas/template/info/index",method=RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTemplateInfoDTO>> queryProdAppsInfoData(@RequestBody PaasMarketAppinfoDTO param){
        // Overrides any caller-supplied page size with 1000 before the request is forwarded.
        param.setSize(1000);
        String baseUrl = getRequestBaseUrl();
        String json = requestOpenApi(baseUrl+"om/paas/template/info/index",param);

        // The reply is parsed as PaasTemplateInfoDTO even though the filter sent was a
        // PaasMarketAppinfoDTO.
        List<PaasTemplateInfoDTO> output = JSON.parseArray(json, PaasTemplateInfoDTO.class);
        return this.getResponseData(output);
    }

    /**
     * 描述：发布模板检索服务(paas--->behin)
     */
    @RequestMapping(value="/paas/template/info",method=RequestMethod.POST)
    @ResponseBody
    public ResponseData<PaasTemplateInfoDTO> queryProdAppsInfoDataByPk(@RequestBody PaasMarketAppinfoDTO param){

        String baseUrl = getRequestBaseUrl();
        String json = requestOpenApi(baseUrl+"om/paas/template/info",param);

        // Expects a single template object in reply to the keyed lookup.
        PaasTemplateInfoDTO output = JSON.parseObject(json, PaasTemplateInfoDTO.class);
        return this.getResponseData(output);
    }



    /**
     * 描述：应用市场组件选择
     */
    @RequestMapping(value="/paas/market/sysinfo/pop/tree",method=RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<EasyUITreeData>> querySysTreeForMarket(@RequestBody Map<String,Object> param){

        // Unlike the DTO handlers, this always overwrites industryType in the map, even when the
        // caller supplied one.
        String industryType = getIndustryType();
        param.put("industryType",industryType);

        String baseUrl = getRequestBaseUrl();
        String json = requestOpenApi(baseUrl+"om/paas/market/sysinfo/pop/tree",param);

        // The tree nodes are parsed straight from the remote JSON array.
        List<EasyUITreeData> treeList = JSON.parseArray(json, EasyUITreeData.class);
        return this.getResponseData(treeList);
    }


    /**
     * 描述：调用外挂接口
     */
    public String requestOpenApi(String url, Object param){
        // Sends param serialized as JSON in a POST body and returns the response body as a string.
        // A new client is created and closed for each call by try-with-resources. The status code
        // is not inspected; whatever body comes back goes to the caller for parsing.
        HttpPost postMethod = new HttpPost(url);
        HttpResponse response = null;
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            String reqJson = JSON.toJSONString(param);
            HttpEntity entity = new StringEntity(reqJson, ContentType.APPLICATION_JSON);
            postMethod.setEntity(entity);
            response = httpClient.execute(postMethod);
            // The whole entity is read into a string before the client is closed at the end of the
            // try block.
            String json = EntityUtils.toString(response.getEntity());
            return json;
        } catch (IOException e) {
            e.printStackTrace();
            logger.error(e.getMessage(), e);
            // Rethrows the IOException unchecked, so handlers need no throws clause and the
            // request fails instead of returning an empty result.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Reads the allinpaas.open.api.http.url record for env paas on each call and returns its value
     * as the URL prefix.
     */
    private String getRequestBaseUrl(){
        PaasEnvParamDTO envParam = new PaasEnvParamDTO();
        envParam.setParamCode("allinpaas.open.api.http.url");
        envParam.setEnvId("paas");
        envParam = paasEnvParamService.queryByPk(envParam);
        return envParam.getParamValue();
    }

    /**
     * Returns the configured industry type, or BNK when no record exists for the key; a record
     * that exists with a null value yields null, not BNK.
     */
    private String getIndustryType(){
        PaasEnvParamDTO envParam = new PaasEnvParamDTO();
        envParam.setParamCode("allinpaas.open.api.industry.type");
        envParam.setEnvId("paas");
        envParam = paasEnvParamService.queryByPk(envParam);
        if(envParam != null){
            return envParam.getParamValue();
        }
        return "BNK";
    }
}
