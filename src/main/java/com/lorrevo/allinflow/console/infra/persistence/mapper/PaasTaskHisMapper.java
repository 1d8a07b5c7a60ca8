/*
 * Declares no methods; its operations come from BaseMapper typed to PaasTaskHisPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskHisPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskHisMapper extends BaseMapper<PaasTaskHisPO> {
}
