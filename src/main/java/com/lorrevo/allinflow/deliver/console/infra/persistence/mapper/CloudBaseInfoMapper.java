/*
 * Binds BaseMapper's generic operations to CloudBaseInfoPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.CloudBaseInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface CloudBaseInfoMapper extends BaseMapper<CloudBaseInfoPO> {
}
