/*
 * Declares no methods; its operations come from BaseMapper typed to PaasTaskInfoPO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskInfoMapper extends BaseMapper<PaasTaskInfoPO> {
}
