/*
 * Types BaseRepository to SCheckResultDO and adds a paged list query and a conditional delete,
 * both taking the entity as their argument.
 */
package com.lorrevo.allinflow.quality.console.acl.repository;

import com.lorrevo.allinflow.quality.console.domain.entity.SCheckResultDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

public interface SCheckResultRepository extends BaseRepository<SCheckResultDO> {

    List<SCheckResultDO> queryRecentlySerialNoByPage(SCheckResultDO checkResultDO);

    Integer deleteByCond(SCheckResultDO checkResultDO);
}
