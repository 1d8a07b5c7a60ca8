package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasSubsEnvDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 子系统环境信息数据仓库类
 */
public interface PaasSubsEnvRepository extends BaseRepository<PaasSubsEnvDO> {

}
