package com.lorrevo.allinflow.cpn.acl.repository;

import com.lorrevo.allinflow.cpn.domain.entity.CpnConfMasterProductFormDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 插件配置表持久对象接口
 *
 */
public interface CpnConfMasterProductFormRepository extends BaseRepository<CpnConfMasterProductFormDO> {

}
