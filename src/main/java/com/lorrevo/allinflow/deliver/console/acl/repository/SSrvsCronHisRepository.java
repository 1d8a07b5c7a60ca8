package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.SSrvsCronHisDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 定时任务历史表持久对象接口
 * 
 */
public interface SSrvsCronHisRepository extends BaseRepository<SSrvsCronHisDO> {

}
