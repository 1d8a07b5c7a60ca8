/*
 * MyBatis mapper for PaasCbaGroupPO, registered by the MapperScan pattern in AllinflowApplication.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.mapper;

import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasCbaGroupPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasCbaGroupMapper extends BaseMapper<PaasCbaGroupPO> {
}
