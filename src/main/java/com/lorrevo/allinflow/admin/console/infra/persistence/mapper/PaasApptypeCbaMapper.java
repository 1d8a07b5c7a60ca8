/*
 * MyBatis mapper for PaasApptypeCbaPO, registered by the MapperScan pattern in
 * AllinflowApplication; PaasApptypeCbaRepositoryImpl calls its deleteByAppType.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.mapper;

import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasApptypeCbaPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasApptypeCbaMapper extends BaseMapper<PaasApptypeCbaPO> {

    int deleteByAppType(String appType);
}
