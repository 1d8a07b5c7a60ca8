package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfSourceDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 流水线定义代码表持久对象接口
 *
 */
public interface FlowConfSourceRepository extends BaseRepository<FlowConfSourceDO> {

}
