/*
 * Runs a check scheme in the calling thread: it loads the scheme by schemeNo, sets the user, runs
 * an SCheckSchemeExecutor under a fresh timestamp serial, then reads back the results saved under
 * that serial. The returned list starts with the serial, followed by the rule id of each result
 * that did not pass.
 */
package com.lorrevo.allinflow.quality.console.application.service.impl;

import com.lorrevo.allinflow.quality.console.application.service.check.scheme.executor.SCheckSchemeExecutor;
import com.lorrevo.allinflow.quality.console.facade.SCheckExecutorService;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultService;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckSchemeDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckSchemeService;
import com.lorrevo.allinflow.quality.console.types.RuleResult;
import com.lorrevo.framework.beans.core.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sCheckExecutorServiceImpl")
public class SCheckExecutorServiceImpl implements SCheckExecutorService {

    @Autowired
    private SCheckSchemeService sCheckSchemeService;
    @Autowired
    private SCheckResultService sCheckResultService;

    @Override
    public List<String> executeSchemeSync(String schemeNo, String id, String userId) {
        List<String> out = new ArrayList<>();
        SCheckSchemeDTO scheme = new SCheckSchemeDTO();
        scheme.setSchemeNo(schemeNo);
        scheme = sCheckSchemeService.queryByPk(scheme);
        // An unknown scheme yields an empty list, so index 0 is not guaranteed.
        if (scheme == null) {
            return out;
        }
        scheme.setLoginUserId(userId);
        // A 17-digit millisecond timestamp; two runs in the same millisecond would share a serial
        // and read back each other's results.
        String serialNo = TimeUtil.getTimeStampByPattern("yyyyMMddHHmmssSSS");
        try {
            new SCheckSchemeExecutor(scheme, serialNo, id).call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        out.add(serialNo);
        SCheckResultDTO param = new SCheckResultDTO();
        param.setSerialNo(serialNo);
        for (SCheckResultDTO result : sCheckResultService.queryList(param)) {
            // Compares the code string, so a null ruleResult also counts as not passed.
            if (!RuleResult.Pass.getCode().equals(result.getRuleResult())) {
                out.add(result.getRuleId());
            }
        }
        return out;
    }
}
