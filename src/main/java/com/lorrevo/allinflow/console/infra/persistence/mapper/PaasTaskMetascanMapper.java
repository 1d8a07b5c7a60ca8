/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskMetascanPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskMetascanPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskMetascanMapper extends BaseMapper<PaasTaskMetascanPO> {
}
