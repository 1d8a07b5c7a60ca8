/*
 * MyBatis mapper for PaasSubsSyncPO, registered by the MapperScan pattern in AllinflowApplication.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.mapper;

import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasSubsSyncPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasSubsSyncMapper extends BaseMapper<PaasSubsSyncPO> {
}
