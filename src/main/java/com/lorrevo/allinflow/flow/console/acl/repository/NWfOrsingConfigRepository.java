/*
 * Binds BaseRepository to NWfOrsingConfigDo; the empty body adds nothing to the inherited methods.
 */
package com.lorrevo.allinflow.flow.console.acl.repository;

import com.lorrevo.allinflow.flow.console.domain.entity.NWfOrsingConfigDo;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface NWfOrsingConfigRepository extends BaseRepository<NWfOrsingConfigDo> {

}
