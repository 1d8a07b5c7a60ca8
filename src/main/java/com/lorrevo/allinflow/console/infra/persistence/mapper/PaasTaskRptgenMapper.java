/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskRptgenPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskRptgenPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskRptgenMapper extends BaseMapper<PaasTaskRptgenPO> {
}
