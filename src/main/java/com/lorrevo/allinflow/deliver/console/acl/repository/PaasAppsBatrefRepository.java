/*
 * Data access for PaasAppsBatrefDO rows, adding deleteByCond, which takes a PaasAppsBatrefDO as
 * its condition and returns an Integer result.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAppsBatrefDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasAppsBatrefRepository extends BaseRepository<PaasAppsBatrefDO> {

    Integer deleteByCond(PaasAppsBatrefDO paasAppsBatref);
}
