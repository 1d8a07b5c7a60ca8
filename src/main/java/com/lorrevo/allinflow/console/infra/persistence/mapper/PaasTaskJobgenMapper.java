/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskJobgenPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskJobgenPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskJobgenMapper extends BaseMapper<PaasTaskJobgenPO> {
}
