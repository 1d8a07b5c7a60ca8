/*
 * SqlRule is the implementation shown; it tags every result it saves with the given serialNo,
 * which is how one run's results are found again afterwards.
 */
package com.lorrevo.allinflow.quality.console.application.service.check.scheme.inf;

import com.lorrevo.allinflow.quality.console.application.service.check.conn.IConnPool;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckRuleDTO;

import java.util.Map;

/**
 * 校验规则: 执行一条规则, 自行保存规则结果及明细, 返回是否通过
 */
public interface CheckJavaRule {

    boolean check(String serialNo, SCheckRuleDTO rule, Map<String, Object> param, IConnPool connTool) throws Exception;
}
