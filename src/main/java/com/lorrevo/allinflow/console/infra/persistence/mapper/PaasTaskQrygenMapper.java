/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskQrygenPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskQrygenPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskQrygenMapper extends BaseMapper<PaasTaskQrygenPO> {
}
