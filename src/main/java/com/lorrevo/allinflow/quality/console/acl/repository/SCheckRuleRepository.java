/*
 * Types BaseRepository to SCheckRuleDO and adds one query keyed by a check scheme number.
 */
package com.lorrevo.allinflow.quality.console.acl.repository;

import com.lorrevo.allinflow.quality.console.domain.entity.SCheckRuleDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface SCheckRuleRepository extends BaseRepository<SCheckRuleDO> {

    /**
     * Declared as a boxed Integer, so a caller that unboxes a null result gets a
     * NullPointerException.
     */
    Integer queryMaxOrderBySchemeNo(String checkSchemeNo);
}
