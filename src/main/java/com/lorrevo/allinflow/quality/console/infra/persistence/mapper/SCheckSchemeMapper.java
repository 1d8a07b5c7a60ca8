package com.lorrevo.allinflow.quality.console.infra.persistence.mapper;

import com.lorrevo.allinflow.quality.console.infra.persistence.po.SCheckSchemePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * @description:  接口层
 **/
public interface SCheckSchemeMapper extends BaseMapper<SCheckSchemePO> {
}
