/*
 * Types BaseRepository to SSubsInfoDO and adds a list query keyed by a subsId string plus two
 * order lookups.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.SSubsInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

public interface SSubsInfoRepository extends BaseRepository<SSubsInfoDO> {

    List<SSubsInfoDO> queryAllExcludeSelf(String subsId);

    Integer querySSubsInfoMaxOrder();

    /**
     * Unlike querySSubsInfoMaxOrder, which takes no argument and returns an Integer, this one
     * takes a solutionType and returns a String.
     */
    String querySSubsInfoMaxOrderWithPrefix(String solutionType);
}
