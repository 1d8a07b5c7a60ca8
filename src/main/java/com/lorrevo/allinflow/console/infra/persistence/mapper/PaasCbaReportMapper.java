/*
 * Declares no methods; its operations come from BaseMapper typed to PaasCbaReportPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasCbaReportPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasCbaReportMapper extends BaseMapper<PaasCbaReportPO> {
}
