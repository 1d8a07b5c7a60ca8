/*
 * Data access for PaasDuSysinfoDO rows, adding a batch update over a list together with the acting
 * user id, and a condition-based delete.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuSysinfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;
import java.util.List;

public interface PaasDuSysinfoRepository extends BaseRepository<PaasDuSysinfoDO> {

    int updateByList(List<PaasDuSysinfoDO> paasDuSysinfoList, String userId);

    Integer deleteByCond(PaasDuSysinfoDO param);
}
