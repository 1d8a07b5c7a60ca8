/*
 * Types BaseRepository to SCheckResultDtlDO and adds one query that takes an entity as its filter
 * and returns an int.
 */
package com.lorrevo.allinflow.quality.console.acl.repository;

import com.lorrevo.allinflow.quality.console.domain.entity.SCheckResultDtlDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface SCheckResultDtlRepository extends BaseRepository<SCheckResultDtlDO> {

    int queryFailNum(SCheckResultDtlDO checkResultDtlDO);
}
