/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskComimportPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskComimportPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskComimportMapper extends BaseMapper<PaasTaskComimportPO> {
}
