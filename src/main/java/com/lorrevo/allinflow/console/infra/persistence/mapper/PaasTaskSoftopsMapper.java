/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskSoftopsPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskSoftopsPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskSoftopsMapper extends BaseMapper<PaasTaskSoftopsPO> {
}
