/*
 * Declares no methods; its operations come from BaseMapper typed to PaasTaskFngenPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskFngenPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskFngenMapper extends BaseMapper<PaasTaskFngenPO> {
}
