/*
 * Serves the REST endpoints for application templates and turns template data into application
 * records. The import endpoint builds a new application from a posted template and files it under
 * the subsystem named by sysCode, giving it the next order number in that subsystem. Creating a
 * template also seeds four deployment parameters when no architecture type is given. Deleting a
 * template is refused while any application still points at it; otherwise the template goes first,
 * followed by its parameters, SQL rows and actions. The query endpoints mostly fill login-user
 * fields on the condition object through setUserInfoToVO and then hand it to the template service.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateActionService;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateInfoService;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateParamService;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateSqlService;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateActionDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateParamDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateSqlDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateSummaryDTO;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.allinflow.design.console.types.AppAdminType;
import com.lorrevo.allinflow.design.console.types.AppCreateWay;
import com.lorrevo.allinflow.design.console.types.ParamSource;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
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

/**
 * 应用模板(原型)表 控制层
 *
 */
@RestController
@RequestMapping("/")
public class PaasTemplateInfoController extends BaseController<PaasTemplateInfoDTO, PaasTemplateInfoService> {


    /**
     * Read only by queryPaasTemplateInfoAll to fetch the sysId parameter. Spring injects a proxy
     * that resolves to the current request, which is why a field on a shared controller can be
     * used this way.
     */
    @Autowired
    private HttpServletRequest request;
    /**
     * Handles template insert, delete, update, lookup and every list or summary query in this
     * controller.
     */
    @Autowired
    @Qualifier("paasTemplateInfoService")
    private PaasTemplateInfoService paasTemplateInfoService;

    /**
     * Receives the default deployment parameters on insert and loses all of a template's
     * parameters on delete.
     */
    @Autowired
    @Qualifier("paasTemplateParamService")
    private PaasTemplateParamService paasTemplateParamService;

    /**
     * This controller uses the SQL and action services only for cascade deletes keyed by template
     * id.
     */
    @Autowired
    private PaasTemplateSqlService paasTemplateSqlService;
    @Autowired
    private PaasTemplateActionService paasTemplateActionService;

    /**
     * Used three ways: to insert imported applications, to find the current order within a
     * subsystem, and to check for applications that still reference a template before deleting it.
     */
    @Autowired
    @Qualifier("paasAppsInfoServiceImpl")
    private PaasAppsInfoService paasAppsInfoService;

    /**
     * Used only to turn the sysCode request parameter into the subsystem code and name stored on
     * the imported application.
     */
    @Autowired
    @Qualifier("sSubsInfoService")
    private SSubsInfoService sSubsInfoService;

