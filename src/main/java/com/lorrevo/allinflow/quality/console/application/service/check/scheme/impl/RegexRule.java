/*
 * Checks the codes and names of metadata records against a regular expression taken from a rule's
 * JSON content. check reads the pattern and a target column, picks a query path by target, walks
 * the returned rows (nested app, table and field queries for the deeper targets) and matches each
 * row's target value in full. Any mismatch fails the rule and, when the rule asks for details,
 * adds a detail row whose text comes from the rule's message template. The summary and details are
 * then saved through Spring-managed services, and each query helper takes and releases its own
 * pooled connection.
 */
package com.lorrevo.allinflow.quality.console.application.service.check.scheme.impl;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.quality.console.application.service.check.conn.IConnPool;
import com.lorrevo.allinflow.quality.console.application.service.check.conn.ProxySQL;
import com.lorrevo.allinflow.quality.console.application.service.check.scheme.inf.CheckJavaRule;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDtlDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDtlService;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultService;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckRuleDTO;
import com.lorrevo.allinflow.quality.console.types.CheckResult;
import com.lorrevo.allinflow.quality.console.types.RuleResult;
import com.lorrevo.allinflow.quality.console.types.YesOrNO;
import com.lorrevo.framework.beans.core.spring.ExpressionUtil;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.POJOUtils;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance holds the field cache declared below, so field lookups made by one instance are
 * reused across its check calls when the filter values repeat.
 */
public class RegexRule implements CheckJavaRule {

    private static final Logger logger = LoggerFactory.getLogger(RegexRule.class);

