/*
 * Exposes POST endpoints that each run one named summary query through SummaryService and return
 * the resulting rows. Each handler takes the JSON request body as a Map and passes it, unchanged,
 * to querySummaryByMapperId along with a mapper id string written into that handler. It then wraps
 * the returned list with getResponseData, inherited from AbstractController. The one exception is
 * querySummaryByMapperId itself, which takes the mapper id from the method request parameter and
 * returns the bare list with no ResponseData envelope. The controller keeps no per-request state:
 * handlers share only the injected SummaryService, reached through getService, so requests may
 * arrive in any order.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.SummaryService;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring combines the class-level "/" mapping with each method path, so routes resolve to the
 * method paths as written, such as /api/summary/paas/design/digit; each mapping here accepts POST
 * only.
 */
@RestController
@RequestMapping("/")
public class SummaryController extends AbstractController {

    /**
     * Spring injects this bean by type; it is the one collaborator the handlers call, and they
     * reach it through getService rather than reading the field directly.
     */
    @Autowired
    private SummaryService summaryService;

    @Autowired
    private SSubsInfoService sSubsInfoService;

    /**
     * Every handler goes through this accessor, so a subclass that overrides it redirects all of
     * them to another service at once.
     */
    public SummaryService getService() {
        return this.summaryService;
    }

    /**
     * Generic entry point: the client picks the mapper id through the required method request
     * parameter, so one URL can run any query the service resolves. A missing method parameter is
     * rejected by Spring before the body runs. The list is returned bare, without the ResponseData
     * envelope that the named handlers below add.
     */
    @RequestMapping(value = {"/client/SummaryService/querySummaryByMapperId" }, method = RequestMethod.POST)
    @ResponseBody
    public List<Map<String, Object>> querySummaryByMapperId(@RequestParam("method") String method, @RequestBody Map<String, Object> params){
        return getService().querySummaryByMapperId(method, params);
    }

