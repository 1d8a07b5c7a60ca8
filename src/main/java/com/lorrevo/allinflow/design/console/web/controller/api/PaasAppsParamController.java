/*
 * Serves REST endpoints for per-application parameter records, keyed by appId plus paramCode. Each
 * endpoint hands its DTO to the PaasAppsParamService that BaseController.getService() supplies,
 * and wraps the result with getResponseData. Most endpoints pass the request data straight
 * through. The code lookup first fills in the login user's id and organisation fields. The init
 * endpoint writes a fixed set of deployment parameters, but only for an app that has no parameters
 * yet.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.design.console.facade.PaasAppsParamService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsParamDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasAppsParamController extends BaseController<PaasAppsParamDTO, PaasAppsParamService> {

    @RequestMapping(value = "/api/paas/apps/params", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsParamDTO>> queryPaasAppsParamAll(PaasAppsParamDTO vo) {
        List<PaasAppsParamDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/param/{appId}/{paramCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsParamDTO> queryByPk(@PathVariable("appId") String appId, @PathVariable("paramCode") String paramCode) {
        // Builds the composite key from the two path segments and leaves every other field unset
        // before the lookup.
        PaasAppsParamDTO inVo = new PaasAppsParamDTO();
        inVo.setAppId(appId);
        inVo.setParamCode(paramCode);
        PaasAppsParamDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/param/code", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<PaasAppsParamDTO> queryByPkCode(@RequestBody PaasAppsParamDTO paasAppsParamVO) {
        // Unlike the GET lookup, this one first sets the current user's id, org code, legal org
        // code and org location on the body, replacing any values the client sent in those fields.
        paasAppsParamVO.setLoginUserId(this.getUserInfo().getUserId());
        paasAppsParamVO.setLoginUserOrgCode(this.getUserInfo().getOrgInfo().getOrgCode());
        paasAppsParamVO.setLoginUserLeageOrgCode(this.getUserInfo().getLegalOrg().getOrgCode());
        paasAppsParamVO.setLoginUserOrgLocation(this.getUserInfo().getOrgInfo().getOrgLocation());
        PaasAppsParamDTO outputVo = getService().queryByPk(paasAppsParamVO);
        return getResponseData(outputVo);
    }

    /**
     * DELETE, PUT and POST share the path /api/paas/apps/param and are told apart only by HTTP
     * method; each returns the int that the service call reports.
     */
    @RequestMapping(value = "/api/paas/apps/param", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsParamDTO inPaasAppsParamVo) {
        int outputVo = getService().deleteByPk(inPaasAppsParamVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/param", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsParamDTO inPaasAppsParamVo) {
        int outputVo = getService().updateByPk(inPaasAppsParamVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/param", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsParam(@RequestBody PaasAppsParamDTO inPaasAppsParamVo) {
        int outputVo = getService().insert(inPaasAppsParamVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/param/paas/cba/init", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> paasCbaIndependentInit(@RequestParam("appId") String appId, @RequestParam("subsId") String subsId, @RequestParam("cbaCode") String cbaCode) {
        // Only appId is set on the filter, so any existing parameter row of that app counts when
        // deciding whether to seed.
        final PaasAppsParamDTO inVo = new PaasAppsParamDTO();
        inVo.setAppId(appId);
        List<PaasAppsParamDTO> outputVo = getService().queryListByPage(inVo);
        String moduleName = "";
        // Maps the deployment component code to the module name written into the module parameter;
        // a code outside these three cases leaves moduleName at its initial value.
        switch (cbaCode) {
            case "paas-deploy-batch":
                moduleName = "bsp-console-web";
                break;
            case "paas-deploy-flow":
                moduleName = "bfp-console-start";
                break;
            case "paas-deploy-dmp":
                moduleName = "dmp-console-web";
                break;
        }
        boolean flag = false;
        // An app with any existing row is treated as initialised, so repeated calls insert nothing
        // more and still answer true.
        if (CollectionUtils.isNotEmpty(outputVo)) {
            flag = true;
        } else {
            // Template for the DPL parameter group; only the module entry takes request data, and
            // the ${env.envCasServer} placeholder is stored as literal text, not resolved here.
            String init_json = "[\n" +
                    "    { 'paramCode': 'cas_server_url', 'paramName': '认证地址', 'paramValue': '${env.envCasServer}', 'paramGroup':'DPL', 'paramSource':'E' },\n" +
                    "    { 'paramCode': 'database_name', 'paramName':'数据库名', 'paramValue':'', 'paramGroup': 'DPL', 'paramSource': 'C' },\n" +
                    "    { 'paramCode': 'database_password', 'paramName':'数据库服务器密码', 'paramValue':'123456', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'database_username', 'paramName':'数据库服务器用户名', 'paramValue':'root', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'deploy_type', 'paramName':'部署类型', 'paramValue':'jar', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'git.password', 'paramName':'GIT密码', 'paramValue':'', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'git.username', 'paramName':'GIT账户', 'paramValue':'', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'init_data', 'paramName':'本次是否初始化数据库', 'paramValue':'N', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'integer_type', 'paramName':'集成方式', 'paramValue':'U', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'jvm', 'paramName':'jvm参数', 'paramValue':'-Xms128M -Xmx1024M', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'maven_compiler', 'paramName':'maven编译参数', 'paramValue':'mvn -DskipTests=true clean package -U', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'action_shell', 'paramName':'启动脚本', 'paramValue':'startJarApp.sh', 'paramGroup':'DPL', 'paramSource':'C' },\n" +
                    "    { 'paramCode': 'module', 'paramName':'模块名称', 'paramValue':'" + moduleName + "', 'paramGroup':'DPL', 'paramSource':'C' }\n" +
                    "]";
            // The parsed rows carry no appId, so each one is tagged with the request's appId
            // before the single batch insert.
            List<PaasAppsParamDTO> paramList = JSON.parseArray(init_json, PaasAppsParamDTO.class);
            paramList.stream().forEach(param -> param.setAppId(appId));
            getService().batchInsert(paramList);
            flag = true;
        }
        // Both branches set flag to true, so a normal return always reports true; failures surface
        // only as exceptions from the parser or service.
        return getResponseData(flag);
    }
}
