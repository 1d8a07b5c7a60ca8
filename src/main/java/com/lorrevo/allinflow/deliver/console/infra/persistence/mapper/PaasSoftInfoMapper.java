/*
 * Mapper for PaasSoftInfoPO adding queryNextSoftId, a no-argument query returning a String.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasSoftInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasSoftInfoMapper extends BaseMapper<PaasSoftInfoPO> {

    String queryNextSoftId();
}
