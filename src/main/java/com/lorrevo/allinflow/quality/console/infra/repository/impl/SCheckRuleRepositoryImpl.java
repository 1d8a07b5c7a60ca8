/*
 * Looks up the highest rule order number within one scheme by passing the scheme number straight
 * to the mapper. All other repository operations come from the inherited base repository.
 */
package com.lorrevo.allinflow.quality.console.infra.repository.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.SCheckRuleRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.SCheckRuleDO;
import com.lorrevo.allinflow.quality.console.infra.persistence.mapper.SCheckRuleMapper;
import com.lorrevo.allinflow.quality.console.infra.persistence.po.SCheckRulePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("sCheckRuleRepositoryImpl")
public class SCheckRuleRepositoryImpl extends BaseRepositoryImpl<SCheckRuleDO, SCheckRulePO, SCheckRuleMapper> implements SCheckRuleRepository {

	@Override
	public Integer queryMaxOrderBySchemeNo(String schemeNo) {

		// The boxed Integer is returned as it is, with no unboxing or default value applied here.
		return super.getMapper().queryMaxOrderBySchemeNo(schemeNo);
	}
}
