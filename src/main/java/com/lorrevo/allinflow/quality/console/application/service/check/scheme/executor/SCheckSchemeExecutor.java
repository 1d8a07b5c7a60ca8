/*
 * Callable that runs every rule of one check scheme against one target id and records each rule's
 * progress as result rows keyed by serialNo and ruleId. call opens a connection, resolves the
 * scope and its parameter map, and inserts a Wait row per rule. It then runs the rules in order:
 * each rule is marked Running, dispatched by rule scheme, set to Error if it throws, and given a
 * fail count. The static taskDebounce map is shared by all executors and is updated on every exit,
 * and call always returns null.
 */
package com.lorrevo.allinflow.quality.console.application.service.check.scheme.executor;

import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.allinflow.quality.console.application.service.check.conn.IConnPool;
import com.lorrevo.allinflow.quality.console.application.service.check.conn.iml.ConnPoolForDruid;
import com.lorrevo.allinflow.quality.console.application.service.check.scheme.impl.RegexRule;
import com.lorrevo.allinflow.quality.console.application.service.check.scheme.impl.SqlRule;
import com.lorrevo.allinflow.quality.console.application.service.check.scheme.inf.CheckJavaRule;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDtlDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDtlService;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultService;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckRuleDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckRuleService;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckSchemeDTO;
import com.lorrevo.allinflow.quality.console.types.CheckScope;
import com.lorrevo.allinflow.quality.console.types.RuleResult;
import com.lorrevo.allinflow.quality.console.types.RuleScheme;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 模型数据校验方案执行器
 */
public class SCheckSchemeExecutor implements Callable<ExecuteRtnInfo> {

    private static final Logger logger = LoggerFactory.getLogger(SCheckSchemeExecutor.class);
    /**
     * Shared by every executor. When a run finishes, call removes "schemeNo-id" and sets
     * "schemeNo-id-result" to "done"; for example, scheme S1 on id 42 clears "S1-42" and writes
     * "S1-42-result".
     */
    public static final ConcurrentMap<String, String> taskDebounce = new ConcurrentHashMap<String, String>();

    private SCheckSchemeDTO scheme;
    /**
     * Used as the subsystem id when the scope is Subs, and stored as refId on each result row.
     */
    private String id;
    /**
     * Groups the result rows of one run; together with ruleId it picks the row that each update
     * touches.
     */
    private String serialNo;
    private IConnPool connTool;

    // 方案结果
    private final AtomicBoolean schemeCheckFlag = new AtomicBoolean(true);

    /**
     * Each executor creates its own ConnPoolForDruid, which call and every rule implementation
     * use.
     */
    public SCheckSchemeExecutor(SCheckSchemeDTO scheme, String serialNo, String id) {
        this.scheme = scheme;
        this.serialNo = serialNo;
        this.id = id;
        this.connTool = new ConnPoolForDruid();
    }

