package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfValidateDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 流水线节点任务校验配置用于存储流水线任务节点输入输出声明持久对象接口
 *
 */
public interface FlowConfValidateRepository extends BaseRepository<FlowConfValidateDO> {

}
