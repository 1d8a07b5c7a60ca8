package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasScriptInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 构建插件信息表数据仓库类
 */
public interface PaasScriptInfoRepository extends BaseRepository<PaasScriptInfoDO> {

}
