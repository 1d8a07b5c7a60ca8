/*
 * Binds BaseRepository to SSubsIndexDO and declares nothing beyond the inherited methods.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.SSubsIndexDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface SSubsIndexRepository extends BaseRepository<SSubsIndexDO> {

}
