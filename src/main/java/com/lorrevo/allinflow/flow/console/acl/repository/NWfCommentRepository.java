/*
 * Binds BaseRepository to NWfCommentDo with no methods added to the inherited set.
 */
package com.lorrevo.allinflow.flow.console.acl.repository;

import com.lorrevo.allinflow.flow.console.domain.entity.NWfCommentDo;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface NWfCommentRepository extends BaseRepository<NWfCommentDo> {

}
