/*
 * Binds BaseMapper's generic operations to PaasSoftInstalledPO and declares no further methods of
 * its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasSoftInstalledPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasSoftInstalledMapper extends BaseMapper<PaasSoftInstalledPO> {
}
