package com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper;

import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfOrsingConfigPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 数据访问接口
 */
public interface NWfOrsingConfigMapper extends BaseMapper<NWfOrsingConfigPO> {

}
