/*
 * Binds BaseMapper's generic operations to PaasSoftGroupPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasSoftGroupPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasSoftGroupMapper extends BaseMapper<PaasSoftGroupPO> {
}
