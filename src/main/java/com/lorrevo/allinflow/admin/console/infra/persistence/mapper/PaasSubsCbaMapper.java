/*
 * MyBatis mapper for PaasSubsCbaPO, found by the MapperScan pattern; PaasSubsCbaRepositoryImpl
 * calls deleteBySubsId.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.mapper;

import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasSubsCbaPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasSubsCbaMapper extends BaseMapper<PaasSubsCbaPO> {

    int deleteBySubsId(String subsId);
}
