package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.SAgentInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 代理信息表持久对象接口
 *
 */
public interface SAgentInfoRepository extends BaseRepository<SAgentInfoDO> {

}
