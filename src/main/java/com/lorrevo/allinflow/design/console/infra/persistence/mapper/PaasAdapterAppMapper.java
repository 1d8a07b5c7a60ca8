package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAdapterAppPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 应用适配点数据库访问类
 */
public interface PaasAdapterAppMapper extends BaseMapper<PaasAdapterAppPO> {
}
