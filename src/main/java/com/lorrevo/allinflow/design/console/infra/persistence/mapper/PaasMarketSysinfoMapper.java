package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasMarketSysinfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 系统信息表 持久层接口
 */
public interface PaasMarketSysinfoMapper extends BaseMapper<PaasMarketSysinfoPO> {

}
