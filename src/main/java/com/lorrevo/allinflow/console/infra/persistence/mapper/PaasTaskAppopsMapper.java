/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskAppopsPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskAppopsPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskAppopsMapper extends BaseMapper<PaasTaskAppopsPO> {
}
