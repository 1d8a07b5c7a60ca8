/*
 * MyBatis mapper for PaasCbaInfoPO, registered by the MapperScan pattern in AllinflowApplication.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.mapper;

import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasCbaInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasCbaInfoMapper extends BaseMapper<PaasCbaInfoPO> {
}
