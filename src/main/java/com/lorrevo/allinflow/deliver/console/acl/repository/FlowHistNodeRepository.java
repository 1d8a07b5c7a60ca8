package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowHistNodeDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 流水线实例任务表持久对象接口
 *
 */
public interface FlowHistNodeRepository extends BaseRepository<FlowHistNodeDO> {

}
