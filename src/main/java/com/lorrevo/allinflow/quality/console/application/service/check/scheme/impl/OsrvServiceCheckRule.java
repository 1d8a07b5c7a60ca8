/*
 * Implements the CheckJavaRule contract with a check that ignores the serial number, rule,
 * parameters and connection pool and returns false on every call, so a scheme using this rule
 * never gets a pass from it.
 */
package com.lorrevo.allinflow.quality.console.application.service.check.scheme.impl;

import com.lorrevo.allinflow.quality.console.application.service.check.conn.IConnPool;
import com.lorrevo.allinflow.quality.console.application.service.check.scheme.inf.CheckJavaRule;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckRuleDTO;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OsrvServiceCheckRule implements CheckJavaRule {
    private static final Logger logger = LoggerFactory.getLogger(OsrvServiceCheckRule.class);

    /**
     * 尚未实现，始终返回校验不通过
     */
    @Override
    public boolean check(String serialNo, SCheckRuleDTO rule, Map<String, Object> param, IConnPool connTool) {
        return false;
    }
}
