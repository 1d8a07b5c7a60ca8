package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.SSrvsCronConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 定时任务配置表持久对象接口
 * 
 */
public interface SSrvsCronConfRepository extends BaseRepository<SSrvsCronConfDO> {

}
