/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskCardgenPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskCardgenPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskCardgenMapper extends BaseMapper<PaasTaskCardgenPO> {
}