    @Override
    public ExecuteRtnInfo call() throws Exception {
        Connection conn = null;
        try {
            // Taken first, so a failure to connect lands in the outer catch; finally closes
            // whatever connection conn holds at the end.
            conn = this.connTool.getConnection();
            // 获取方案适合范围
            CheckScope checkScope = CheckScope.getByCode(this.scheme.getCheckScope());
            // An unrecognised scope code falls back to Subs, the only scope for which
            // getExecuteParam builds parameters.
            if (checkScope == null) checkScope = CheckScope.Subs; // not null
            Map<String, Object> exeParam = getExecuteParam(this.id, checkScope, conn);
            // 查询规则
            SCheckRuleService sCheckRuleService = SpringContextUtils.getBean(SCheckRuleService.class);
            SCheckResultService sCheckResultService = SpringContextUtils.getBean(SCheckResultService.class);

            SCheckRuleDTO ruleParam = new SCheckRuleDTO();
            ruleParam.setSchemeNo(this.scheme.getSchemeNo());
            // A page size of Integer.MAX_VALUE makes the paged query return every rule of the
            // scheme at once.
            ruleParam.setSize(Integer.MAX_VALUE);
            List<SCheckRuleDTO> ruleList = sCheckRuleService.queryList(ruleParam);
            // With no rules, nothing is written and control goes straight to finally.
            if (CollectionUtils.isNotEmpty(ruleList)) {
                // 管理程序执行情况，记录执行情况
                final int ruleLen = ruleList.size();
                String now = CurrentDateUtil.getTodayDateEx2();
                // All Wait rows are inserted before any rule runs. For example, with three rules
                // and a stop at rule 2, rule 3 still has a row, left at Wait.
                for (int i = 0; i < ruleLen; i++) {
                    SCheckRuleDTO rule = ruleList.get(i);
                    SCheckResultDTO ruleResult = new SCheckResultDTO();
                    ruleResult.setSerialNo(serialNo);
                    ruleResult.setSchemeNo(rule.getSchemeNo());
                    ruleResult.setRuleId(rule.getRuleId());
                    ruleResult.setRuleName(rule.getRuleName());
                    ruleResult.setRuleResult(RuleResult.Wait.getCode());
                    ruleResult.setCreateUser(this.scheme.getLoginUserId());
                    ruleResult.setCreateTime(now);
                    ruleResult.setLastModifyUser(this.scheme.getLoginUserId());
                    ruleResult.setLastModifyTime(now);
                    ruleResult.setRefId(id);
                    sCheckResultService.insert(ruleResult);
                }

                for (int i = 0; i < ruleLen; i++) {
                    SCheckRuleDTO rule = ruleList.get(i);

                    rule.setLoginUserId(this.scheme.getLoginUserId());

                    // 获取执行规则适应范围
                    CheckScope ruleScope = CheckScope.getByCode(rule.getCheckScope());
                    // A rule with no recognised scope inherits the scheme's scope.
                    if (ruleScope == null) ruleScope = checkScope;
                    Map<String, Object> ruleExeParam = null;
                    // Only a differing scope triggers a new lookup. getConnection(conn) swaps in a
                    // fresh connection if the current one was closed, and conn is reassigned so
                    // that finally closes the latest one.
                    if (ruleScope != checkScope) {
                        // 非默认范围 重新取值
                        conn = this.connTool.getConnection(conn);
                        ruleExeParam = getExecuteParam(id, ruleScope, conn);
                    } else {
                        // The scheme-level map object itself is reused, so entries put into it,
                        // such as ruleScope below, carry over to later rules until overwritten.
                        ruleExeParam = exeParam;
                    }
                    ruleExeParam.put("ruleScope", ruleScope);

                    // An unrecognised rule scheme skips the rule entirely: its row stays Wait, it
                    // gets no fail count and it cannot stop the run.
                    RuleScheme ruleScheme = RuleScheme.getByCode(rule.getRuleScheme());
                    if (ruleScheme != null) {
                        // 将规则结果修改为运行状态
                        SCheckResultDTO ruleResult = new SCheckResultDTO();
                        ruleResult.setSerialNo(serialNo);
                        ruleResult.setRuleId(rule.getRuleId());
                        ruleResult.setRuleResult(RuleResult.Running.getCode());
                        ruleResult.setLastModifyUser(this.scheme.getLoginUserId());
                        ruleResult.setLastModifyTime(now);
                        sCheckResultService.updateByPk(ruleResult);

                        boolean exeResult = false;
                        try {
                            switch (ruleScheme) {
                                case sql:
                                    CheckJavaRule sqlRuleExe = new SqlRule();
                                    exeResult = sqlRuleExe.check(serialNo, rule, ruleExeParam, this.connTool);
                                    break;
                                case java:
                                    // For java rules, ruleContent holds a class name that is
                                    // loaded and built through its no-argument constructor. A
                                    // class that is not a CheckJavaRule fails the cast and is
                                    // handled as an error.
                                    Class<?> ruleCls = Class.forName(rule.getRuleContent());
                                    CheckJavaRule jRuleExe = (CheckJavaRule) ruleCls.newInstance();
                                    exeResult = jRuleExe.check(serialNo, rule, ruleExeParam, this.connTool);
                                    break;
                                case regex:
                                    CheckJavaRule regRuleExe = new RegexRule();
                                    exeResult = regRuleExe.check(serialNo, rule, ruleExeParam, this.connTool);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            // Reuses the Running update object to set the row to Error.
                            exeResult = false;
                            logger.error(String.format(" %s规则执行异常 %s", rule.getRuleId(), e.getMessage()), e);
                            // 更新规则结果为异常
                            ruleResult.setRuleResult(RuleResult.Error.getCode());
                            sCheckResultService.updateByPk(ruleResult);
                        }finally {
                            // 更新数量
                            SCheckResultDtlService sCheckResultDtlService = SpringContextUtils.getBean(SCheckResultDtlService.class);

                            SCheckResultDTO updateNum = new SCheckResultDTO();
                            SCheckResultDtlDTO failParam = new SCheckResultDtlDTO();
                            failParam.setSerialNo(ruleResult.getSerialNo());
                            failParam.setRuleId(ruleResult.getRuleId());
                            Integer failNum = sCheckResultDtlService.queryFailNum(failParam);
                            updateNum.setSerialNo(ruleResult.getSerialNo());
                            updateNum.setRuleId(ruleResult.getRuleId());
                            updateNum.setFailNum(failNum);
                            sCheckResultService.updateByPk(updateNum);
                        }
                        // The flag only moves from true to false, so one failed rule leaves the
                        // scheme marked failed.
                        if (!exeResult) {
                            schemeCheckFlag.set(exeResult);
                        }

                        // 无法通过又配置了是第一规则不通过终止校验时 跳过后面的规则校验
                        if (!exeResult && StringUtils.equals(YesOrNO.YES.getCode(), rule.getRuleFailDeal()))
                            return null;

                    }
                }
            }
        } catch (Exception e) {
            // Any exception outside a rule's own check, such as a failed rule lookup or result
            // write, ends the run here.
            logger.error("校验方案 {} 在id为 {} 执行出现异常 {}", this.scheme.getSchemeNo(), id, e.getMessage(), e);
            return null;
        } finally {
            // Runs on every exit, including the early stop, so the debounce key is always cleared
            // and the result marker is set whatever the outcome.
            taskDebounce.remove(String.format("%s-%s", this.scheme.getSchemeNo(), id));
            taskDebounce.put(String.format("%s-%s-result", this.scheme.getSchemeNo(), id), "done");
            if (conn != null) conn.close();
            updateValidateInfo();
        }
        return null;
    }

    private void updateValidateInfo() {
    }

    /**
     * 获取执行参数
     *
     * @param id
     * @param checkScope
     * @param conn
     * @return 仅子系统范围返回参数, 其他范围返回null
     */
    private Map<String, Object> getExecuteParam(String id, CheckScope checkScope, Connection conn) throws Exception {
        // Fetched from the Spring context on each call, since this class has no injected fields.
        SSubsInfoService sSubsInfoService = SpringContextUtils.getBean(SSubsInfoService.class);

        if (checkScope == CheckScope.Subs) {
            String subsId = id;
            SSubsInfoDTO subsInfo = new SSubsInfoDTO();
            subsInfo.setSubsId(subsId);
            subsInfo = sSubsInfoService.queryByPk(subsInfo);
            // The subsystem record, read by id, becomes the parameter map that the rules receive.
            Map<String, Object> param = BeanUtility.bean2MapCleanNull(subsInfo);
            return param;
        }
        return null;
    }
}
