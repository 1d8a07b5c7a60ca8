package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowHistMasterDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 流水线实例详细面板持久对象接口
 *
 */
public interface FlowHistMasterRepository extends BaseRepository<FlowHistMasterDO> {

}
