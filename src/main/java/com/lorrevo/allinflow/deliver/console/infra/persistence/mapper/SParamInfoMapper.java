/*
 * Binds BaseMapper's generic operations to SParamInfoPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.SParamInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface SParamInfoMapper extends BaseMapper<SParamInfoPO> {
}
