/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskPagegenPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskPagegenPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskPagegenMapper extends BaseMapper<PaasTaskPagegenPO> {
}
