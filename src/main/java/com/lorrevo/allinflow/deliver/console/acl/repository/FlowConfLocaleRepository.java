package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfLocaleDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 流水线节点任务宏定义配置表-用于存储流水线详细的任务节点信息持久对象接口
 *
 */
public interface FlowConfLocaleRepository extends BaseRepository<FlowConfLocaleDO> {

}
