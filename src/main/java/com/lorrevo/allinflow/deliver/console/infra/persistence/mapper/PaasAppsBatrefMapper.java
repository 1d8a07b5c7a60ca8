/*
 * Mapper for PaasAppsBatrefPO adding deleteByCond, which returns a boxed Integer count.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasAppsBatrefPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasAppsBatrefMapper extends BaseMapper<PaasAppsBatrefPO> {

    Integer deleteByCond(PaasAppsBatrefPO po);
}
