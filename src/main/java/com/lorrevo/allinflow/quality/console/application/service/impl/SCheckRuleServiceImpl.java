/*
 * Spring service for check rules whose only change to BaseServiceImpl is insert, which fills in a
 * missing order before delegating.
 */
package com.lorrevo.allinflow.quality.console.application.service.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.SCheckRuleRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.SCheckRuleDO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckRuleDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckRuleService;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sCheckRuleServiceImpl")
public class SCheckRuleServiceImpl extends BaseServiceImpl<SCheckRuleDTO, SCheckRuleDO, SCheckRuleRepository> implements SCheckRuleService {

    /** 未给顺序号的规则排在方案的最后 */
    @Override
    public int insert(SCheckRuleDTO record) {
        // A supplied ruleOrder is kept as is, even if another rule in the scheme already has it.
        if (record.getRuleOrder() == null) {
            Integer max = getRepository().queryMaxOrderBySchemeNo(record.getSchemeNo());
            // Example: a highest order of 4 gives 5; with no rule in the scheme the query gives
            // null and the order becomes 1.
            record.setRuleOrder(max == null ? 1 : max + 1);
        }
        return super.insert(record);
    }
}
