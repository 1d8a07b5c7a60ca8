package com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper;

import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfUserHisPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 数据访问接口
 */
public interface NWfUserHisMapper extends BaseMapper<NWfUserHisPO> {

}
