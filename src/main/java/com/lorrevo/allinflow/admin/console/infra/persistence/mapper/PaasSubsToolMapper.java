/*
 * MyBatis mapper for PaasSubsToolPO that adds unique-key select and update;
 * PaasSubsToolRepositoryImpl calls both with a copied PO.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.mapper;

import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasSubsToolPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasSubsToolMapper extends BaseMapper<PaasSubsToolPO> {

    PaasSubsToolPO queryByUniqueKey(PaasSubsToolPO record);

    int updateByUniqueKey(PaasSubsToolPO record);
}
