/*
 * Runs one SQL check rule and records its outcome. Placeholders in ruleContent become JDBC ?
 * markers bound from param, each result row is tested against ruleSucCondition, and failing rows
 * may yield details. After the connection is released, one summary result and the details are
 * saved through services fetched from Spring, and true is returned only if no row failed.
 */
package com.lorrevo.allinflow.quality.console.application.service.check.scheme.impl;

import com.lorrevo.allinflow.quality.console.application.service.check.conn.IConnPool;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * SQL规则: ruleContent 为查询语句, 其中 #{键} 绑定执行参数中的值. 每行结果为一个校验对象:
 * ruleSucCondition (模板表达式, $result 为该行) 为 true 时通过, 未配置时每一行都不通过.
 */
public class SqlRule implements CheckJavaRule {

    /**
     * Keys are word characters only, so a placeholder such as #{a.b} does not match and stays in
     * the SQL as written.
     */
    private static final Pattern PARAM = Pattern.compile("#\\{(\\w+)}");

    @Override
    public boolean check(String serialNo, SCheckRuleDTO rule, Map<String, Object> param, IConnPool connTool) throws Exception {
        List<Object> values = new ArrayList<>();
        StringBuffer sql = new StringBuffer();
        Matcher m = PARAM.matcher(rule.getRuleContent());
        // Values are appended in match order, so the Nth ? binds the Nth value; a repeated key
        // binds again and a key absent from param binds null. Example: "id = #{id} and t = #{t}"
        // with id=7, t=x becomes "id = ? and t = ?" with [7, x].
        while (m.find()) {
            values.add(param.get(m.group(1)));
            m.appendReplacement(sql, "?");
        }
        // Copies the text after the last placeholder; without it the SQL would be cut short.
        m.appendTail(sql);

        String now = CurrentDateUtil.getTodayDateEx2();
        // Starts as Pass, so a query that returns no rows passes.
        RuleResult flag = RuleResult.Pass;
        List<SCheckResultDtlDTO> dtlList = new ArrayList<>();
        // Taken before the try, so a failed getConnection has nothing to release; once obtained,
        // the finally always returns it.
        Connection conn = connTool.getConnection();
        try (PreparedStatement ps = conn.prepareStatement(sql.toString())) {
            for (int i = 0; i < values.size(); i++) {
                ps.setObject(i + 1, values.get(i));
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Map<String, Object> row = POJOUtils.generateMap(rs);
                // A fresh copy per row, so one row's $result never leaks into the next and param
                // is left unchanged.
                Map<String, Object> root = new HashMap<>(param);
                root.put("$result", row);
                // A blank condition fails every row; otherwise the rendered text must read true,
                // ignoring case, and anything else, null included, fails.
                if (StringUtils.isNotBlank(rule.getRuleSucCondition())
                        && Boolean.parseBoolean(ExpressionUtil.parse(rule.getRuleSucCondition(), root))) {
                    continue;
                }
                // One failing row fails the rule, but scanning continues so a detail can be built
                // for each failing row.
                flag = RuleResult.Fail;
                if (StringUtils.equals(rule.getRuleGenDtl(), YesOrNO.YES.getCode())) {
                    SCheckResultDtlDTO dtl = new SCheckResultDtlDTO();
                    dtl.setDtlId(UUIDUtil.getUUID());
                    dtl.setSerialNo(serialNo);
                    dtl.setRuleId(rule.getRuleId());
                    dtl.setRuleName(rule.getRuleName());
                    dtl.setCheckResult(CheckResult.Fail.getCode());
                    dtl.setCheckDesc(ExpressionUtil.parse(rule.getRuleErrDesc(), root));
                    // Object fields come from the row map and subsystem fields from param; a
                    // missing key gives null.
                    dtl.setObjectId(MapUtils.getString(row, "objectId"));
                    dtl.setObjectCode(MapUtils.getString(row, "objectCode"));
                    dtl.setObjectName(MapUtils.getString(row, "objectName"));
                    dtl.setSubsId(MapUtils.getString(param, "subsId"));
                    dtl.setSubsCode(MapUtils.getString(param, "subsCode"));
                    dtl.setSubsName(MapUtils.getString(param, "subsName"));
                    dtl.setCreateUser(rule.getLoginUserId());
                    dtl.setCreateTime(now);
                    dtlList.add(dtl);
                }
            }
        } finally {
            connTool.releaseConnection(conn);
        }

        SCheckResultDTO ruleResult = new SCheckResultDTO();
        ruleResult.setSerialNo(serialNo);
        ruleResult.setSchemeNo(rule.getSchemeNo());
        ruleResult.setRuleId(rule.getRuleId());
        ruleResult.setRuleName(rule.getRuleName());
        ruleResult.setRuleResult(flag.getCode());
        ruleResult.setCreateUser(rule.getLoginUserId());
        ruleResult.setCreateTime(now);
        // Reached only if the query finished; any exception above skips both saves and propagates.
        SpringContextUtils.getBean(SCheckResultService.class).insert(ruleResult);
        SpringContextUtils.getBean(SCheckResultDtlService.class).batchInsert(dtlList);
        return flag == RuleResult.Pass;
    }
}
