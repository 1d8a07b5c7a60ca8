package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsMeasurePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * IT系统监控数据访问类
 */
public interface PaasAppsMeasureMapper extends BaseMapper<PaasAppsMeasurePO> {

}
