/*
 * Exposes only the inherited BaseMapper operations for PaasTemplateGroupPO and adds no queries of
 * its own.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateGroupPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTemplateGroupMapper extends BaseMapper<PaasTemplateGroupPO> {
}
