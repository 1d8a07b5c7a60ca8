package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsIndexPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * <p>功能描述:应用系统指标</p>
 */
public interface SSubsIndexMapper extends BaseMapper<SSubsIndexPO> {


}
