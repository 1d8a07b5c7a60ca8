package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasSubsEnvPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 子系统环境信息数据库访问类
 */
public interface PaasSubsEnvMapper extends BaseMapper<PaasSubsEnvPO> {
}