    /**
     * 模型导入到平台
     * @param sysCode 系统编码
     * @param inPaasTemplateInfoVo 模板信息
     * @return 是否导入成功
     */
    @PostMapping("/api/paas/template/info/import2sys")
    @ResponseBody
    public ResponseData<Boolean> importProdIntoPaasSys(@RequestParam("sysCode") String sysCode,
                                                       @RequestBody PaasTemplateInfoDTO inPaasTemplateInfoVo){

        boolean flag = true;
        // 将导入的应用信息插入到AppsInfo表
        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        // Each import gets a new UUID as its id. The template id becomes the app code,
        // refMarketAppid and appTemplateId, so importing the same template twice gives two apps
        // with the same code. The appTemplateId link is what makes deleteByPk refuse to delete
        // that template later.
        appInfo.setAppId(UUIDUtil.getUUID());
        // 将模板ID作为新导入应用的code
        appInfo.setAppCode(inPaasTemplateInfoVo.getAppTemplateId());
        appInfo.setAppName(inPaasTemplateInfoVo.getAppTemplateName());
        appInfo.setAppVersion(inPaasTemplateInfoVo.getAppTemplateVersion());
        // 组件信息和参考信息采用模板中的信息
        appInfo.setRefMarketAppid(inPaasTemplateInfoVo.getAppTemplateId());

        appInfo.setAppTemplateId(inPaasTemplateInfoVo.getAppTemplateId());
        appInfo.setAppTemplateName(inPaasTemplateInfoVo.getAppTemplateName());

        // 模型导入之后默认归属于被导入系统，信息采用被导入系统
        SSubsInfoDTO sys = new SSubsInfoDTO();
        sys.setSubsCode(sysCode);
        // The lookup uses only subsCode as its key. If no subsystem matches, the subsystem fields
        // stay unset and the insert still goes ahead. When one does match, subsId is filled with
        // the subsystem code, not a separate id.
        sys = sSubsInfoService.queryByPk(sys);
        if (sys != null) {
            appInfo.setSubsId(sys.getSubsCode());
            appInfo.setSubsCode(sys.getSubsCode());
            appInfo.setSubsName(sys.getSubsName());
        }

        appInfo.setAppType(inPaasTemplateInfoVo.getAppType());
        // 设置为跨系统应用
        appInfo.setAppAdminType(AppAdminType.CrossApp.getCode());
        // 模型导入之后创建类型为模板创建
        appInfo.setAppCreateWay(AppCreateWay.TemplateCreate.getCode());

        // 设置序号

        PaasAppsInfoDTO appParam = new PaasAppsInfoDTO();
        appParam.setSubsCode(sysCode);
        // The order comes from the appOrder of whatever record querySysCodeAppOrder returns for
        // this subsystem. No record gives order 1, a record with a null order also gives 1 because
        // null counts as 0, and a returned order of 4 gives the new app 5.
        appParam = paasAppsInfoService.querySysCodeAppOrder(appParam);
        if(appParam != null){
            Integer order = appParam.getAppOrder();
            if(order == null){
                order = 0;
            }
            appInfo.setAppOrder(order + 1);
        } else {
            appInfo.setAppOrder(1);
        }

        // Success means at least one row was inserted; the initial true value of flag is always
        // overwritten here.
        int num = paasAppsInfoService.insert(appInfo);
        flag = num > 0 ? true : false;
        return getResponseData(flag);
    }

    /**
     * 新增模板（原型）信息
     *
     * @param inPaasTemplateInfoVo 模板（原型）信息
     * @return 成功的条数
     */
    @PostMapping("/api/paas/template/info")
    @ResponseBody
    public ResponseData<Integer> insertPaasTemplateInfo(@RequestBody PaasTemplateInfoDTO inPaasTemplateInfoVo) {
        // 设置创建人、更新人、创建时间、更新时间 信息
        setUserInfoToVO(inPaasTemplateInfoVo);
        // setUserInfoToVO must run first, because it supplies the loginUserId that is copied into
        // both the creator and the updater.
        inPaasTemplateInfoVo.setCreateUser(inPaasTemplateInfoVo.getLoginUserId());
        inPaasTemplateInfoVo.setUpdateUser(inPaasTemplateInfoVo.getLoginUserId());
        // A single timestamp is used for both fields, so a new template always has matching create
        // and update times.
        String nowTime = CurrentDateUtil.getTodayDateEx2();
        inPaasTemplateInfoVo.setCreateTime(nowTime);
        inPaasTemplateInfoVo.setUpdateTime(nowTime);
        // The template row is inserted before its parameters. Only this insert count reaches the
        // caller; the counts from the parameter inserts are ignored.
        int outputVo = paasTemplateInfoService.insert(inPaasTemplateInfoVo);

        // 未指定架构类型时，初始化运行平台参数
        if (StringUtils.isBlank(inPaasTemplateInfoVo.getArchType())) {
            // 数据库名
            PaasTemplateParamDTO database_name = new PaasTemplateParamDTO();
            // Every seeded parameter is keyed by the new template id, grouped under DPL and marked
            // as a Const source. The database name defaults to the template id itself.
            database_name.setAppTemplateId(inPaasTemplateInfoVo.getAppTemplateId());
            database_name.setParamCode("database_name");
            database_name.setParamValue(inPaasTemplateInfoVo.getAppTemplateId());
            database_name.setParamName("数据库名");
            database_name.setParamGroup("DPL");
            database_name.setParamSource(ParamSource.Const.getCode());
            paasTemplateParamService.insert(database_name);

            // 数据库密码
            PaasTemplateParamDTO database_password = new PaasTemplateParamDTO();
            database_password.setAppTemplateId(inPaasTemplateInfoVo.getAppTemplateId());
            database_password.setParamCode("database_password");
            // The password parameter is seeded with a fixed value in the same way as the other
            // defaults.
            database_password.setParamValue("<DATABASE_PASSWORD>");
            database_password.setParamName("数据库服务器密码");
            database_password.setParamGroup("DPL");
            database_password.setParamSource(ParamSource.Const.getCode());
            paasTemplateParamService.insert(database_password);

            // 数据库用户名
            PaasTemplateParamDTO database_username = new PaasTemplateParamDTO();
            database_username.setAppTemplateId(inPaasTemplateInfoVo.getAppTemplateId());
            database_username.setParamCode("database_username");
            database_username.setParamValue("root");
            database_username.setParamName("数据库服务器用户名");
            database_username.setParamGroup("DPL");
            database_username.setParamSource(ParamSource.Const.getCode());
            paasTemplateParamService.insert(database_username);

            // 服务部署端口
            PaasTemplateParamDTO server_port = new PaasTemplateParamDTO();
            server_port.setAppTemplateId(inPaasTemplateInfoVo.getAppTemplateId());
            server_port.setParamCode("server_port");
            // The port is stored as the string 8080, like all parameter values here.
            server_port.setParamValue("8080");
            server_port.setParamName("服务部署端口");
            server_port.setParamGroup("DPL");
            server_port.setParamSource(ParamSource.Const.getCode());
            paasTemplateParamService.insert(server_port);
        }
        return getResponseData(outputVo);
    }

