/*
 * Declares MyBatis data access for PaasAppsAdjustPO rows, adding one delete that takes the PO as
 * its condition to the inherited BaseMapper operations.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsAdjustPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasAppsAdjustMapper extends BaseMapper<PaasAppsAdjustPO> {


    /**
     * 批量删除，按应用ID
     *
     * @param adjust
     * @return
     */
    Integer deleteByCond(PaasAppsAdjustPO adjust);
}
