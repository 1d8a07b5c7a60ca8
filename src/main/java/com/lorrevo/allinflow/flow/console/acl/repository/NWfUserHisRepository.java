/*
 * Binds BaseRepository to NWfUserHisDo and declares no methods of its own.
 */
package com.lorrevo.allinflow.flow.console.acl.repository;

import com.lorrevo.allinflow.flow.console.domain.entity.NWfUserHisDo;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface NWfUserHisRepository extends BaseRepository<NWfUserHisDo> {

}
