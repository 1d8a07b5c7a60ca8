package com.lorrevo.allinflow.quality.console.infra.persistence.mapper;

import com.lorrevo.allinflow.quality.console.infra.persistence.po.PluginFindbugsModulePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * <p>
 * findbugs模块分组信息配置 Mapper 接口
 * </p>
 *
 */
public interface PluginFindbugsModuleMapper extends BaseMapper<PluginFindbugsModulePO> {

}