    /**
     * Builds the summary record, computes the flag from the regex matches, saves the results, and
     * then returns true only when the flag is still Pass. The param map must carry subsId, which
     * every query helper binds first; appId and objectId narrow the queries when they are present.
     */
    @Override
    public boolean check(String serialNo, SCheckRuleDTO rule, Map<String, Object> param, IConnPool connTool) {
        SCheckResultDTO ruleResult = new SCheckResultDTO();
        ruleResult.setSerialNo(serialNo);
        ruleResult.setSchemeNo(rule.getSchemeNo());
        ruleResult.setRuleId(rule.getRuleId());
        ruleResult.setRuleName(rule.getRuleName());

        // 默认校验结果通过
        RuleResult flag = RuleResult.Pass;
        // 规则校验结果详情
        List<SCheckResultDtlDTO> ruleResultDtlList = new ArrayList<>();

        // Details are gathered only when the rule's generate-detail flag equals the YES code;
        // otherwise a failing row only changes the overall flag.
        boolean genDtl = StringUtils.equals(rule.getRuleGenDtl(), YesOrNO.YES.getCode());
        // 规则内容（JSON），包含正则表达式及校验目标
        String json = rule.getRuleContent();

        // 解析表达式内容
        Map<String, String> jsonData = null;
        // Malformed JSON is logged and leaves jsonData null, which becomes a Fail result below
        // instead of an exception.
        try {
            jsonData = JSON.parseObject(json, Map.class);
        } catch (Exception e) {
            logger.error("正则表达式校验内容解析异常 {} {}", json, e.getMessage(), e);
        }

        if (jsonData == null) {
            flag = RuleResult.Fail;
        } else {
            // exp holds the pattern, and target names both the column to read from each row and
            // the query path to run; for example, target fieldName reads the fieldName column of
            // field rows.
            String regex = MapUtils.getString(jsonData, "exp");
            String target = MapUtils.getString(jsonData, "target");

            List<Map<String, Object>> testRsList = null;

            // Targets come in code/name pairs that share a query path; an unrecognised target
            // falls to default and leaves the flag at Pass.
            switch (target) {
                case "subsCode":
                case "subsName":
                    // querySubs returns null on a query error, which fails the rule; an empty list
                    // means no subsystem row matched subsId, which passes.
                    testRsList = querySubs(param, connTool);
                    if (testRsList == null) {
                        flag = RuleResult.Fail;
                    } else if (CollectionUtils.isEmpty(testRsList)) {
                        flag = RuleResult.Pass;
                    } else {

                        String successCondition = rule.getRuleSucCondition();
                        String errorMsgExp = rule.getRuleErrDesc();

                        // Every row is tested and the loop does not stop at the first mismatch, so
                        // each failing row can get its own detail.
                        for (Map<String, Object> re : testRsList) {
                            // root is the variable context for the message template: all request
                            // parameters plus the current row under the key $result, so a template
                            // can refer to columns of the failing row.
                            Map<String, Object> root = new HashMap<>();
                            root.putAll(param);
                            root.put("$result", re);

                            // A missing column reads as an empty string here, so a pattern such as
                            // [A-Z]+ fails that row while .* passes it.
                            String val = MapUtils.getString(re, target, "");

                            // matches() needs the whole value to match, not a substring; for
                            // example, the pattern [a-z_]+ passes order_info but fails Order_info
                            // because of the capital letter.
                            CheckResult cr = Pattern.compile(regex).matcher(val).matches() ? CheckResult.Pass : CheckResult.Fail;

                            if (cr != CheckResult.Pass) {
                                flag = RuleResult.Fail;
                                if (genDtl) {

                                    // Creation time and result code are set here; the serial
                                    // number, rule, subsystem and app fields are filled in later,
                                    // just before saving.
                                    SCheckResultDtlDTO dtl = new SCheckResultDtlDTO();
                                    dtl.setCreateTime(CurrentDateUtil.getTodayDateEx2());
                                    dtl.setCheckResult(cr.getCode());

                                    // The rule's error description is an expression that is
                                    // evaluated against root to produce the detail text.
                                    String checkDesc = ExpressionUtil.parse(errorMsgExp, root);
                                    dtl.setCheckDesc(checkDesc);

                                    ruleResultDtlList.add(dtl);
                                }
                            }
                        }

                    }
                    break;
                case "appCode":
                case "appName":
                    // Unlike querySubs, queryApp turns query errors into an empty list, so a
                    // failed app lookup is treated like having no apps and passes.
                    testRsList = queryApp(param, connTool);
                    if (CollectionUtils.isEmpty(testRsList)) {
                        flag = RuleResult.Pass;
                    } else {

                        String successCondition = rule.getRuleSucCondition();
                        String errorMsgExp = rule.getRuleErrDesc();

                        for (Map<String, Object> re : testRsList) {
                            Map<String, Object> root = new HashMap<>();
                            root.putAll(param);
                            root.put("$result", re);

                            // No default is given here, so a row without the target column yields
                            // null rather than an empty string.
                            String val = MapUtils.getString(re, target);

                            CheckResult cr = Pattern.compile(regex).matcher(val).matches() ? CheckResult.Pass : CheckResult.Fail;

                            if (cr != CheckResult.Pass) {
                                flag = RuleResult.Fail;
                                if (genDtl) {

                                    SCheckResultDtlDTO dtl = new SCheckResultDtlDTO();
                                    dtl.setCreateTime(CurrentDateUtil.getTodayDateEx2());
                                    dtl.setCheckResult(cr.getCode());

                                    String checkDesc = ExpressionUtil.parse(errorMsgExp, root);
                                    dtl.setCheckDesc(checkDesc);

                                    ruleResultDtlList.add(dtl);
                                }
                            }
                        }

                    }
                    break;
                case "objectCode":
                case "objectName":
                    // Tables are reached through their apps: each app row is merged into the
                    // parameters and drives one table query.
                    testRsList = queryApp(param, connTool);
                    if (CollectionUtils.isEmpty(testRsList)) {
                        flag = RuleResult.Pass;
                    } else {

                        String successCondition = rule.getRuleSucCondition();
                        String errorMsgExp = rule.getRuleErrDesc();

                        for (Map<String, Object> app : testRsList) {
                            Map<String, Object> tableParam = new HashMap<>();
                            tableParam.putAll(param);
                            // Values from the app row overwrite same-named request parameters
                            // before queryTable reads subsId, appId and objectId from this map.
                            tableParam.putAll(app);
                            // Empty or failed table queries are skipped, so an app with no tables
                            // adds nothing and leaves the flag unchanged.
                            List<Map<String, Object>> tableList = queryTable(tableParam, connTool);
                            if (CollectionUtils.isNotEmpty(tableList)) {
                                for (Map<String, Object> table : tableList) {
                                    Map<String, Object> root = new HashMap<>();
                                    root.putAll(tableParam);
                                    root.put("$result", table);

                                    // For tables, the target column of the table row (for example
                                    // objectCode) is the value that is matched.
                                    String val = MapUtils.getString(table, target);

                                    CheckResult cr = Pattern.compile(regex).matcher(val).matches() ? CheckResult.Pass : CheckResult.Fail;

                                    if (cr != CheckResult.Pass) {
                                        flag = RuleResult.Fail;
                                        if (genDtl) {

                                            SCheckResultDtlDTO dtl = new SCheckResultDtlDTO();
                                            dtl.setCreateTime(CurrentDateUtil.getTodayDateEx2());
                                            dtl.setCheckResult(cr.getCode());

                                            String checkDesc = ExpressionUtil.parse(errorMsgExp, root);
                                            dtl.setCheckDesc(checkDesc);

                                            // "objectId","objectCode","objectName"
                                            String objectId = MapUtils.getString(table, "objectId");
                                            // The detail names the failing table through its
                                            // objectId, objectCode and objectName columns.
                                            String objectCode = MapUtils.getString(table, "objectCode");
                                            String objectName = MapUtils.getString(table, "objectName");

                                            dtl.setObjectId(objectId);
                                            dtl.setObjectCode(objectCode);
                                            dtl.setObjectName(objectName);

                                            ruleResultDtlList.add(dtl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "fieldCode":
                case "fieldName":
                    // Fields are reached app by app and then table by table, so a field query runs
                    // once for each table.
                    testRsList = queryApp(param, connTool);
                    if (CollectionUtils.isEmpty(testRsList)) {
                        flag = RuleResult.Pass;
                    } else {

                        String successCondition = rule.getRuleSucCondition();
                        String errorMsgExp = rule.getRuleErrDesc();

                        for (Map<String, Object> app : testRsList) {
                            Map<String, Object> tableParam = new HashMap<>();
                            tableParam.putAll(param);
                            tableParam.putAll(app);
                            List<Map<String, Object>> tableList = queryTable(tableParam, connTool);
                            if (CollectionUtils.isNotEmpty(tableList)) {
                                for (Map<String, Object> table : tableList) {
                                    // Each table row is merged into tableParam before its fields
                                    // are queried, so that table's objectId narrows the field
                                    // query. tableParam still holds values from earlier tables of
                                    // the same app, and each later row overwrites them where keys
                                    // repeat.
                                    tableParam.putAll(table);

                                    // fieldParam is a copy, so later merges into tableParam do not
                                    // change the parameters captured for this table's templates.
                                    Map<String, Object> fieldParam = new HashMap<>();
                                    fieldParam.putAll(tableParam);

                                    // queryField caches by its bound values, so repeating the same
                                    // subsId, appId and objectId returns the earlier list without
                                    // running a query.
                                    List<Map<String, Object>> fieldList = queryField(fieldParam, connTool);
                                    if (CollectionUtils.isNotEmpty(fieldList)) {
                                        for (Map<String, Object> field : fieldList) {
                                            Map<String, Object> root = new HashMap<>();
                                            root.putAll(fieldParam);
                                            // The table row is layered on top so templates can see
                                            // table columns, and the field row is reachable
                                            // through $result.
                                            root.putAll(table);
                                            root.put("$result", field);

                                            // As in the subsystem case, a missing field column is
                                            // tested as an empty string.
                                            String val = MapUtils.getString(field, target, "");

                                            CheckResult cr = Pattern.compile(regex).matcher(val).matches() ? CheckResult.Pass : CheckResult.Fail;

                                            if (cr != CheckResult.Pass) {
                                                flag = RuleResult.Fail;
                                                if (genDtl) {

                                                    SCheckResultDtlDTO dtl = new SCheckResultDtlDTO();
                                                    dtl.setCreateTime(CurrentDateUtil.getTodayDateEx2());
                                                    dtl.setCheckResult(cr.getCode());

                                                    String checkDesc = ExpressionUtil.parse(errorMsgExp, root);
                                                    dtl.setCheckDesc(checkDesc);

                                                    // "objectId","objectCode","objectName"
                                                    String objectId = MapUtils.getString(table, "objectId");
                                                    // The detail points at the owning table, not the
                                                    // field, and uses the table row's object columns.
                                                    String objectCode = MapUtils.getString(table, "objectCode");
                                                    String objectName = MapUtils.getString(table, "objectName");

                                                    dtl.setObjectId(objectId);
                                                    dtl.setObjectCode(objectCode);
                                                    dtl.setObjectName(objectName);

                                                    ruleResultDtlList.add(dtl);
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                    break;
                case "srvModelCode":
                case "srvModelName":
                    // Service models are queried once for each app row, with the app's columns
                    // merged over the request parameters.
                    testRsList = queryApp(param, connTool);
                    if (CollectionUtils.isEmpty(testRsList)) {
                        flag = RuleResult.Pass;
                    } else {

                        String successCondition = rule.getRuleSucCondition();
                        String errorMsgExp = rule.getRuleErrDesc();

                        for (Map<String, Object> app : testRsList) {
                            Map<String, Object> srvParam = new HashMap<>();
                            srvParam.putAll(param);
                            srvParam.putAll(app);
                            List<Map<String, Object>> srvList = querySrvModelInfo(srvParam, connTool);
                            if (CollectionUtils.isNotEmpty(srvList)) {
                                for (Map<String, Object> srvModelInfo : srvList) {
                                    Map<String, Object> root = new HashMap<>();
                                    root.putAll(srvParam);
                                    root.put("$result", srvModelInfo);

                                    // The target column of the service model row, for example
                                    // srvModelCode, is the value that is matched.
                                    String val = MapUtils.getString(srvModelInfo, target);

                                    CheckResult cr = Pattern.compile(regex).matcher(val).matches() ? CheckResult.Pass : CheckResult.Fail;

                                    if (cr != CheckResult.Pass) {
                                        flag = RuleResult.Fail;
                                        if (genDtl) {

                                            SCheckResultDtlDTO dtl = new SCheckResultDtlDTO();
                                            dtl.setCreateTime(CurrentDateUtil.getTodayDateEx2());
                                            dtl.setCheckResult(cr.getCode());

                                            String checkDesc = ExpressionUtil.parse(errorMsgExp, root);
                                            dtl.setCheckDesc(checkDesc);

                                            // "objectId","objectCode","objectName"
                                            String objectId = MapUtils.getString(srvModelInfo, "tableModelId");
                                            // For service models, the detail's object columns are
                                            // filled from the row's tableModelId, tableModelCode
                                            // and tableModelName.
                                            String objectCode = MapUtils.getString(srvModelInfo, "tableModelCode");
                                            String objectName = MapUtils.getString(srvModelInfo, "tableModelName");

                                            dtl.setObjectId(objectId);
                                            dtl.setObjectCode(objectCode);
                                            dtl.setObjectName(objectName);

                                            ruleResultDtlList.add(dtl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // The summary records the final flag code: Fail if any row on any path failed, otherwise
        // Pass.
        ruleResult.setRuleResult(flag.getCode());
        ruleResult.setCreateUser(rule.getLoginUserId());
        ruleResult.setCreateTime(CurrentDateUtil.getTodayDateEx2());

        Connection conn = null;

        try {
            // A pooled connection is held while saving and is released in finally even if an
            // insert throws.
            conn = connTool.getConnection();

            // The persistence services are looked up from the Spring context on every call instead
            // of being held in fields.
            SCheckResultService sCheckResultService = (SCheckResultService) SpringContextUtils.getBean(SCheckResultService.class);
            SCheckResultDtlService sCheckResultDtlService = (SCheckResultDtlService) SpringContextUtils.getBean(SCheckResultDtlService.class);

            // The summary is always inserted first, including when there are no details, such as
            // for a passing rule or when detail generation is off.
            sCheckResultService.insert(ruleResult);
            if (CollectionUtils.isNotEmpty(ruleResultDtlList)) {
                for(SCheckResultDtlDTO dtl : ruleResultDtlList) {
                    // Subsystem and app values come from the request parameters, not from the
                    // failing row, so every detail from one call carries the same subsystem and
                    // app.
                    String subsId = MapUtils.getString(param, "subsId");
                    String subsCode = MapUtils.getString(param, "subsCode");
                    String subsName = MapUtils.getString(param, "subsName");
                    String appId = MapUtils.getString(param, "appId");
                    String appCode = MapUtils.getString(param, "appCode");
                    String appName = MapUtils.getString(param, "appName");
                    String appType = MapUtils.getString(param, "appType");

                    // Each detail gets a fresh UUID as its id.
                    String dtlId = UUIDUtil.getUUID();

                    dtl.setSerialNo(serialNo);

                    dtl.setRuleId(rule.getRuleId());
                    dtl.setRuleName(rule.getRuleName());
                    dtl.setDtlId(dtlId);

                    // 明细中需要写入的内容
                    dtl.setAppId(appId);
                    dtl.setAppCode(appCode);
                    dtl.setAppName(appName);

                    dtl.setSubsId(subsId);
                    dtl.setSubsCode(subsCode);
                    dtl.setSubsName(subsName);

                    dtl.setAppType(appType);

                    dtl.setCreateUser(rule.getLoginUserId());
                }


                // All details are written in one batch call after the loop has completed them.
                sCheckResultDtlService.batchInsert(ruleResultDtlList);
            }
        } catch (Exception e) {
            // Save errors are logged and swallowed; they never change the returned result.
            logger.error("sql校验插件保存校验结果异常 {}", e.getMessage(), e);
        } finally {
            if (conn != null) {
                connTool.releaseConnection(conn);
            }
        }

        // The return value reflects only the regex checks, not whether saving succeeded.
        return flag == RuleResult.Pass;
    }

    /**
     * Loads the subsystem row for subsId from s_subs_info as column maps. It returns an empty list
     * when nothing matches and null on any error, and check relies on this difference to fail the
     * rule only on errors.
     */
    private List<Map<String, Object>> querySubs(Map<String, Object> paramVO, IConnPool connTool) {
        Connection conn = null;

        try {
            conn = connTool.getConnection();

            final String subsId = MapUtils.getString(paramVO, "subsId");

            // param collects bind values in the same order as the placeholders are added to the
            // SQL, because they are bound by position below.
            final List param = new ArrayList<>();

            // ProxySQL is built through an anonymous subclass whose initializer block adds the
            // clauses; that block captures the final locals subsId and param.
            String sql = new ProxySQL() {
                {
                    SELECT("*");
                    FROM("s_subs_info");
                    WHERE("subs_id = ?");

                    param.add(subsId);
                }
            }.toString();

            PreparedStatement ps = null;
            ResultSet rs = null;

            List<Map<String, Object>> list = new ArrayList<>();

            //预编译查询语句
            ps = conn.prepareStatement(sql);
            // The inner finally closes the result set and statement before the outer finally
            // releases the connection.
            try {
                for (int i = 0; i < param.size(); i++) {
                    ps.setObject(i + 1, param.get(i));
                }

                rs = ps.executeQuery();
                while (rs.next()) {
                    // Each result row becomes a map, which check later reads by column key.
                    Map<String, Object> map = POJOUtils.generateMap(rs);
                    list.add(map);
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
                ps.close();
            }

            return list;
        } catch (Exception e) {
            logger.error("查询应用系统异常 {}", e.getMessage(), e);
            return null;
        } finally {
            if (conn != null) {
                connTool.releaseConnection(conn);
            }
        }
    }

    /**
     * Loads app rows from paas_apps_info for subsId, optionally narrowed to one appId; errors
     * yield an empty list.
     */
    private List<Map<String, Object>> queryApp(Map<String, Object> paramVO, IConnPool connTool) {
        Connection conn = null;

        try {
            conn = connTool.getConnection();

            final String subsId = MapUtils.getString(paramVO, "subsId");
            final String appId = MapUtils.getString(paramVO, "appId");

            final List param = new ArrayList<>();

            String sql = new ProxySQL() {
                {
                    SELECT("*");
                    FROM("paas_apps_info");
                    WHERE("subs_id = ?");

                    param.add(subsId);

                    // When appId is present, rows whose app_id or ref_db_appid equals it are kept,
                    // so apps that refer to that app are included. The same value is bound twice,
                    // which gives the bind order subsId, appId, appId.
                    if (StringUtils.isNotBlank(appId)) {
                        WHERE("(app_id = ? or ref_db_appid = ? )");

                        param.add(appId);
                        param.add(appId);
                    }
                }
            }.toString();

            PreparedStatement ps = null;
            ResultSet rs = null;

            List<Map<String, Object>> list = new ArrayList<>();

            //预编译查询语句
            ps = conn.prepareStatement(sql);

            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }

            rs = ps.executeQuery();
            while (rs.next()) {
                Map<String, Object> map = POJOUtils.generateMap(rs);
                list.add(map);
            }
            // Closing the statement also closes its result set under JDBC.
            ps.close();

            return list;
        } catch (Exception e) {
            logger.error("查询应用异常 {}", e.getMessage(), e);
            return Collections.emptyList();
        } finally {
            if (conn != null) {
                connTool.releaseConnection(conn);
            }
        }
    }

    /**
     * Loads table models for the subsystem's apps, optionally narrowed by appId and objectId, and
     * returns an empty list on error.
     */
    private List<Map<String, Object>> queryTable(Map<String, Object> paramVO, IConnPool connTool) {
        Connection conn = null;

        try {
            conn = connTool.getConnection();

            final String subsId = MapUtils.getString(paramVO, "subsId");
            final String appId = MapUtils.getString(paramVO, "appId");
            final String objectId = MapUtils.getString(paramVO, "objectId");

            final List param = new ArrayList<>();

            String sql = new ProxySQL() {
                {
                    SELECT("*");
                    FROM("`allinrdm_db`.model_table_info");
                    WHERE("object_type != 3002");
                    WHERE("app_id in ( select app_id from paas_apps_info where subs_id = ?)");

                    param.add(subsId);

                    // With all three inputs present, the bind order is subsId, appId, appId,
                    // objectId, which matches the order in which the conditions and their
                    // placeholders are added.
                    if (StringUtils.isNotBlank(appId)) {
                        WHERE("app_id in ( select app_id from paas_apps_info where (app_id = ? or ref_db_appid = ? ))");
                        param.add(appId);
                        param.add(appId);
                    }

                    if (StringUtils.isNotBlank(objectId)) {
                        WHERE("object_id = ?");
                        param.add(objectId);
                    }
                }
            }.toString();

            PreparedStatement ps = null;
            ResultSet rs = null;

            List<Map<String, Object>> list = new ArrayList<>();

            //预编译查询语句
            ps = conn.prepareStatement(sql);

            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }

            rs = ps.executeQuery();
            while (rs.next()) {
                Map<String, Object> map = POJOUtils.generateMap(rs);
                list.add(map);
            }
            ps.close();

            return list;
        } catch (Exception e) {
            logger.error("查询表模型异常 {}", e.getMessage(), e);
            return Collections.emptyList();
        } finally {
            if (conn != null) {
                connTool.releaseConnection(conn);
            }
        }
    }

    /**
     * Holds field query results keyed by the comma-joined bind values; entries live as long as
     * this instance and are shared by later calls.
     */
    private ConcurrentHashMap<String, List<Map<String, Object>>> cache = new ConcurrentHashMap<>();
    /**
     * Loads field rows for tables in the subsystem's apps, optionally narrowed by appId and
     * objectId. Results are cached for each combination of bind values, and errors return an empty
     * list that is not cached.
     */
    private List<Map<String, Object>> queryField(Map<String, Object> paramVO, IConnPool connTool) {
        Connection conn = null;

        try {
            conn = connTool.getConnection();

            final String subsId = MapUtils.getString(paramVO, "subsId");
            final String appId = MapUtils.getString(paramVO, "appId");
            final String objectId = MapUtils.getString(paramVO, "objectId");

            final List param = new ArrayList<>();

            String sql = new ProxySQL() {
                {
                    SELECT("*");
                    FROM("`allinrdm_db`.model_table_field");
                    WHERE("object_id in ( select object_id from `allinrdm_db`.model_table_info where app_id in ( select app_id from paas_apps_info where subs_id = ?))");

                    param.add(subsId);

                    if (StringUtils.isNotBlank(appId)) {
                        WHERE("object_id in ( select object_id from `allinrdm_db`.model_table_info where app_id in ( select app_id from paas_apps_info where (app_id = ? or ref_db_appid = ? )))");

                        param.add(appId);
                        param.add(appId);
                    }
                    if (StringUtils.isNotBlank(objectId)) {
                        WHERE("object_id = ?");
                        param.add(objectId);
                    }

                }
            }.toString();

            // For example, subsId S1, appId A1 and objectId O1 give the key S1,A1,A1,O1; without
            // an appId the key is S1,O1.
            String cacheKey = (String) param.stream().collect(Collectors.joining(","));

            // A cache hit returns the stored list itself and skips the statement; the connection
            // taken above is still released in finally.
            if (cache.containsKey(cacheKey)) {
                return cache.get(cacheKey);
            }

            PreparedStatement ps = null;
            ResultSet rs = null;

            List<Map<String, Object>> list = new ArrayList<>();

            //预编译查询语句
            ps = conn.prepareStatement(sql);

            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }

            rs = ps.executeQuery();
            while (rs.next()) {
                Map<String, Object> map = POJOUtils.generateMap(rs);
                list.add(map);
            }
            ps.close();

            // The list is stored only after a full read, so a failed query never leaves an entry.
            cache.put(cacheKey, list);

            return list;
        } catch (Exception e) {
            logger.error("查询表模型字段异常 {}", e.getMessage(), e);
            return Collections.emptyList();
        } finally {
            if (conn != null) {
                connTool.releaseConnection(conn);
            }
        }
    }

    /**
     * Loads service models for the subsystem's apps, with the same optional app filter and the
     * same bind order as queryApp (subsId, then appId twice); errors yield an empty list.
     */
    private List<Map<String, Object>> querySrvModelInfo(Map<String, Object> paramVO, IConnPool connTool) {
        Connection conn = null;

        try {
            conn = connTool.getConnection();

            final String subsId = MapUtils.getString(paramVO, "subsId");
            final String appId = MapUtils.getString(paramVO, "appId");

            final List param = new ArrayList<>();

            String sql = new ProxySQL() {
                {
                    SELECT("*");
                    FROM("`allinrdm_db`.srv_model_info");
                    WHERE("app_id in ( select app_id from paas_apps_info where subs_id = ? )");

                    param.add(subsId);

                    if (StringUtils.isNotBlank(appId)) {
                        WHERE("(app_id = ? or ref_db_appid = ? )");

                        param.add(appId);
                        param.add(appId);
                    }
                }
            }.toString();

            PreparedStatement ps = null;
            ResultSet rs = null;

            List<Map<String, Object>> list = new ArrayList<>();

            //预编译查询语句
            ps = conn.prepareStatement(sql);

            for(int i = 0; i < param.size(); i++) {
                ps.setObject(i+1, param.get(i));
            }

            rs = ps.executeQuery();
            while(rs.next()){
                Map<String, Object> map = POJOUtils.generateMap(rs);
                list.add(map);
            }
            ps.close();

            return list;
        } catch (Exception e) {
            logger.error("查询服务模型异常 {}", e.getMessage(), e);
            return Collections.emptyList();
        } finally {
            if (conn != null) {
                connTool.releaseConnection(conn);
            }
        }
    }

}
