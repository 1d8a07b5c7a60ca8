/*
 * Binds BaseMapper's generic operations to CloudRegionInfoPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.CloudRegionInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface CloudRegionInfoMapper extends BaseMapper<CloudRegionInfoPO> {
}