    /**
     * 通过应用模板ID 删除模板信息
     *
     * @param inPaasTemplateInfoVo 模板信息
     * @return 成功的条数
     */
    @DeleteMapping("/api/paas/template/info")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTemplateInfoDTO inPaasTemplateInfoVo) {

        // 检查要删除的模型是否有关联的应用,如果有,则不允许删除
        PaasAppsInfoDTO appParam = new PaasAppsInfoDTO();
        // Any application whose appTemplateId matches counts as a reference, and a non-empty
        // result blocks the delete.
        appParam.setAppTemplateId(inPaasTemplateInfoVo.getAppTemplateId());
        List<PaasAppsInfoDTO> appList = paasAppsInfoService.queryListByPage(appParam);
        if (CollectionUtils.isNotEmpty(appList)) {
            // Nothing is deleted on this path; the caller gets -1 together with the message.
            return getResponseData(-1, "", "有关联的应用不允许删除！");
        }

        // The template is deleted first, and the dependent rows are then removed by template id
        // whatever outputVo is, so they are cleared even when no template row matched.
        int outputVo = paasTemplateInfoService.deleteByPk(inPaasTemplateInfoVo);
        // 删除相关的平台参数
        PaasTemplateParamDTO paasTemplateParamVO = new PaasTemplateParamDTO();
        paasTemplateParamVO.setAppTemplateId(inPaasTemplateInfoVo.getAppTemplateId());
        paasTemplateParamService.deleteByAppTemplateId(paasTemplateParamVO);
        // 删除相关的模板sql
        PaasTemplateSqlDTO sqlParam = new PaasTemplateSqlDTO();
        sqlParam.setAppTemplateId(inPaasTemplateInfoVo.getAppTemplateId());
        paasTemplateSqlService.deleteByAppTemplateId(sqlParam);
        // 删除相关的模板操作
        PaasTemplateActionDTO actionParam = new PaasTemplateActionDTO();
        actionParam.setAppTemplateId(inPaasTemplateInfoVo.getAppTemplateId());
        paasTemplateActionService.deleteByAppTemplateId(actionParam);

        return getResponseData(outputVo);
    }

    /**
     * 通过应用模板ID 修改模板信息
     *
     * @param inPaasTemplateInfoVo 模板信息
     * @return 成功的条数
     */
    @PutMapping("/api/paas/template/info")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasTemplateInfoDTO inPaasTemplateInfoVo) {
        // The body goes straight to the service, so unlike insert no updater or update time is
        // stamped here.
        int outputVo = paasTemplateInfoService.updateByPk(inPaasTemplateInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过应用模板ID 查询模板信息
     *
     * @param appTemplateId 应用模板Id
     * @return 模板信息
     */
    @GetMapping("/api/paas/template/info/{appTemplateId}")
    @ResponseBody
    public ResponseData<PaasTemplateInfoDTO> queryByPk(@PathVariable("appTemplateId") String appTemplateId) {
        // Only the path id is set on the condition, and the service looks the template up by that
        // key.
        PaasTemplateInfoDTO inVo = new PaasTemplateInfoDTO();
        inVo.setAppTemplateId(appTemplateId);
        PaasTemplateInfoDTO outputVo = paasTemplateInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 查询全部模板信息
     *
     * @param vo 查询条件
     * @return 所有数据
     */
    @RequestMapping(value = "/api/paas/template/infos", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<PaasTemplateInfoDTO>> queryPaasTemplateInfoAll(PaasTemplateInfoDTO vo) {
        String sysId = request.getParameter("sysId");
        if (StringUtils.isNotBlank(sysId)) {

        }
        // setUserInfoToVO fills the user fields on the condition before the appType handling and
        // the query.
        List<PaasTemplateInfoDTO> outputVo = null;
        setUserInfoToVO(vo);

        // 应用类型以逗号分隔时，按多个类型查询
        if (StringUtils.contains(vo.getAppType(), ",")) {
            // A comma-separated appType becomes a list so the query can match any of those types
            // instead of the literal string. For example, "A,B" gives appTypes [A, B] and appType
            // null. StringUtils.split drops empty tokens, so "A,,B" also gives [A, B].
            vo.setAppTypes(Arrays.asList(StringUtils.split(vo.getAppType(), ",")));
            vo.setAppType(null);
        }

        // 查询模板信息
        outputVo = paasTemplateInfoService.queryListByPage(vo);

        return getResponseData(outputVo);
    }

    /**
     * 查询所有模型信息,只包含相关统计数据
     *
     * @param vo 查询条件
     * @return 统计数据
     */
    @RequestMapping(value = "/api/paas/template/infos/summarys", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<PaasTemplateSummaryDTO>> queryTemplateSummary(PaasTemplateInfoDTO vo) {
        List<PaasTemplateSummaryDTO> outputVo = null;
        // Unlike the other list queries, the condition goes to the summary query without
        // setUserInfoToVO.
        outputVo = paasTemplateInfoService.queryTemplateSummary(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询所有成品模板
     *
     * @param vo 查询条件
     * @return 成品模板列表
     */
    @RequestMapping(value = "/api/paas/template/infos/prod", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<PaasTemplateInfoDTO>> queryAllProdAppsByPage(PaasTemplateInfoDTO vo) {
        List<PaasTemplateInfoDTO> outputVo = null;
        setUserInfoToVO(vo);
        // User fields are filled before the finished-template query, in the same way as in the
        // other list endpoints.
        outputVo = paasTemplateInfoService.queryAllProdAppsByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询全部组件
     *
     * @param vo 查询条件
     * @return 所有数据
     */
    @RequestMapping(value = "/api/paas/template/infos/component", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<PaasTemplateInfoDTO>> queryAllComponentByPage(PaasTemplateInfoDTO vo) {
        List<PaasTemplateInfoDTO> outputVo = null;
        setUserInfoToVO(vo);
        // Same flow as the finished-template query, but delegated to the component query.
        outputVo = paasTemplateInfoService.queryAllComponentByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询素材模板，并带每个模板被使用的数量
     * @param paasTemplateInfo 查询条件
     * @return 模板列表
     */
    @RequestMapping(value = "/api/paas/template/infos/counts", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<PaasTemplateInfoDTO>> queryListWithCountByPage(PaasTemplateInfoDTO paasTemplateInfo) {
        setUserInfoToVO(paasTemplateInfo);
        // Each returned template carries its usage count as computed by the service; the
        // controller passes the list through unchanged.
        List<PaasTemplateInfoDTO> outputVo = paasTemplateInfoService.queryListWithCountByPage(paasTemplateInfo);
        return getResponseData(outputVo);
    }
}
