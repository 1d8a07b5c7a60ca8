package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstMasterDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 流水线实例主表持久对象接口
 *
 */
public interface FlowInstMasterRepository extends BaseRepository<FlowInstMasterDO> {

}
