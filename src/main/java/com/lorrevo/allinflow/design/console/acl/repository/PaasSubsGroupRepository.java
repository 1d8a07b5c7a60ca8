/*
 * Types BaseRepository to PaasSubsGroupDO and adds one delete operation whose condition is passed
 * as a whole entity object.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasSubsGroupDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasSubsGroupRepository extends BaseRepository<PaasSubsGroupDO> {

    int deleteByCond(PaasSubsGroupDO po);
}
