/*
 * Data access for PaasDuModuleDO rows, adding queryDistinctAllOwner, which returns a list of
 * module DOs matching a filter DO.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuModuleDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;
import java.util.List;

public interface PaasDuModuleRepository extends BaseRepository<PaasDuModuleDO> {

    List<PaasDuModuleDO> queryDistinctAllOwner(PaasDuModuleDO paasDuModuleDO);
}