    /**
     * paas设计-数字化应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/digit" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignDigitSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/design/digit with body {"x":1} arrives with params
        // holding that one entry, and the service runs the query keyed paasDesignDigitSummary with
        // it.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignDigitSummary", params);
        // The rows reach getResponseData exactly as returned; this handler adds no paging, sorting
        // or filtering of its own.
        return getResponseData(output);
    }

    /**
     * paas设计-表结构
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/table" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignTableSummary(@RequestBody Map<String, Object> params) {
        // The literal id is the only thing that separates this handler from its siblings; if the
        // query behind it is renamed, this string must change too, and the compiler cannot check
        // it.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignTableSummary", params);
        return getResponseData(output);
    }

    /**
     * paas应用开发-应用表结构
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/app/table" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevAppTableSummary(@RequestBody Map<String, Object> params) {
        // This is a separate id from paasDesignTableSummary, so the two table endpoints can return
        // different rows for the same body.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevAppTableSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-需求
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/requirement" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignRequirementSummary(@RequestBody Map<String, Object> params) {
        // No key in params is required or checked at this layer; whatever the query needs must
        // arrive in the JSON body under the names the query expects.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignRequirementSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-任务
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/task" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignTaskSummary(@RequestBody Map<String, Object> params) {
        // A POST with no body is rejected by Spring before this line, because @RequestBody is
        // required by default. An empty object {} yields an empty map, and the query still runs.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignTaskSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-测试用例
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/test" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignTestSummary(@RequestBody Map<String, Object> params) {
        // A JSON array or a bare scalar cannot be bound to Map<String, Object>, so such requests
        // fail during binding and this call is never made.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignTestSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-缺陷
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/issue" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignIssueSummary(@RequestBody Map<String, Object> params) {
        // Nothing in this method catches exceptions, so if the service throws, getResponseData is
        // skipped and the exception leaves the handler.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignIssueSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-IAAS
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/iaas" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignIaasSummary(@RequestBody Map<String, Object> params) {
        // Only POST is mapped, so a GET to /api/summary/paas/design/iaas does not match this
        // handler's method condition and never reaches it.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignIaasSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-IS
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/is" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignIsSummary(@RequestBody Map<String, Object> params) {
        // Nested JSON objects in the body arrive as nested maps inside params and are forwarded as
        // they are; this layer neither flattens nor converts them.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignIsSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-模块
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/module" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignModuleSummary(@RequestBody Map<String, Object> params) {
        // The list must exist before it can be wrapped, which fixes the order of these two
        // statements; they share no other state.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignModuleSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-TA
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/ta" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignTaSummary(@RequestBody Map<String, Object> params) {
        // Example: body {"a":"b","c":2} gives params two entries, and both are passed to the
        // paasDesignTaSummary query; an extra key the query ignores is simply carried along.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignTaSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-SA
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/sa" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignSaSummary(@RequestBody Map<String, Object> params) {
        // The deploy and ops SA endpoints further down follow the same shape but each has its own
        // id, so changing one query leaves the other two unaffected.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignSaSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-NFD
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/nfd" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignNfdSummary(@RequestBody Map<String, Object> params) {
        // The controller holds no mutable fields, so concurrent requests to this path share
        // nothing except the injected service.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignNfdSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-原型设计
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/prototype" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignPrototypeSummary(@RequestBody Map<String, Object> params) {
        // Each element of the returned list is one row, held as a map of names to values, and
        // becomes one JSON object inside the response envelope.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignPrototypeSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-文档
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/doc" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignDocSummary(@RequestBody Map<String, Object> params) {
        // To add a similar endpoint, copy this pair of lines with a new path and a new id. Whether
        // the service can resolve that id is only discovered when a request runs.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignDocSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-创建
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/create" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevCreateSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/dev/create with {} calls the service with
        // ("paasDevCreateSummary", empty map) and returns whatever rows that produces.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevCreateSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-装配
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/assembly" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevAssemblySummary(@RequestBody Map<String, Object> params) {
        // No default values are added to params here; if the query depends on an optional key, any
        // handling of its absence happens in the service.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevAssemblySummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-组件
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/comm" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevCommSummary(@RequestBody Map<String, Object> params) {
        // This serves /dev/comm, while paasDesignCommSummary below serves /design/comm; the two
        // paths differ by one segment and run different queries.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevCommSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-组件库
     *
     * @param params
     * @return
     */
    @RequestMapping(value = {"/api/summary/paas/design/comm"}, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignCommSummary(@RequestBody Map<String, Object> params) {
        // This endpoint and the comm/more endpoint below use separate ids, so a caller that needs
        // both results must make two requests.
        List<Map<String, Object>> output = getService().querySummaryByMapperId("paasDesignCommSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-有效组件库 - 总数量
     *
     * @param params
     * @return
     */
    @RequestMapping(value = {"/api/summary/paas/design/comm/more"}, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignCommMoreSummary(@RequestBody Map<String, Object> params) {
        // The /more path extends /design/comm but has its own handler; Spring matches each literal
        // path exactly, so neither shadows the other.
        List<Map<String, Object>> output = getService().querySummaryByMapperId("paasDesignCommMoreSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-CB
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/cb" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignCBSummary(@RequestBody Map<String, Object> params) {
        // The id spells CB in capitals, unlike most ids here. It is a plain string that this class
        // does not normalize, so it must be copied exactly.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignCBSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-生成
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/generate" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevGenerateSummary(@RequestBody Map<String, Object> params) {
        // Unlike querySummaryByMapperId, this handler reads no request parameters or path
        // variables; the body map is its only input.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevGenerateSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-前台应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/front/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevFrontAppSummary(@RequestBody Map<String, Object> params) {
        // front/app and nfront/app further down are distinct paths with distinct ids, so each
        // returns its own result set.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevFrontAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-移动应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/mobile/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevMobileAppSummary(@RequestBody Map<String, Object> params) {
        // An empty result is passed to getResponseData unchanged; this method has no special case
        // for zero rows.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevMobileAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-应用页面
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/nfront/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevNFrontAppSummary(@RequestBody Map<String, Object> params) {
        // The path segment is lowercase nfront while the id reads NFront; the URL match uses the
        // path string, and the id is passed exactly as written.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevNFrontAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevAppSummary(@RequestBody Map<String, Object> params) {
        // /dev/app is a prefix of /dev/app/table above, but Spring matches whole literal paths, so
        // requests to the longer path never land here.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-函数应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/func/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevFuncAppSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/dev/func/app with {"k":"v"} reaches the service as
        // ("paasDevFuncAppSummary", {k=v}).
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevFuncAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-顺序应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/seq" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevSeqSummary(@RequestBody Map<String, Object> params) {
        // Rows come back in whatever order the query produces; nothing in this handler sorts them.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevSeqSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-业务
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/ind" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevIndSummary(@RequestBody Map<String, Object> params) {
        // The Java method name plays no part in routing or in choosing the query, so renaming the
        // method changes neither the URL nor the rows returned.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevIndSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-数据
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/data" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevDataSummary(@RequestBody Map<String, Object> params) {
        // JSON numbers in the body bind as boxed numeric objects and JSON strings as String
        // values, and the service receives them with those runtime types.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevDataSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-卡片应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/card" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevCardSummary(@RequestBody Map<String, Object> params) {
        // Example: a body {"id":"c1"} becomes a one-entry params map that is passed to the
        // paasDevCardSummary query with no renaming of the key.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevCardSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-菜单应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/menu/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevMenuAppSummary(@RequestBody Map<String, Object> params) {
        // The path ends in menu/app and the id in MenuAppSummary; both must stay in step with the
        // caller and the service respectively.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevMenuAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-打印应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/print/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevPrintAppSummary(@RequestBody Map<String, Object> params) {
        // print/app and print/all below run different ids, so one request cannot fetch both result
        // sets.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevPrintAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-打印应用ALL
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/print/all" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevPrintAllAppSummary(@RequestBody Map<String, Object> params) {
        // The id reads PrintAllApp while the path ends in print/all with no /app segment, so
        // searching by the path alone will not find this id.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevPrintAllAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-仪表盘应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/dashboard/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevDashboardAppSummary(@RequestBody Map<String, Object> params) {
        // As with the other handlers, the dashboard rows pass straight through to getResponseData
        // with no change to their content here.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevDashboardAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-看板应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/kanban/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevKanbanAppSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/dev/kanban/app with {} runs paasDevKanbanAppSummary with
        // an empty parameter map.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevKanbanAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-作业应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/job/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevJobAppSummary(@RequestBody Map<String, Object> params) {
        // A request routed here can only run the id written on this line; the client cannot swap
        // the query as it can on the generic endpoint.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevJobAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-IF应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/if/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevIfAppSummary(@RequestBody Map<String, Object> params) {
        // Here "if" is a literal path segment and part of the id string; it has nothing to do with
        // Java control flow.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevIfAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-服务应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/srv/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevSrvAppSummary(@RequestBody Map<String, Object> params) {
        // srv/app and srv/deploy/app below are separate literal paths with separate ids, so the
        // deploy variant never falls back to this query.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevSrvAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-服务部署应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/srv/deploy/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevSrvDeployAppSummary(@RequestBody Map<String, Object> params) {
        // The path has three segments after dev while the id joins them as SrvDeployApp; both
        // forms must stay as they are for the caller and the service to agree.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevSrvDeployAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-NCB
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/ncb" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevNcbSummary(@RequestBody Map<String, Object> params) {
        // This handler returns NCB rows wrapped by getResponseData; no field of the result is read
        // or checked before wrapping.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevNcbSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-REPR
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/repr" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevReprSummary(@RequestBody Map<String, Object> params) {
        // Example: a body {"p":1} arrives as a one-entry map and is handed on with the id
        // paasDevReprSummary.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevReprSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-RULE
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/rule" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevRuleSummary(@RequestBody Map<String, Object> params) {
        // A body that is not valid JSON fails before this line, during message conversion, so the
        // service never sees a malformed request.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevRuleSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-Flow
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/flow" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevFlowSummary(@RequestBody Map<String, Object> params) {
        // dev/flow, deploy/flow and ops/flow each map to their own id, so changing one flow query
        // does not change the other two.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevFlowSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-Build
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/build" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevBuildSummary(@RequestBody Map<String, Object> params) {
        // The build summary is computed entirely by the service; this method's own work is limited
        // to choosing the id and wrapping the result.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevBuildSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-初始化脚本
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/soft/ins" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasSoftInsSummary(@RequestBody Map<String, Object> params) {
        // This path sits under /paas/soft rather than /paas/dev, while the id is
        // paasSoftInsSummary; /soft/summary further down is a different path with a different id.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasSoftInsSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-应用组件
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployAppSummary(@RequestBody Map<String, Object> params) {
        // deploy/app heads a family (batch, with/run, oos, manual) in which every member has its
        // own id, so none of them share a query with this one.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-应用组件-批量
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/app/batch" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployAppBatchSummary(@RequestBody Map<String, Object> params) {
        // /deploy/app/batch and /deploy/batch further down are different literal paths running
        // different ids.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployAppBatchSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-应用组件-带执行指令
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/app/with/run" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployAppWithRunSummary(@RequestBody Map<String, Object> params) {
        // The with/run path is matched literally across all its segments; there are no path
        // variables, so nothing in the URL reaches params.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployAppWithRunSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-应用组件-包含OOS
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/app/oos" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployAppOosSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/deploy/app/oos with {} runs paasDeployAppOosSummary with
        // no parameters.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployAppOosSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-应用组件-手动类
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/app/manual" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployAppManualSummary(@RequestBody Map<String, Object> params) {
        // The manual variant differs from the other deploy/app handlers only in its path and id
        // string.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployAppManualSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-应用容器
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/micromodule" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployMicromoduleSummary(@RequestBody Map<String, Object> params) {
        // The ops counterpart at /ops/micromodule uses a different id, so deployment and
        // operations figures come from separate queries.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployMicromoduleSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-前台应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/front" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployFrontSummary(@RequestBody Map<String, Object> params) {
        // The deploy front rows are returned as the service produced them; any field renaming for
        // display must happen elsewhere.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployFrontSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-中间件
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/middleware" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployMiddlewareSummary(@RequestBody Map<String, Object> params) {
        // Example: a body {"env":"x"} reaches the service unchanged together with the id
        // paasDeployMiddlewareSummary.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployMiddlewareSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-数据库
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/db" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployDbSummary(@RequestBody Map<String, Object> params) {
        // Both the deploy and ops database endpoints exist; they are told apart only by path and
        // id, not by any flag in params.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployDbSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-批处理
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/batch" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployBatchSummary(@RequestBody Map<String, Object> params) {
        // This is /deploy/batch, not /deploy/app/batch; the two share a word but run different
        // ids.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployBatchSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-流程
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/flow" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployFlowSummary(@RequestBody Map<String, Object> params) {
        // A service exception leaves this method uncaught, so no partial ResponseData is built for
        // a failed flow query.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployFlowSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-DMP
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/dmp" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeployDmpSummary(@RequestBody Map<String, Object> params) {
        // The DMP summary for deploy and the one for ops further down are separate ids, and
        // neither handler forwards to the other.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeployDmpSummary", params);
        return getResponseData(output);
    }

    /**
     * paas部署-SA
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/deploy/sa" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDeploySaSummary(@RequestBody Map<String, Object> params) {
        // The same SA figures for design, deploy and ops are served by three handlers with three
        // ids; keep all three in mind when changing the SA queries.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDeploySaSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-应用组件
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsAppSummary(@RequestBody Map<String, Object> params) {
        // The ops/app endpoint and ops/app/oos further down are separate paths; Spring does not
        // route the longer one here.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-数据库
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/db" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsDbSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/ops/db with {"a":1} reaches the service as
        // ("paasOpsDbSummary", {a=1}).
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsDbSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-中间件
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/middleware" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsMiddlewareSummary(@RequestBody Map<String, Object> params) {
        // Whatever list the service returns, empty or not, is handed on for wrapping without a
        // size check.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsMiddlewareSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-前台应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/front" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsFrontSummary(@RequestBody Map<String, Object> params) {
        // This handler adds no default parameters, so the ops front query sees only what the
        // client sent.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsFrontSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-定时批处理
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/batch" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsBatchSummary(@RequestBody Map<String, Object> params) {
        // /ops/batch and /deploy/batch run distinct ids, so operations and deployment batch counts
        // are queried separately.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsBatchSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-流程
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/flow" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsFlowSummary(@RequestBody Map<String, Object> params) {
        // Only POST reaches this flow summary; other HTTP methods on the same path are not mapped
        // in this class.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsFlowSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-DMP
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/dmp" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsDmpSummary(@RequestBody Map<String, Object> params) {
        // The DMP ops rows pass straight through; this layer neither merges them with the deploy
        // DMP rows nor compares the two.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsDmpSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-SA
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/sa" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsSaSummary(@RequestBody Map<String, Object> params) {
        // Example: an empty body {} runs paasOpsSaSummary with an empty map, returning whatever
        // that query yields without filters.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsSaSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-应用容器
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/micromodule" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsMicromoduleSummary(@RequestBody Map<String, Object> params) {
        // The ops micromodule id differs from the deploy one above only in its Ops prefix; both
        // strings must stay exact.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsMicromoduleSummary", params);
        return getResponseData(output);
    }

    /**
     * paas运维-应用组件-OOS
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/ops/app/oos" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasOpsAppOosSummary(@RequestBody Map<String, Object> params) {
        // This path is /ops/app/oos, a literal extension of /ops/app, and maps to its own handler
        // and id.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasOpsAppOosSummary", params);
        return getResponseData(output);
    }

    /**
     * paas监控-业务
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/mom/biz" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasMonBizSummary(@RequestBody Map<String, Object> params) {
        // The URL segment is mom while the id reads Mon, so searching for the query by its path
        // will not find it; search by the id string.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasMonBizSummary", params);
        return getResponseData(output);
    }

    /**
     * paas监控-资源
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/mom/resource" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasMonResourceSummary(@RequestBody Map<String, Object> params) {
        // Like the business monitor endpoint above, this path uses mom while the id uses Mon.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasMonResourceSummary", params);
        return getResponseData(output);
    }

    /**
     * paas日志-业务
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/log/biz" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasLogBizSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/log/biz with {"d":"2"} reaches the service as
        // ("paasLogBizSummary", {d=2}) with the value kept as a String.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasLogBizSummary", params);
        return getResponseData(output);
    }

    /**
     * paas高级设置-应用空间管理
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/adv/ess" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasAdvEssSummary(@RequestBody Map<String, Object> params) {
        // The advanced-settings endpoints accept the same generic body as the rest; no request
        // type specific to them exists here.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasAdvEssSummary", params);
        return getResponseData(output);
    }

    /**
     * paas高级设置-版本类监控
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/adv/mcm" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasAdvMcmSummary(@RequestBody Map<String, Object> params) {
        // The mcm rows are wrapped as returned; any counting or grouping happens inside the query,
        // not in this method.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasAdvMcmSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-组件定制
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/code" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevCodeSummary(@RequestBody Map<String, Object> params) {
        // The dev/code path maps to paasDevCodeSummary; this handler alone decides that pairing,
        // since the service receives only the string.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevCodeSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-模块化装配
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/maven" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevMavenSummary(@RequestBody Map<String, Object> params) {
        // The path segment maven and the id paasDevMavenSummary are both literal, and nothing in
        // this class derives one from the other.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevMavenSummary", params);
        return getResponseData(output);
    }

    /**
     * paas质量-安全检测
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/quality/security" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasQualitySecurity(@RequestBody Map<String, Object> params) {
        // This id has no Summary suffix, unlike most here; it must be copied exactly, because no
        // naming rule is applied.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasQualitySecurity", params);
        return getResponseData(output);
    }

    /**
     * paas质量-SQL静态扫描
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/quality/sql" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasQualitySql(@RequestBody Map<String, Object> params) {
        // Like the security endpoint above, this id lacks the Summary suffix, and the handler
        // passes it through unchanged.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasQualitySql", params);
        return getResponseData(output);
    }

    /**
     * 组件库-接入服务统计汇总
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/subs/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySubsSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/subs/summary with {} runs querySubsSummary with an empty
        // map.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("querySubsSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-SDK接入统计汇总
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/sdk/component/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySdkComponentSummary(@RequestBody Map<String, Object> params) {
        // This path sits under /api/summary/sdk rather than /api/summary/paas; the id still
        // follows the query prefix used by the other component-library endpoints.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("querySdkComponentSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-数据库运维统计汇总
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dbo/mysql/dbops" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasDboMysqlDbOpsSummary(@RequestBody Map<String, Object> params) {
        // The dbo/mysql family (dbops, slowsql, fixdata, qrydata, dbbackup, dbsync, dbopt,
        // assistant) gives every member its own id, so each query can change independently.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasDboMysqlDbOpsSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-数据库慢sql统计汇总
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dbo/mysql/slowsql" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasDboMysqlSlowSqlSummary(@RequestBody Map<String, Object> params) {
        // Slow SQL rows are passed on exactly as returned, and this method applies no threshold or
        // limit.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasDboMysqlSlowSqlSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-数据变更
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dbo/mysql/fixdata" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasDboMysqlFixDataSummary(@RequestBody Map<String, Object> params) {
        // Example: body {"db":"x"} reaches the service unchanged with the id
        // queryPaasDboMysqlFixDataSummary.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasDboMysqlFixDataSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-数据查询
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dbo/mysql/qrydata" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasDboMysqlQryDataSummary(@RequestBody Map<String, Object> params) {
        // The qrydata and fixdata endpoints differ only in path and id; no parameter in the body
        // selects between them.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasDboMysqlQryDataSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-库备份
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dbo/mysql/dbbackup" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasDboMysqlDbBackupSummary(@RequestBody Map<String, Object> params) {
        // The backup summary is wrapped without inspection, so an empty list still reaches
        // getResponseData.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasDboMysqlDbBackupSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-DB同步
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dbo/mysql/dbsync" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasDboMysqlDbSyncSummary(@RequestBody Map<String, Object> params) {
        // The path segment dbsync and the id's DbSync differ in case; the URL match uses the path
        // and the service receives the id as written.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasDboMysqlDbSyncSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-DB优化
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dbo/mysql/dbopt" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasDboMysqlDboptSummary(@RequestBody Map<String, Object> params) {
        // The id ends in DboptSummary with a lowercase o, which differs from the casing of its
        // siblings; it must be copied exactly.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasDboMysqlDboptSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-其他DB操作
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dbo/mysql/assistant" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasDboMysqlAssistantSummary(@RequestBody Map<String, Object> params) {
        // This is the last of the dbo/mysql endpoints; like the others it forwards the body
        // untouched.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasDboMysqlAssistantSummary", params);
        return getResponseData(output);
    }

    /**
     * 应用空间-应用模板统计汇总
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/template/info/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasTemplateInfoSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/template/info/summary with {} runs
        // queryPaasTemplateInfoSummary without parameters.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasTemplateInfoSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-应用技术栈统计汇总
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/apptype/info/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasApptypeInfoSummary(@RequestBody Map<String, Object> params) {
        // The apptype path maps to queryPaasApptypeInfoSummary, and nothing in this method checks
        // which app types are present in the body.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasApptypeInfoSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-脚本接入应用情况统计汇总
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/script/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasScriptSummary(@RequestBody Map<String, Object> params) {
        // The script summary is computed in the query; this handler does no aggregation of its
        // own.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasScriptSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-软件统计汇总
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/soft/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasSoftSummary(@RequestBody Map<String, Object> params) {
        // /soft/summary and /soft/ins above share a prefix but map to different handlers and ids.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryPaasSoftSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-定时批处理接入
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/batch/config/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryBatchConfigSummary(@RequestBody Map<String, Object> params) {
        // This path sits under /api/summary/batch rather than /paas, so a prefix match on
        // /api/summary/paas in a proxy or filter would not cover it.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryBatchConfigSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-管理台
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/admin" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> cloudAdminSummary(@RequestBody Map<String, Object> params) {
        // /api/summary/admin is the shortest path here; it is still matched exactly, so deeper
        // paths under it never reach this handler.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("cloudAdminSummary", params);
        return getResponseData(output);
    }

    /**
     * paas测试-UnitTest执行情况统计
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/test/unit" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasTestUnitAppSummary(@RequestBody Map<String, Object> params) {
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasTestUnitAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas测试-Checkstyle扫描统计
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/test/checkstyle" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasTestCheckstyleAppSummary(@RequestBody Map<String, Object> params) {
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasTestCheckstyleAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas测试-Findbugs扫描统计
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/test/findbugs" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasTestFindbugsAppSummary(@RequestBody Map<String, Object> params) {
        // The Findbugs rows pass straight through to getResponseData, with no severity filter
        // applied here.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasTestFindbugsAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas测试-IAT执行情况统计
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/test/iat" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasTestIatAppSummary(@RequestBody Map<String, Object> params) {
        // The IAT summary id follows the same TestXxxApp pattern as its neighbours; keeping the
        // pattern makes the id easy to find by search.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasTestIatAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas测试-OAT执行情况统计
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/test/oat" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasTestOatAppSummary(@RequestBody Map<String, Object> params) {
        // The OAT handler behaves exactly like the other test endpoints; only its path and id
        // differ.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasTestOatAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas设计-BA
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/design/ba" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDesignBaSummary(@RequestBody Map<String, Object> params) {
        // This design endpoint sits far below the other design handlers in the file, but routing
        // ignores order in the class, so its position has no effect.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDesignBaSummary", params);
        return getResponseData(output);
    }

    /**
     * paas应用管理-应用管理分析
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/app/mange" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasAppMangeSummary(@RequestBody Map<String, Object> params) {
        // The path segment is mange, and the id uses the same spelling, so both must be written
        // exactly as shown for the caller and the service to match.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasAppMangeSummary", params);
        return getResponseData(output);
    }

    /**
     * 灰度管理-应用管理分析
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/app/os/scan/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryAppOSScanSummaryReport(@RequestBody Map<String, Object> params) {
        // This path starts with /api/app/os/scan rather than /api/summary, so the /api/summary
        // prefix does not cover it.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryAppOSScanSummaryReport", params);
        return getResponseData(output);
    }

    /**
     * 灰度管理-组件风险
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/app/os/scan/risk" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryAppsArtifactRiskSummary(@RequestBody Map<String, Object> params) {
        // Example: POST /api/app/os/scan/risk with {} runs queryAppsArtifactRiskSummary with an
        // empty map.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryAppsArtifactRiskSummary", params);
        return getResponseData(output);
    }

    /**
     * 灰度管理-运维能力
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/app/os/scan/ops" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryAppsArtifactOpsSummary(@RequestBody Map<String, Object> params) {
        // The ops scan rows are returned as produced; this method neither ranks nor merges them
        // with the risk results.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryAppsArtifactOpsSummary", params);
        return getResponseData(output);
    }

    /**
     * 灰度管理-许可证
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/app/os/scan/license" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryAppsArtifactLicenseSummary(@RequestBody Map<String, Object> params) {
        // /scan/license and /scan/license/list below are separate literal paths with separate ids.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryAppsArtifactLicenseSummary", params);
        return getResponseData(output);
    }

    /**
     * 灰度管理-组件冲突
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/app/os/scan/conflicts" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryAppsArtifactConflicts(@RequestBody Map<String, Object> params) {
        // This id has no Summary suffix; it is passed on verbatim, as are all ids in this class.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryAppsArtifactConflicts", params);
        return getResponseData(output);
    }

    /**
     * 风险许可证 -
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/app/os/scan/license/list" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryAppsArtifactRiskLicense(@RequestBody Map<String, Object> params) {
        // The list variant runs queryAppsArtifactRiskLicense, which is distinct from the license
        // summary above even though the paths nest.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("queryAppsArtifactRiskLicense", params);
        return getResponseData(output);
    }

    /**
     * 应用空间-extend-app类型统计
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/paas/apps/type/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySubsAppTypeSummary(@RequestBody Map<String, Object> params) {
        // The id querySubsAppTypeSummary is also used by the /client handler below, so changing
        // this query changes both endpoints' results.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("querySubsAppTypeSummary", params);
        return getResponseData(output);
    }

    /**
     * 应用空间-extend-app类型统计
     * @param params
     * @return
     */
    @RequestMapping(value = { "/client/paas/apps/type/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>>querySubsAppTypeSummary_client(@RequestBody Map<String, Object> params) {
        // This serves the same query as /api/paas/apps/type/summary under a /client path; both
        // handlers pass the same id, so their responses match for the same body.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("querySubsAppTypeSummary", params);
        return getResponseData(output);
    }

    /**
     * 应用空间-extend-外部制品脚本-条数
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/paas/subs/cba/bat/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasSubsCbaBatSummary(@RequestBody Map<String, Object> params) {
        // This path starts with /api/paas/subs rather than /api/summary, so the /api/summary
        // prefix does not cover it.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasSubsCbaBatSummary", params);
        return getResponseData(output);
    }

    /**
     * 应用空间-extend-基础组件-组合条数
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/paas/subs/cba/man/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasSubsCbaManSummary(@RequestBody Map<String, Object> params) {
        // Example: body {"s":"1"} reaches the service unchanged with the id paasSubsCbaManSummary.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasSubsCbaManSummary", params);
        return getResponseData(output);
    }

    /**
     * 应用空间-extend-基础组件-需要安装条数
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/paas/subs/cba/inst/summary" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasSubsCbaInstSummary(@RequestBody Map<String, Object> params) {
        // The inst endpoint is the third in the cba group and, like the other two, has its own id.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasSubsCbaInstSummary", params);
        return getResponseData(output);
    }

    /**
     * 组件库-成员管理
     * @param params
     * @return
     */

    @RequestMapping(value = { "/api/summary/paas/mgr/member" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySummaryPaasCbaMember(@RequestBody Map<String, Object> params) {
        // The member rows come from the query named here; this handler neither filters them nor
        // adds fields to them.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("querySummaryPaasCbaMember", params);
        return getResponseData(output);
    }

    /**
     * 组件库-报表配置
     * @param params
     * @return
     */

    @RequestMapping(value = { "/api/summary/paas/mgr/rpt" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySummaryPaasCbaReport(@RequestBody Map<String, Object> params) {
        // The rpt path segment pairs with the id querySummaryPaasCbaReport; nothing in this class
        // derives one from the other.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("querySummaryPaasCbaReport", params);
        return getResponseData(output);
    }

    /**
     * 组件库-工具
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/mgr/tool" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySummaryPaasCbaTool(@RequestBody Map<String, Object> params) {
        // Example: POST /api/summary/paas/mgr/tool with {} runs querySummaryPaasCbaTool with no
        // parameters.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("querySummaryPaasCbaTool", params);
        return getResponseData(output);
    }

    /**
     * paas开发-DDD应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/ddd/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevDDDAppSummary(@RequestBody Map<String, Object> params) {
        // The id spells DDD in capitals while the path uses lowercase ddd; the path match and the
        // id are independent strings.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevDDDAppSummary", params);
        return getResponseData(output);
    }

    /**
     * paas开发-LowCode应用
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/dev/low/code/app" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasDevLowCodeAppSummary(@RequestBody Map<String, Object> params) {
        // The path splits low/code into two segments while the id writes LowCode; both forms are
        // literal and must stay as they are.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasDevLowCodeAppSummary", params);
        return getResponseData(output);
    }

    /**
     * 数据中心-设计-数据指标
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/dam/design/data" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> damDesignDataSummary(@RequestBody Map<String, Object> params) {
        // The dam endpoints use the /api/summary/dam prefix, not /paas, so a prefix filter on
        // /paas would not cover them.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("damDesignDataSummary", params);
        return getResponseData(output);
    }

    /**
     * 数据中心-设计-业务数据
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/dam/design/busi" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> damDesignBusiSummary(@RequestBody Map<String, Object> params) {
        // Example: body {"b":2} arrives with 2 as a boxed number and is passed with the id
        // damDesignBusiSummary.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("damDesignBusiSummary", params);
        return getResponseData(output);
    }

    /**
     * 数据中心-设计-数据中心框架
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/dam/design/framework" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> damDesignFrameworkSummary(@RequestBody Map<String, Object> params) {
        // The framework rows are wrapped as returned; any hierarchy in them is built by the query,
        // not by this method.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("damDesignFrameworkSummary", params);
        return getResponseData(output);
    }

    /**
     * paas管理-环境制品
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/mgr/env" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasMgrEnvSummary(@RequestBody Map<String, Object> params) {
        // mgr/env and mgr/log below sit beside the mgr/member, rpt and tool endpoints above, but
        // every one of them uses its own id.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasMgrEnvSummary", params);
        return getResponseData(output);
    }

    /**
     * paas管理-日志规范
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/mgr/log" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasMgrLogSummary(@RequestBody Map<String, Object> params) {
        // As with every named handler here, a service failure skips the wrapping and leaves this
        // method uncaught.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasMgrLogSummary", params);
        return getResponseData(output);
    }

    /**
     * paas监控-数据采集点
     * @param params
     * @return
     */
    @RequestMapping(value = { "/api/summary/paas/mon/point" }, method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> paasMonPointSummary(@RequestBody Map<String, Object> params) {
        // This path uses mon, while the monitor endpoints above use mom; a request to /mom/point
        // or /mon/biz matches none of the paths in this class.
        List<Map<String ,Object>> output = getService().querySummaryByMapperId("paasMonPointSummary", params);
        return getResponseData(output);
    }
}
