/*
 * Binds BaseRepository to SCheckSchemeDO and declares no methods beyond the inherited ones.
 */
package com.lorrevo.allinflow.quality.console.acl.repository;

import com.lorrevo.allinflow.quality.console.domain.entity.SCheckSchemeDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface SCheckSchemeRepository extends BaseRepository<SCheckSchemeDO> {

}
