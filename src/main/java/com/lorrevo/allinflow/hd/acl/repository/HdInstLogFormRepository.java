/*
 * Binds BaseRepository to HdInstLogFormDO without adding any methods to the inherited set.
 */
package com.lorrevo.allinflow.hd.acl.repository;

import com.lorrevo.allinflow.hd.domain.entity.HdInstLogFormDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface HdInstLogFormRepository extends BaseRepository<HdInstLogFormDO> {

}
