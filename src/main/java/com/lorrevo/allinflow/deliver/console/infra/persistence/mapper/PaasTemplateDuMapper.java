/*
 * Mapper for PaasTemplateDuPO adding deleteByAppTemplateId, whose int result is the affected row
 * count.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasTemplateDuPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTemplateDuMapper extends BaseMapper<PaasTemplateDuPO> {

    int deleteByAppTemplateId(PaasTemplateDuPO po);
}
