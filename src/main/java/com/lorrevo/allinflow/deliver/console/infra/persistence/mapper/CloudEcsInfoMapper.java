/*
 * Binds BaseMapper's generic operations to CloudEcsInfoPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.CloudEcsInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface CloudEcsInfoMapper extends BaseMapper<CloudEcsInfoPO> {
}
