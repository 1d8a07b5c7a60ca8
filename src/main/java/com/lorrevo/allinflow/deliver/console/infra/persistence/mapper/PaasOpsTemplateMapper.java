/*
 * Mapper for PaasOpsTemplatePO adding queryMaxOpsTemplateId, which returns its result as a String.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasOpsTemplatePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasOpsTemplateMapper extends BaseMapper<PaasOpsTemplatePO> {

    String queryMaxOpsTemplateId();
}
